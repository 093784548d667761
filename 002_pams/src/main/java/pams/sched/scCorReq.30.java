package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Scheduling frame for course requests; implements Runnable, so another thread may run it as well
 * as the Swing event thread.
 */
public class scCorReq extends JFrame implements Runnable  {

    Color ltBlueC;
    private ToolTipManager toolTipManager;
    PAMSComboBox stugdFromC;
    PAMSComboBox stugdToC;
    private JCheckBox checkSelReqTblChangeTo;
    private Vector requestedteasV;
    private JFrame teasellistF;
    JSplitPane splitPane;
    JRadioButton hroomRB;
    JRadioButton showrequonlyCB;
    JComboBox hroomBox;
    private String prtstunameS;
    private String prtsidnoS;
    private String prthteanameS;
    private JDialog cancelDialogOne;
    private PrintingThreadOne printThread1;
    private selcourseModel myselcourseModel;
    private Vector selcoursesV;
    private JPanel selmainP;
    private JFrame loadF;
    private JScrollPane selcourseScrollPane;
    private JPanel selcourseTablePanel;
    private String coursealtS;
    String myRptSchoolNameS;
    JComboBox fromstuCB;
    JComboBox tostuCB;
    Vector mystusV;
    Color panelbg;
    Color yellowColor;
    private Color ltGreen;
    private String yr1S;
    private String yr2S;
    PAMSComboBox yrC;
    PAMSComboBox distC;
    PAMSComboBox schoolC;
    private String getYrsS;
    String spedstusSidnos;
    private Color brightBlueColor;
    private Color lightpanelbg;
    private static Color brightpanelbg = new Color(0, 138, 138);
    private Vector courseBlankTable;
    Vector courseTableHeadersV;
    private Vector selcourseTableHeadersV;
    private Vector reqBlankTable;
    private Vector reqTableHeadersV;
    Master master;
    private String schoolYear;
    private String districtS;
    private Thread myThread;
    private JPanel datePanel;
    private JLabel titleLabel;
    private JLabel dateLabel;
    private JLabel timeLabel;
    private JPanel mainPanel;
    private JPanel demoPanel;
    private JPanel tablePanel;
    private JPanel courseScrollPanel;
    private JPanel courseTablePanel;
    private JPanel contcontrolPanel;
    private JPanel topPanel;
    private JPanel reqTablePanel;
    private JScrollPane reqScrollPane;
    private JScrollPane courseScrollPane;
    JTable reqTable;
    JTable courseTable;
    private JTable selCourseTable;
    private JTextField stugenderT;
    private JLabel nameL;
    JTextField nameT;
    private JLabel sidnoL;
    JTextField sidnoT;
    private JLabel stuSchoolL;
    JTextField stuSchoolT;
    private JLabel stuDistL;
    JTextField stuDistT;
    private JLabel gradeL;
    JTextField gradeT;
    private JLabel teamL;
    private JTextField teamT;
    private JPanel reqControlPanel;
    private JPanel reqCP1Panel;
    private JPanel courseControlPanel;
    private TableSorter myTableSort;
    showDialog myDialog;
    private requestLoadModel requestModel;
    private courseLoadModel courseModel;
    private PAMSKeyButton PrintButton;
    private PAMSKeyButton SetupButton;
    private PAMSKeyButton ReviewButton;
    private PAMSKeyButton ClrSchButton;
    private PAMSKeyButton DelButton;
    private PAMSKeyButton prevButton;
    private PAMSKeyButton nextButton;
    private PAMSKeyButton rosterButton;
    private PAMSKeyButton helpButton;
    private PAMSKeyButton termsButton;
    private PAMSKeyButton ldgrButton;
    private PAMSKeyButton ldpristdButton;
    private PAMSKeyButton batchldButton;
    private PAMSKeyButton delLoadedButton;
    private PAMSKeyButton tscriptb;
    private PAMSKeyButton mastSchedb;
    private PAMSKeyButton coursesb;
    private PAMSKeyButton studentb;
    private PAMSKeyButton QUITb;
    private PAMSKeyButton CLEARb;
    private PAMSKeyButton Dashb;
    private PAMSKeyButton N0b;
    private PAMSKeyButton N1b;
    private PAMSKeyButton N2b;
    private PAMSKeyButton N3b;
    private PAMSKeyButton N4b;
    private PAMSKeyButton N5b;
    private PAMSKeyButton N6b;
    private PAMSKeyButton N7b;
    private PAMSKeyButton N8b;
    private PAMSKeyButton N9b;
    private PAMSKeyButton Ab;
    private PAMSKeyButton Bb;
    private PAMSKeyButton Cb;
    private PAMSKeyButton Db;
    private PAMSKeyButton Eb;
    private PAMSKeyButton Fb;
    private PAMSKeyButton Gb;
    private PAMSKeyButton Hb;
    private PAMSKeyButton Ib;
    private PAMSKeyButton Jb;
    private PAMSKeyButton Kb;
    private PAMSKeyButton Lb;
    private PAMSKeyButton Mb;
    private PAMSKeyButton Nb;
    private PAMSKeyButton Ob;
    private PAMSKeyButton Pb;
    private PAMSKeyButton Qb;
    private PAMSKeyButton Rb;
    private PAMSKeyButton Sb;

