package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.SysFile;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Printable,
                                                   Runnable {

    private JDialog blockProgram;
    private miscPreferences mp;
    private PCLDataLink dlink;
    private String lognameS; //login name of current user
    private String schoolYearS;
    private String schoolNumberS;
    private String schoolDistrictS;
    private static String EMPTY_STRING = "";
    private static String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
    private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
    private Master master;
    private Container pane;
	private static JFrame fm = null;
	private boolean showcommentsBool;
	private PAMSCheckBox showcommsCB;
	private String HeadersArrayS;
	private String stuHeaders;
	private Vector headers;
	private Vector headers2;
	private PAMSComboBox yearC;
	private PAMSComboBox districtC;
	private PAMSComboBox schoolC;
	private PAMSComboBox gradesC;
	private String schoolS;
	private String districtS;
	public JCheckBox changeBox;
	public static String grade = EMPTY_STRING;
    public static String blname = EMPTY_STRING;
    public static String htea = EMPTY_STRING;
    public static String year = EMPTY_STRING;
	public static String school = EMPTY_STRING;
	public static String district = EMPTY_STRING;
    public static String hteaid = EMPTY_STRING;

	private PAMSCheckBox manSchedCB;
	private boolean doubleSchedArea;
	private boolean setmanschedBool;
	private scBlockArea scBlocks;
	private boolean keySet;
	private String globalKey;
	public static boolean hasKP = false;
  public static String Permit = EMPTY_STRING;
  public Vector schoolV;
  public Vector districtV;
  public Vector yearV;

  // add block button
  private void addBlock() {
      // Only the "RW" permission may add blocks; any other value, including the empty default,
      // shows the denial and stops.
      if(!Permit.equals("RW"))
      {
          javax.swing.JOptionPane.showMessageDialog(this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, javax.swing.JOptionPane.INFORMATION_MESSAGE);
          return;
      }

      doubleSchedArea = true;
	  // Empty target fields fall back to the logged-in user's school, district and year before the
	  // new block area is built.
	  if(school.length() < 1){
	      school = schoolNumberS;
	  }

	  if(district.length() < 1){
	      district = schoolDistrictS;
	  }

      if(year.equals("")) {
          year = schoolYearS;
      }

      // Any previous block area and its dialogs are closed first so only one editing window exists
      // at a time.
      if(scBlocks != null){
          try{
              scBlocks.disposeDialogs();
              scBlocks.dispose();
              scBlocks = null;
          }
          catch(Exception closescBlocks){

              System.out.println("exception closescBlocks9ex is:  " + closescBlocks);

          }
      }
	  // create new instance of scBlockArea
	  htea = "";
	  hteaid = "";
	  grade = "";
	  blname = "";


      try{

          scBlocks = new scBlockArea(blockProgram, master, "NEW", changeBox,
                                     dlink.createStatement(), htea, grade,
                                     year, school, district, yearV,
                                     schoolV, districtV,doubleSchedArea,
                                     lognameS, hteaid, showcommsCB.isSelected(),
                                     "", "", "");

          scBlocks.blockDeDial.toFront();

          // Closing the block editor refreshes the master list so a newly added block appears.
          scBlocks.blockDeDial.addWindowListener(
          new WindowAdapter(){

             public void windowClosed(WindowEvent we){

                 showMasterBlockList();

             }

          });
      }
      catch(Exception showscblockareaex){

          showscblockareaex.printStackTrace();
          System.out.println("in scBlockSched.java, method addBlock() exception showscblockareaex is:  " + showscblockareaex);
          new showDialog(getContentPane(), "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);

      }
      catch(OutOfMemoryError err)
      {

         err.printStackTrace();
         System.err.println("in scBlockArea.java, method addBlock(), exception OutOfMemoryError - err is:  " + err);

      }

  }


  // sets the various preferences between sessions
    private void setFileOptions() {

        try{ schoolYearS = yearC.getSelectedItem().toString(); } catch (NullPointerException npe) { }

        if( schoolYearS == null) schoolYearS= EMPTY_STRING;
        schoolYearS = schoolYearS.trim();

        try{ schoolS = schoolC.getSelectedItem().toString(); } catch (NullPointerException npe) { }
        if(schoolS == null) schoolS = EMPTY_STRING;
        schoolS = schoolS.trim();

        try{ districtS = districtC.getSelectedItem().toString(); } catch (NullPointerException npe) { }
        if(districtS == null) districtS = EMPTY_STRING;
        districtS = districtS.trim();

        // This local year shadows the static field, so the stored "year" preference is the trimmed
        // combo value, not the static year.
        String year = schoolYearS;

        try{

            if(schoolS.length() > 3){

              // Keeps only the last three characters of the selected school entry, so a value like
              // "District 12 - 045" yields "045"; entries of three characters or fewer leave
              // schoolNumberS unchanged.
              schoolNumberS = schoolS.substring(schoolS.length() - 3, schoolS.length());

            }
        }
        catch(ArrayIndexOutOfBoundsException aioobe) {

            // do nothing

        }

        // if no hasKP, then just set the variables with these
        if(!this.hasKP) {

            school = schoolNumberS;
            district = districtS;
            schoolDistrictS = district;

        }

        String grade = EMPTY_STRING;

        try{  grade = gradesC.getSelectedItem().toString().trim(); } catch (NullPointerException npe) { }

        String manSchedOptS = "false";
        try{
            if(manSchedCB.isSelected()) manSchedOptS = "true";
        }
        catch(Exception getmanopt){

            System.out.println("in method 'setFileOptions', exception getmanopt is:  " + getmanopt.toString());

        }
        if(manSchedOptS == null) manSchedOptS = EMPTY_STRING;

		manSchedOptS = manSchedOptS.trim(); // trim here, single time

        String showcommOptS = "false";
        try{
            if(showcommsCB.isSelected()) showcommOptS = "true";
        }
        catch(Exception getmanopt){

            System.out.println("in method 'setFileOptions', exception getmanopt is:  " + getmanopt.toString());

        }
        if(showcommOptS == null) showcommOptS = EMPTY_STRING;

		showcommOptS = showcommOptS.trim(); // trim here, single time

		try{

			// All six preferences are keyed by the simple class name, so getFileOptions must read
			// them back under the same names; any failure here is only printed and the remaining
			// keys are skipped.
			mp.setPreference(scBlockSched.class.getSimpleName(), "school", school);
			mp.setPreference(scBlockSched.class.getSimpleName(), "year", year);
			mp.setPreference(scBlockSched.class.getSimpleName(), "district", district);
			mp.setPreference(scBlockSched.class.getSimpleName(), "grade", grade);
			mp.setPreference(scBlockSched.class.getSimpleName(), "mansched", manSchedOptS);
			mp.setPreference(scBlockSched.class.getSimpleName(), "showcomms", showcommOptS);

        }
        catch(Exception storepref){

            storepref.printStackTrace();

        }

  }


  // reads the stored preferences and applies them to the controls
  public void getFileOptions() {

    String indexSchool = EMPTY_STRING;
	String indexDistrict = EMPTY_STRING;
    String indexYear = EMPTY_STRING;
    String indexGrade = EMPTY_STRING;

    String manSchedOptS = "false";
	String showcommsOptS = "false";

	try {

		indexSchool = mp.getPreference(scBlockSched.class.getSimpleName(), "school");

	} catch ( Exception getpref ) {

		// Errors are printed only when mp itself is null; a failed lookup with a live mp leaves
		// the default silently.
		if(mp == null) getpref.printStackTrace();

	}

	try {

		indexDistrict = mp.getPreference(scBlockSched.class.getSimpleName(), "district");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		indexGrade = mp.getPreference(scBlockSched.class.getSimpleName(), "grade");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		manSchedOptS = mp.getPreference(scBlockSched.class.getSimpleName(), "mansched");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		showcommsOptS = mp.getPreference(scBlockSched.class.getSimpleName(), "showcomms");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {
        // index school

        schoolC.setSelectedItem(indexSchool);

        // With hasKP, the saved school is overridden by the user's own school number, except when
        // that number is "700", where the saved choice stays.
        if(this.hasKP & !schoolNumberS.equals("700")){

            schoolC.setSelectedItem(schoolNumberS);

        }

    } catch (Exception aioobe) { } // getting around index errors

    try {
        // index district

        if(indexDistrict == null) indexDistrict = EMPTY_STRING;
        indexDistrict = indexDistrict.trim();

        // No saved district falls back to the user's district rather than leaving the combo on an
        // empty item.
        if(indexDistrict.equals(EMPTY_STRING)) indexDistrict = schoolDistrictS;

        districtC.setSelectedItem(indexDistrict);

        // Same rule as for the school: with hasKP and a school other than "700", the user's own
        // district wins over the saved one.
        if(this.hasKP & !schoolNumberS.equals("700")){

            districtC.setSelectedItem(schoolDistrictS);

        }

    } catch (Exception aioobe) { } // getting around index errors

    try {
        // find year

        String tmpyrS = schoolYearS;

        try {

          if(tmpyrS == null) tmpyrS = EMPTY_STRING;
          tmpyrS = tmpyrS.trim();

          // Only when no year is known yet is the scheduling year looked up through a database
          // connection; on any failure the earlier value is restored and the lookup error printed.
          if(tmpyrS.equals(EMPTY_STRING))
          {

            Master master = this.master;
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());

            tmpyrS = sy.getSchoolYear();

            sy= null;

          }

        } catch (Exception getyr) {

            tmpyrS = schoolYearS;

            getyr.printStackTrace();

        }

        if(tmpyrS == null) tmpyrS = EMPTY_STRING;
        tmpyrS = tmpyrS.trim();

        yearC.setSelectedItem(tmpyrS);

    } catch (Exception aioobe) { } // getting around index errors

    try {

        // index grade
        if(indexGrade == null) indexGrade = EMPTY_STRING;
        indexGrade = indexGrade.trim();

        // An empty saved grade selects index 1, not 0, so the combo needs at least two entries or
        // the surrounding catch silently swallows the error.
        if(indexGrade.equals(EMPTY_STRING)){

            gradesC.setSelectedIndex(1);

        }
        else{
            gradesC.setSelectedItem(indexGrade);
        }

    } catch (Exception aioobe) { } // getting around index errors

    // set check boxes
    try{
        // The flag and checkbox are reset first so a missing or non-"true" preference always
        // leaves manual scheduling off.
        setmanschedBool = false;
        manSchedCB.setSelected(false);
        if(manSchedOptS.equals("true")){

            setmanschedBool = true;
            manSchedCB.setSelected(true);

        }

    }
    catch(Exception setmansched){ }

    try{
        // Same reset as above: only the exact string "true" turns comments on.
        showcommentsBool = false;
        showcommsCB.setSelected(false);
        if(showcommsOptS.equals("true")){

            showcommentsBool = true;
            showcommsCB.setSelected(true);

        }

    }
    catch(Exception setmansched){ }

  }


  private String getKey() {

    // The key is built once from district number, school number and login ID, then cached; later
    // calls return the same value even if the login changes.
    if(!keySet) {

      keySet = true;

      SysFile sysData = new SysFile(master);

      String aDistrict = sysData.getDistrictNumber();
      String aSchool = sysData.getSchoolNumber();
      globalKey = master.getloginID();

      globalKey = aDistrict + aSchool + globalKey;

    }

    return globalKey;

  }


  private void doHelpDialog()
  {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	new ApplicationHelpScreen("helpscBlockSched");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }


  public JDialog doTerms()
  {

    FileReader fr = null;
    BufferedReader br = null;
    String line = EMPTY_STRING;
    SimpleAttributeSet style = new SimpleAttributeSet();

    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5,5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    try
       {
         // "terms" is resolved against the working directory; a missing file shows an error and
         // returns null, so callers must handle null.
         fr = new FileReader("terms");
       }
    catch(FileNotFoundException e)
       {
         JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                  JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane, "Error");
         msg.setVisible(true);
         return null;
       }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);

    try
       {
         while((line = br.readLine())!= null)
              {
                // Each line is appended at the end with its newline restored, since readLine
                // strips it.
                doc.insertString(doc.getLength(),line+"\n",style);
              }
       }
    catch(BadLocationException be) { }
    catch(IOException e)
       {
         JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                  JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane, "Error");
         msg.setVisible(true);
         return null;
       }
    JScrollPane jsp = new JScrollPane(jtp,JScrollPane.
                          VERTICAL_SCROLLBAR_ALWAYS,
                          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // The text pane was already added to the content pane; adding it to the scroll pane moves it
    // there, and the scroll pane takes the center.
    jp.add(jsp,BorderLayout.CENTER);

    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));

    PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");

    bp.add(butt1);
    butt1.addActionListener(new ActionListener()
       {
         public void actionPerformed(ActionEvent e)
            {
              butt1_actionPerformed(e);
            }
       });

    jp.add(bp,BorderLayout.SOUTH);
    jd.setLocation(70,70);
    jd.setSize(640,480);
    return jd;
  }

  private void butt1_actionPerformed(ActionEvent e)
    {
        // Closing only requests focus for this frame; the terms dialog itself is not disposed
        // here.
        requestFocus();
    }

	public void createTableHeaders(){
        // Headers as vector
        headers = new Vector(1,1);
        // Tokens come from HeadersArrayS, which must be set beforehand or the tokenizer fails on
        // null; consecutive commas produce no empty entries, so "A,,B" gives two headers.
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();
        for (int ii=0; ii < len; ii++){
            String s = str.nextToken();

            if(MiscFunctions.isEmptyOrNull(s)) s = EMPTY_STRING;
            else s = s.trim();

            headers.addElement(s);
        }
    }


    public void createTableHeaders2(){
        // Headers as vector
        headers2 = new Vector(1,1);
        // Same parsing as createTableHeaders, applied to stuHeaders to build headers2.
        StringTokenizer str = new StringTokenizer(stuHeaders, ",");
        int len = str.countTokens();
        for (int ii=0; ii < len; ii++){
            String s = str.nextToken();

            if(MiscFunctions.isEmptyOrNull(s)) s = EMPTY_STRING;
            else s = s.trim();
            headers2.addElement(s);
        }
    }

}