    /**
     * Drops every reference this frame holds so it can be collected once closed. After this runs,
     * any field used by a later call, listener or thread is null, so call it only when nothing
     * else will touch the frame.
     */
    void closeall() {
        System.out.println("in method closeall()");
        try {

          // Each result set is closed in its own try so a failure or a null set does not stop the
          // remaining closes or the field clearing below.
          try {
            // Throws when stusRS is already null. The empty catch swallows that, so the method can
            // run twice.
            stusRS.close();
            stusRS = null;
           }
          catch (Exception closestuRS) {}

          try {
            prtstusRS.close();
            prtstusRS = null;
           }
          catch (Exception closesprtstusRS) {}

          try {
            schedulesRS.close();
            schedulesRS = null;
           }
          catch (Exception closeschedulesRS) {}

          ltBlueC = null;
          toolTipManager = null;

          stugdFromC = null;
          stugdToC = null;
          checkSelReqTblChangeTo = null;
          requestedteasV = null;
          teasellistF = null;
          splitPane = null;
          hroomRB = null;
          showrequonlyCB = null;
          hroomBox = null;
          prtstunameS = null;
          prtsidnoS = null;
          prthteanameS = null;
          cancelDialogOne = null;
          printThread1 = null;
          myselcourseModel = null;
          selcoursesV = null;
          selmainP = null;
          loadF = null;
          selcourseScrollPane = null;
          selcourseTablePanel = null;
          coursealtS = null;
          myRptSchoolNameS = null;
          fromstuCB = null;
          tostuCB = null;
          mystusV = null;
          panelbg = null;
          yellowColor = null;
          ltGreen = null;
          yr1S = null;
          yr2S = null;
          yrC = null;
          distC = null;
          schoolC = null;
          getYrsS = null;
          spedstusSidnos = null;
          brightBlueColor = null;
          lightpanelbg = null;
          // brightpanelbg is static, so clearing it here clears it for every instance of this
          // class, including frames still open or opened later.
          brightpanelbg = null;
          courseBlankTable = null;
          courseTableHeadersV = null;
          selcourseTableHeadersV = null;
          reqBlankTable = null;
          reqTableHeadersV = null;

          master = null;
          schoolYear = null;
          districtS = null;
          myThread = null;
          datePanel = null;
          titleLabel = null;
          dateLabel = null;
          timeLabel = null;
          mainPanel = null;
          demoPanel = null;
          tablePanel = null;
          reqTablePanel = null;
          courseTablePanel = null;
          contcontrolPanel = null;
          courseScrollPanel = null;
          topPanel = null;
          reqScrollPane = null;
          courseScrollPane = null;
          reqTable = null;
          courseTable = null;
          selCourseTable = null;
          stugenderT = null;
          nameL = null;
          nameT = null;
          sidnoL = null;
          sidnoT = null;
          stuSchoolL = null;
          stuSchoolT = null;
          stuDistL = null;
          stuDistT = null;
          gradeL = null;
          gradeT = null;
          teamL = null;
          teamT = null;
          reqControlPanel = null;
          reqCP1Panel = null;
          courseControlPanel = null;
          myTableSort = null;

          myDialog = null;

          requestModel = null;
          courseModel = null;

          PrintButton = null ;
          SetupButton = null ;
          ReviewButton = null ;
          ClrSchButton = null ;
          DelButton = null ;
          prevButton = null ;
          nextButton = null ;
          rosterButton = null ;
          helpButton = null ;
          termsButton = null ;
          ldgrButton = null ;
          ldpristdButton = null ;
          delLoadedButton = null ;
          tscriptb = null ;
          batchldButton = null;

          mastSchedb = null ;
          coursesb = null ;
          studentb = null ;
          QUITb = null ;
          CLEARb = null ;
          Dashb = null ;

          N0b = null ;
          N1b = null ;
          N2b = null ;
          N3b = null ;
          N4b = null ;
          N5b = null ;
          N6b = null ;
          N7b = null ;
          N8b = null ;
          N9b = null ;

          Ab = null ;
          Bb = null ;
          Cb = null ;
          Db = null ;
          Eb = null ;
          Fb = null ;
          Gb = null ;
          Hb = null ;
          Ib = null ;
          Jb = null ;
          Kb = null ;
          Lb = null ;
          Mb = null ;
          Nb = null ;
          Ob = null ;
          Pb = null ;
          Qb = null ;
          Rb = null ;
          Sb = null ;
          Tb = null ;
          Ub = null ;
          Vb = null ;
          Wb = null ;
          Xb = null ;
          Yb = null ;
          Zb = null ;

          TopAlphaClick2 = null;
          MidAlphaClick = null;
          BtmAlphaClick2 = null;
          bottAlpha = null;

          BoxFormerCheck = null;

         kw = null;

         DefaultListModel = null;

         Selection2 = null;
         thisPane = null;

        setupDialog = null;
        showldpristdDialog = null;
        savestuYrS = null;
        saveYrS = null;
        saveYr1S = null;
        saveYr2S = null;
        saveYr3S = null;
        saveYr4S = null;
        saveYr5S = null;
        saveDistS = null;
        saveSchoolS = null;
        saveStuGdFromS = null;
        saveStuGdToS = null;
        saveCourseGdFromS = null;
        saveCourseGdToS = null;
        saveLnameS = null;
        saveFnameS = null;
        saveMidNameS = null;
        fm = null;
        coursesV = null;
        peach = null;
        RecordS = null;
        CourseS = null;
        pBar = null;
        searchBackColor = null;
        honorsV = null;
        yrScroll = null;
        loadYrScroll = null;
        getYrD = null;
        loadYrList = null;
        myYrsList = null;
        lastSelectYrS = null;
        halfFlgS = null;
        schoolNumberS = null;
        schoolDistrictS = null;
        Permit = null;
        schoolNameS = null;
        delGdFromS = null;
        delGdToS = null;

        }
        catch (Exception closeallerr) {
          System.out.println("exception closeallerr is:  " + closeallerr.toString());
        }
    }  //  closeall()

   /**
    * Builds and shows the frame for choosing special codes from the "sped1" manual section. Only
    * students with one of the chosen codes are offered for scheduling. The picks are saved in
    * specialSelCodesV when OK is pressed. Closing the frame or pressing Cancel turns code
    * filtering off.
    */
   void getStuLimitSpecCodes(Container inpane) {

	    try {

			  // The header order SEL, CODE, DESC must match the row vectors built below, with the
			  // Boolean at index 0, the code at 1 and the description at 2.
			  reqCodeSelTblHeadersV = new Vector(1,1);
			  reqCodeSelTblHeadersV.addElement("SEL");
			  reqCodeSelTblHeadersV.addElement("CODE");
			  reqCodeSelTblHeadersV.addElement("DESC");

	        manualReader mr = new manualReader();

            Vector codesV = mr.getVector("sped1");
            // A null result from the manual is treated as empty, so the size check and loop below
            // never see null.
            if (codesV == null) {
              codesV = new Vector(1,1);
           }
            // An empty list only warns, and the warning sits on setupDialog's content pane, so
            // setupDialog must already exist. The frame is still built, and with no rows the blank
            // criteria table is shown.
            if (codesV.size() < 1) {
              new showDialog(setupDialog.getContentPane(),
                  "Unable to read in the special codes from the manual",true);
           }   // if

	    // keep only the non-blank lines that do not start with '>'

	    Vector parsedcodesV = new Vector(1,1);

	    for (int cI=0; cI < codesV.size(); cI++) {

		  String lineS = codesV.elementAt(cI).toString();
		  // toString() never returns null here, but the guard keeps the following trim safe.
		  if (lineS == null) lineS = "";
          lineS = lineS.trim();

          // Blank lines and lines beginning with '>' are never offered as codes.
          if (lineS.equals("") || lineS.startsWith(">")) {}
          else {
	          parsedcodesV.addElement(lineS);
          }

	   }  // for cI

      //  set up frame, buttons etc.

      try {
        // Any frame left from an earlier call is hidden and disposed before the new one replaces
        // it. If none exists, the exception is ignored on purpose.
        codesSelFrame.setVisible(false);
        codesSelFrame.dispose();
        codesSelFrame = null;
       }
      catch (Exception closeoldf) {}

      codesSelFrame = new JFrame("SELECT STUDENT SPECIAL CODES   " + getVersion());
      // The height follows the screen less 40 pixels, so the frame fits below its top offset of
      // 10.
      codesSelFrame.setSize(new Dimension(450,(screenHeight-40)));
      codesSelFrame.setLocation(80,10);

      JPanel critMainPanel = new JPanel(new BorderLayout());
      JPanel critTopPanel = new JPanel();
      JPanel critMidPanel = new JPanel(new GridLayout(1,1));
      JPanel critBotPanel = new JPanel(new BorderLayout());
      JPanel critButtonPanel = new JPanel(new GridLayout(1,4));

      critMainPanel.setBackground(panelbg);
      critTopPanel.setBackground(panelbg);
      critMidPanel.setBackground(panelbg);
      critBotPanel.setBackground(panelbg);
      critButtonPanel.setBackground(panelbg);

      String crittoplabelS = "SELECT STUDENT SPECIAL CODES TO PROCESS";
      JLabel crittopinfoL = new JLabel(crittoplabelS);
      crittopinfoL.setForeground(Color.black);
      critTopPanel.add(crittopinfoL);

      codesSelFrame.getContentPane().add(critMainPanel);
      critMainPanel.add(critTopPanel,BorderLayout.NORTH);
      critMainPanel.add(critMidPanel,BorderLayout.CENTER);
      critMainPanel.add(critBotPanel,BorderLayout.SOUTH);

      // put the instructions panel on the codes selection frame

      JPanel tgroupPanel = new JPanel();
      tgroupPanel.setBackground(panelbg);
      String textS = "  Select any combination of special codes to limit the students to process, then\n  click the 'OK' button.  ONLY students with any one of the selected special\n  codes will be available to schedule.";
      // The area is created with 5 rows, then set to 3 rows to shrink its preferred height. 60
      // columns fit the longest instruction line.
      TextArea tgroupLegendTA = new TextArea(textS,5,60,TextArea.SCROLLBARS_NONE);
      tgroupLegendTA.setBackground(panelbg);
      tgroupLegendTA.setRows(3);
      tgroupLegendTA.setColumns(60);

      tgroupPanel.add(tgroupLegendTA);

      critBotPanel.add(critButtonPanel,BorderLayout.NORTH);
      critBotPanel.add(tgroupPanel,BorderLayout.SOUTH);

      // The shared criteria panel, scroll pane and reqCodeSelTable are reused across calls and
      // reparented into this new frame.
      mschedCritTablePanel.add(mschedCritTableSP, null);
      mschedCritTableSP.getViewport().add(reqCodeSelTable, null);
      critMidPanel.add(mschedCritTablePanel);

      PAMSButton selallAcceptB = new PAMSButton("SELECT ALL","Select ALL special codes");
      selallAcceptB.setPreferredSize(new Dimension(190,22));
      PAMSButton deselAcceptB = new PAMSButton("DESELECT ALL","Un-select all special codes");
      deselAcceptB.setPreferredSize(new Dimension(190,22));
      PAMSButton critokButton = new PAMSButton("Ok","Click to use your selected codes.");
      PAMSButton critcancelButton = new PAMSButton("Cancel","Cancel and close this selection screen");

      critButtonPanel.add(selallAcceptB);
      critButtonPanel.add(deselAcceptB);
      critButtonPanel.add(critokButton);
      critButtonPanel.add(critcancelButton);

      // closing the frame turns the use of special codes off
      codesSelFrame.addWindowListener(new WindowAdapter() {
        // Closing with the window control works like Cancel: filtering is turned off and the radio
        // buttons are reset.
        public void windowClosing(WindowEvent we) {
         try {
           useSpecCodesBool = false;
           // The radio buttons may not exist yet. Their failure is caught alone so the frame is
           // still disposed.
           try {
              usestucodesRB.setSelected(false);
              dontusestucodesRB.setSelected(true);
           }
           catch (Exception resetcodesrb) {}
       	   codesSelFrame.setVisible(false);
       	   codesSelFrame.dispose();
         }
         catch (Exception closecritF) {}

          // Cleared outside the try so the frame reference goes even if dispose throws.
          codesSelFrame = null;
        }
      });  // new windowAdapter()

      // add action listener for select all button button
      selallAcceptB.addActionListener(new ActionListener() {

         public void actionPerformed (ActionEvent ae) {
          try {

            if (reqCodeSelTable.getModel().getRowCount() > 0) {
          	 // The row count is read from the model on each pass. Only column 0, the SEL flag, is
          	 // changed.
          	 for (int mrowI=0; mrowI<reqCodeSelTable.getModel().getRowCount(); mrowI++) {
          		 // for each row, set the value in the first column to True
          		 reqCodeSelTable.getModel().setValueAt(new Boolean(true),mrowI,0);
          	  }   // for mrowI
              // Repaint and revalidate make the new check states show right away.
              reqCodeSelTable.repaint();
              reqCodeSelTable.revalidate();

            } // if reqCodeSelTable.getModel().getRowCount() > 0
          } // try
          catch (Exception selallaccepterr) {
            System.out.println("exception selallaccepterr is:  " + selallaccepterr.toString());
            myDialog = new showDialog(codesSelFrame.getContentPane(),
                 "Problem selecting all SEL sections.\n\nERROR:\n\n" + selallaccepterr.toString(),true);
           }
         }  // method actionPerformed()
       });  // select all addActionListener()

      // add action listener for DE-select all button button
      deselAcceptB.addActionListener(new ActionListener() {

         public void actionPerformed (ActionEvent ae) {
          try {

            if (reqCodeSelTable.getModel().getRowCount() > 0) {
          	 // Same as SELECT ALL but clears column 0 on every row.
          	 for (int mrowI=0; mrowI<reqCodeSelTable.getModel().getRowCount(); mrowI++) {
          		 // for each row, set the value in the first column to False
          		 reqCodeSelTable.getModel().setValueAt(new Boolean(false),mrowI,0);
          	  }   // for mrowI
              reqCodeSelTable.repaint();
              reqCodeSelTable.revalidate();

            } // if reqCodeSelTable.getModel().getRowCount() > 0
          } // try
          catch (Exception unselallaccepterr) {
            System.out.println("exception unselallaccepterr is:  " + unselallaccepterr.toString());
            myDialog = new showDialog(codesSelFrame.getContentPane(),
                 "Problem de-selecting all SEL sections.\n\nERROR:\n\n" + unselallaccepterr.toString(),true);
           }
         }  // method actionPerformed()
       });  // de-select all addActionListener()

      // add action listener for critokButton button
      critokButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {

        try {

          boolean selectedBool = false;

    	  // Starts a new vector on each OK, so earlier picks are replaced, not merged.
    	  specialSelCodesV = new Vector(1,1);
    	  for (int tI=0; tI<reqCodeSelTable.getModel().getRowCount(); tI++) {
    		  // The SEL cell holds a Boolean, and its toString() gives "true" for a checked row,
    		  // which is what this compares against.
    		  String selS = reqCodeSelTable.getModel().getValueAt(tI,0).toString();
    		  if (selS == null) selS = "";
    		  selS = selS.trim();
    		  if (selS.equals("true")) {
    			  // this row is 'checked', so put the code in the special list
      		      String codeS = reqCodeSelTable.getModel().getValueAt(tI,1).toString();
        	      if (codeS == null) codeS = "";
        	      codeS = codeS.trim();
        	      // Codes are stored trimmed, to match the trimmed codes built into the table rows
        	      // below.
        	      specialSelCodesV.addElement(codeS);
        	      selectedBool = true;
    		  }   // if selS.equals("true")

    	  }   // for tI

          // With nothing checked, the user confirms. A No answer returns and leaves the frame open
          // with specialSelCodesV empty. A Yes answer turns filtering off instead of filtering by
          // an empty list.
          if (!selectedBool) {
        	    String contaccS = "WARNING:  No codes are selected, continue ?";
                int cI = JOptionPane.showConfirmDialog(codesSelFrame,contaccS,"NO SPECIAL CODES SELECTED",JOptionPane.YES_NO_OPTION);
                // 0 is JOptionPane.YES_OPTION, so any other answer, including closing the dialog,
                // cancels.
                if (cI != 0 ) return;

                // use of special codes is now OFF, SO RESET THAT BUTTON
                useSpecCodesBool = false;
	            // Unlike the Cancel and window-close paths, these calls are not wrapped alone. If
	            // a button is null, the exception skips the frame close below and is only printed.
	            usestucodesRB.setSelected(false);
		        dontusestucodesRB.setSelected(true);

          }   // if !selectedBool


	      // Close this frame
	     codesSelFrame.setVisible(false);
	     codesSelFrame.dispose();
	     codesSelFrame = null;

       }   //  try
       catch (Exception procmschedcrit) {
        System.out.println("exception procmschedcrit is:  " + procmschedcrit.toString());
       }   // catch
      }    // method just:  critokButton.addActionListener(new ActionListener()
     });

      // add action listener for critcancelButton button
      critcancelButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
	     try {
        	 // Cancel drops filtering no matter what is checked. specialSelCodesV is left as it
        	 // was, so only useSpecCodesBool turns the filter off.
        	 useSpecCodesBool = false;
        	 try {
                 usestucodesRB.setSelected(false);
    	         dontusestucodesRB.setSelected(true);
        	 }
        	 catch (Exception resetcodesrb) {}
             codesSelFrame.setVisible(false);
             codesSelFrame.dispose();
	     }   // try
	     catch (Exception closecritFrame) {}
         // Nulled even if dispose failed, so the next call builds a fresh frame.
         codesSelFrame = null;
	    }  // method just:  public void actionPerformed()
      });   // addActionListener(new ActionListener()

      // fill listV
      try {

    	try {

    	  Vector listV = new Vector(1,1);

    	  // Each parsed line becomes one table row.
    	  for (int lI=0; lI<parsedcodesV.size(); lI++) {
    		  String lineS = parsedcodesV.elementAt(lI).toString();
    		  if (lineS == null) lineS = "";
              lineS = lineS.trim();
              if (lineS.equals("")) {continue;}    // skip lines that are just spaces
        	  // each line contains codes, then a space, then the description
        	  String scodeS = "";
        	  String sdescS = "";
        	  // find the space in the line
        	  int spclocI = lineS.indexOf(" ",0);
        	  // A line with no space has no description and is skipped, so a code on its own line
        	  // never appears.
        	  if (spclocI > -1) {

        		  scodeS = lineS.substring(0,spclocI);
        		  sdescS = lineS.substring(spclocI);
      	          scodeS = scodeS.trim();
        	      sdescS = sdescS.trim();

        	      Vector colsV = new Vector(1,1);
        	      boolean selitBool = false;
        	      // The previous OK selection is kept: codes already in specialSelCodesV start out
        	      // checked. On the first call the list may be null, so every row starts
        	      // unchecked.
        	      if (specialSelCodesV != null && specialSelCodesV.contains(scodeS)) {
        	    	  selitBool = true;
        	      }
        	      colsV.addElement(new Boolean(selitBool));
        	      colsV.addElement(scodeS);
        	      colsV.addElement(sdescS);
        	      listV.addElement(colsV);
        	      colsV = null;

        	  }  //if (spclocI > -1)
    	  }  //  for lI

          // If every line was skipped, a blank table is shown so the frame still has a table in
          // the middle.
          if (listV != null && listV.size() > 0) {
          	  showCodesSelTable(listV);
          }
          else {
            createblankmschedcriteriatable();
          }
        }  //try it
    	catch (Exception setcodestbl) {
   	      setcodestbl.printStackTrace();
          System.out.println("in critokButton button action, exception firstEx is:  " + setcodestbl.toString());
          myDialog = new showDialog(codesSelFrame.getContentPane(),
                "Problem displaying the codes selection\ntable.\n\nERROR:\n\n" + setcodestbl.getMessage(),true);
    	}  // catch

      } // try
      catch (Exception getinfo) {
        getinfo.printStackTrace();
        System.out.println("exception getinfo is:  " + getinfo.toString());
    	System.out.println("unable to populate the student selection table");
      }

      // The frame is shown even when building the table failed, so the user can still cancel and
      // reset the filter.
      codesSelFrame.setVisible(true);
      codesSelFrame.toFront();

	   }    // try it
	   catch (Exception getmschedcriterr) {
	    System.out.println("in 'getStuLimitSpecCodes()', exception getmschedcriterr is:  " + getmschedcriterr.toString());
	    new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
	   }   // catch (Exception getmschedcriterr)

	  }  // method getStuLimitSpecCodes



}  // public class scCorReq extends JFrame implements Runnable
