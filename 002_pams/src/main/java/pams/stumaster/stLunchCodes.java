/*
 * A Swing frame that loads student lunch codes. The constructor reads the school's identity from
 * SysFile and looks up the school name in the sponsor table. It then builds the button bar, the
 * main window and a setup dialog. In the setup dialog, OK reads the named AccuSeries file and
 * writes its text out as the named student master file. That file work goes through getFileText,
 * setFileText and addFileText, which all build paths from the shared Directory field. The rest of
 * the class supplies helpers for text padding, time parsing, lookups in manualReader code lists,
 * SQL through the shared DataLink, a terms-of-use dialog and the online help screen.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.manualReader;

/**
 * Both data access and screen state live in this one frame; every SQL helper goes through the
 * dlink field, and results land in the CentralQuery and CentralQuery2 fields rather than being
 * returned.
 */
public class stLunchCodes extends JFrame{

	/**
	 * The title passed to super here is replaced later by setTitle, once the version tag is known.
	 */
	public stLunchCodes(Master m){
		super("Lunch Codes                                Version 1.0 ABC");

		// The DataLink must exist before either statement is created and before Query runs below.
		dlink = new DataLink(m);

		// A failure here is only printed, walking the chained SQLExceptions, so construction goes
		// on with stmt left null.
		try {
			stmt = dlink.createStatement();
		}
		catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}

		try {
			stmt2 = dlink.createStatement();
		}
		catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}

		//Various communication points
		master = m;

		//master files
		sysData = new SysFile(master);

		//Set the school year.
		schoolYearS = sysData.getSchoolYear();

		//record district number
		schoolDistrictS = sysData.getDistrictNumber();

		//record school number
		schoolNumberS = sysData.getSchoolNumber();

		// The school and district values from SysFile are spliced straight into the SQL text as
		// quoted literals.
		String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = " +
												"'" + schoolNumberS + "' and " +
												"spdistrict = '" + schoolDistrictS + "'";

		Query(selectName);

		// last() moves to the final matching row, so with several sponsor rows the last one
		// supplies the name. If Query failed, CentralQuery is still null and the resulting
		// exception falls to the empty outer catch, leaving schoolNameS as "".
		try{
			CentralQuery.last();
			try{
        schoolNameS = CentralQuery.getString("spname");
      }
      catch(NullPointerException npe){
        // A NullPointerException here makes SysFile's own school name, trimmed, the fallback.
        schoolNameS = sysData.getSchoolName().trim();
      }
		}
		catch(Exception exc){

		}

		// getVersDate supplies a fixed tag, so the title reads "vers1.001MONPMABC" at the end.
		this.setTitle("Student Lunch Codes System     vers1." + getVersDate() + "ABC");

    // setButtonPanel has to run before createScreen, because createScreen places southPanel, which
    // setButtonPanel fills. showSetup runs last so the setup dialog opens over an already visible
    // frame.
    schoolNumberS = sysData.getSchoolNumber();

		//Set up buttons
		setButtonPanel();

		//massive java window creation
		createScreen();

		//setup the window
    showSetup();

		this.toFront();

		// The frame is brought forward first and the setup dialog after it, so the dialog ends on
		// top.
		setupDial.toFront();
	}

	//create the main window
	private void createScreen(){

		// This 800 by 600 size is replaced a few lines down by the full screen size minus 30
		// pixels in height.
		setSize(800, 600);

		pane = this.getContentPane();
		pane.setLayout(new BorderLayout(0,0));
	  pane.setBackground(panelbg);

		setTitlePanel();

		jPanel1.setLayout(null);

		//Set up the screen sizes
		double ScreenHeight = 0; double ScreenWidth = 0;
		Toolkit tk = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		this.setSize(screen.width,screen.height-30);

		ScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		ScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

		//print out the screen sizes
		System.out.println("Height: " + ScreenHeight + "  Width: " + ScreenWidth);

		//declare a scrollpane, jpanel and add it all to the window
		JPanel allPanel = new JPanel(new BorderLayout());

		//check to make sure the height is proper
		if(ScreenHeight >= 600 && ScreenWidth >= 800){
			// The three panels go straight into the content pane only when the screen is at least
			// 800 wide and 600 high. Smaller screens take the else branch, where the same panels
			// sit in one panel wrapped in a scroll pane.
			pane.add(jPanel1,BorderLayout.CENTER);
			pane.add(titlePanel,BorderLayout.NORTH);
			pane.add(southPanel,BorderLayout.SOUTH);
		}
		else{
			allPanel.add(titlePanel,BorderLayout.NORTH);
			allPanel.add(jPanel1,BorderLayout.CENTER);
			allPanel.add(southPanel,BorderLayout.SOUTH);

			JScrollPane busScreenScroll = new JScrollPane();
			busScreenScroll.setBackground(panelbg);
			busScreenScroll.getViewport().add(allPanel);

			pane.add(busScreenScroll,BorderLayout.CENTER);
		}

		this.setVisible(true);

		// The windowClosing handler does nothing, so a close request is left to the frame's
		// default close operation.
		this.addWindowListener(
		  					      new WindowAdapter(){
											public void windowClosing(WindowEvent we){
											}
										}
									);
		}

		/**
		 * Builds and shows the setup dialog, which collects the school year, the two file names
		 * and the clear-codes choice. The OK and Cancel listeners are attached after show(), so
		 * they hold from the first click on either button.
		 */
		private void showSetup(){

			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());

			setupDial.setBackground(panelbg);

			JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			aPanel.setBackground(panelbg);
			bPanel.setBackground(panelbg);
			cPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);

			// schoolYearS must be all digits, or this Integer constructor throws and the dialog is
			// never built.
			Integer YearInt=new Integer(schoolYearS);
			// The century is always "20" joined to the last two characters of the stored year. For
			// a year string "ABCD", initialYear is "20CD", and getRange is that number.
			String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());
			Integer integer = YearInt; int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange-5; int lateYear = getRange +2; int nextYear = getRange + 1;
			Integer schoolyear = new Integer(nextYear); Integer nextyear = new Integer(nextYear+1);

			Object Space = " ";
			yearComboBox.addItem(Space);

			Integer LastYearInt = new Integer(earlyYear-1);
	    String firstYear = LastYearInt.toString();

			// The loop adds eight entries after the leading blank, for i from getRange-5 to
			// getRange+2. Each entry joins the last two digits of i-1 and of i. With getRange
			// written as 20NN, the first entry is the pair (NN-6)(NN-5) and the last is
			// (NN+1)(NN+2).
			for(int i=earlyYear;i<lateYear+1;i++){
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				yearComboBox.addItem(firstYear.substring(firstYear.length()-2,firstYear.length())
													 +secondYear.substring(secondYear.length()-2,secondYear.length()));

				firstYear = secondYear;
			}

			// Selection only happens if schoolYearS exactly equals one of the generated four-digit
			// labels; otherwise the blank first item stays shown.
			yearComboBox.setSelectedItem(schoolYearS);

			yearComboBox.addActionListener(
      												new ActionListener(){
													public void actionPerformed(ActionEvent ae){
														// Picking a year overwrites the shared schoolYearS
														// at once, before OK is pressed. Picking the blank
														// item stores an empty string.
														schoolYearS = yearComboBox.getSelectedItem().toString().trim();
													}
												});

			// The ButtonGroup makes the YES and NO check boxes exclusive, and YES is the starting
			// choice.
			ButtonGroup BlueGroup = new ButtonGroup();
			BlueGroup.add(clearLunchYes);
			BlueGroup.add(clearLunchNo);
			clearLunchYes.setSelected(true);

			clearLunchYes.setBackground(panelbg);
			clearLunchNo.setBackground(panelbg);

			clearLunchYes.setForeground(yellowColor);
			clearLunchNo.setForeground(yellowColor);

			yearComboBox.setPreferredSize(new Dimension(90, 19));
			yearComboBox.setBackground(lightGreenColor);

			stuFileT.setPreferredSize(new Dimension(150, 19));
			accuFileT.setPreferredSize(new Dimension(150, 19));

			stuFileT.setBackground(yellowColor);
			accuFileT.setBackground(yellowColor);

			// Both file-name fields get the same KeyWatcher check, registered with the code 11.
			kw.addKeyCheck(stuFileT,11);
			kw.addKeyCheck(accuFileT,11);

			PAMSLabel yearL = new PAMSLabel("School Year:","School Year", true, false);
			PAMSLabel stuFileL = new PAMSLabel("Student Master File:","Load from this Student Master File", true, false);
			PAMSLabel accuFileL = new PAMSLabel("AccuSeries Import File:","Load from this AccuSeries File", true, false);

			PAMSLabel clearLunchL = new PAMSLabel("Clear all existing lunch codes prior to code load ?"
																					  ,"(If Yes) Clears Student Master of all Lunch Codes before loading.", true, false);
			aPanel.add(yearL);
			aPanel.add(yearComboBox);

			bPanel.add(stuFileL);
			bPanel.add(stuFileT);

			cPanel.add(accuFileL);
			cPanel.add(accuFileT);

			dPanel.add(clearLunchL);
			dPanel.add(clearLunchYes);
			dPanel.add(clearLunchNo);

			JPanel midPanel = new JPanel(new GridLayout(4,1));
			JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			southPanel.setBackground(panelbg);

			midPanel.add(aPanel); midPanel.add(bPanel); midPanel.add(cPanel); midPanel.add(dPanel);

			tempCon.add(midPanel,BorderLayout.CENTER);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);

			PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
			PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

			southPanel.add(okButton);
			southPanel.add(blankLabel);
			southPanel.add(cancelButton);

			tempCon.add(southPanel,BorderLayout.SOUTH);

			tempCon.setBackground(panelbg);

			// The dialog's position and 395 by 190 size are fixed in screen pixels, whatever the
			// frame's size.
			setupDial.setBounds(400,290,395,190);

			setupDial.show();

			// OK reads both files through getFileText, so each name is prefixed with Directory and
			// given a ".txt" suffix. A file that cannot be read yields "".
			okButton.addActionListener(
																		  new ActionListener(){
																	 		  public void actionPerformed(ActionEvent e){

																						String stuFile = stuFileT.getText().trim();
																						String accuFile = accuFileT.getText().trim();

																						String stuFileS = getFileText(stuFile);
																						String accuFileS = getFileText(accuFile);

																						// Whichever choice is selected, the AccuSeries text
																						// replaces the whole student master file.
																						// setFileText opens the file without append.
																						if(clearLunchYes.isSelected()){
																							setFileText(stuFile,accuFileS);

																						}
																						else{
																							setFileText(stuFile,accuFileS);

																						}

																						// Only the dialog goes away on OK; the frame stays
																						// open and is raised.
																						setupDial.dispose();
																						toFront();
																					}
																				}
																			);

			cancelButton.addActionListener(
																			new ActionListener(){
																				public void actionPerformed(ActionEvent e){
																		      // Cancel disposes both the dialog and this frame.
																		      setupDial.dispose();
																					dispose();
																				}
																			}
																		  );
	  }


//pulls a value from a query result.  Sees if value is null or not found.
	private String getValue(String Field){

		// Reads from CentralQuery2, the result set that CQuery fills, at its current row. It
		// returns "" when the column is null, the set is null or the read throws an SQLException.
		String temp = "";

		try{
			temp=CentralQuery2.getString(Field).trim();
		}
		catch(NullPointerException npe){

		}
		catch(SQLException sqle){

		}

		return temp;
	}

	private void buildLayout(){

	}

	/**
	 * Runs a change statement through dlink with the same false flag the other helpers pass.
	 * Exceptions are caught here and not passed on.
	 */
	private void Update(String UpdateS){
      try {
        dlink.executeUpdate(UpdateS, false);
		}
		catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message = "SQL Exception: (Update 4527) " + ex.getMessage();
			}
		}
	}

	/**
	 * The hh:mm pattern gives 12-hour clock time with no AM or PM marker, padded by one space on
	 * each side.
	 */
	private String getLTime(){
	   String reptime = null;
	   SimpleDateFormat timeform = new SimpleDateFormat();
	   String timeformat  = " hh:mm ";
	   String currtime = null;

	   GregorianCalendar realDate = new GregorianCalendar();
	   timeform.applyPattern(timeformat);
	   currtime = timeform.format(realDate.getTime());
	   return currtime;
  	}

  	/**
  	 * Formats the current system date as month, day and four-digit year, separated by slashes.
  	 */
  	private String getLDate(){
	  	String repdate = null;
   		SimpleDateFormat dateform = new SimpleDateFormat();
   		String dateformat = "MM/dd/yyyy";

  		String currdate = null;

  		GregorianCalendar realDate = new GregorianCalendar(); //Here is where system date is actually read
  		dateform.applyPattern(dateformat);
  		currdate = dateform.format(realDate.getTime());
  		return currdate;
  	}

	/**
	 * Fills the shared southPanel (a BorderLayout) with a yellow spacer panel above and below the
	 * button row.
	 */
	public void setButtonPanel(){

		int mark = 0;

		Color popupColor = yellowColor;

		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();

		// The grid has seven columns, but six distinct buttons end up in it.
		JPanel buttonPanel = new JPanel(new GridLayout(1,7,10,10));

		space1Panel.setBackground(popupColor);

		buttonPanel.setBackground(popupColor);

		space2Panel.setBackground(popupColor);

		southPanel.add(space1Panel,BorderLayout.NORTH);

		southPanel.add(space2Panel,BorderLayout.SOUTH);

		southPanel.add(buttonPanel,BorderLayout.CENTER);

		JLabel ListL = new JLabel();
		JLabel SetupL = new JLabel();

		PAMSButton SetupB = new PAMSButton("SETUP","Setup the Constraints");

		PAMSButton DeleteB = new PAMSButton("DELETE","Delete Current Bus Log");

		PAMSButton helpB = new PAMSButton("HELP","Review Help From Online Manual");

		PAMSButton termsB = new PAMSButton("TERMS","Display JCAMPUS Terms of Use");

		PAMSButton PrintB = new PAMSButton("PRINT","Print Report");

		PAMSButton LoadB = new PAMSButton("LOAD ALPHA","Load Alpha List");

		PAMSButton QuitB = new PAMSButton("QUIT","Quit this program  Ctrl-Q");

		/**
		* Listen for the Print button.
		*/
		PrintB.addActionListener(
						  new ActionListener(){
							public void actionPerformed(ActionEvent ae){
							}
						});

		SetupB.addActionListener(
						new ActionListener(){
							public void actionPerformed(ActionEvent ae){
								setupDial.show();
							}
						});

		termsB.addActionListener(
    				  new ActionListener(){
				      	public void actionPerformed(ActionEvent ae){
					      	TermDialog=doTerms();
					      	if(TermDialog!=null){
					      		TermDialog.show();
					      	}
						}
					});


	// QuitB is added to buttonPanel again further down. Container.add removes a component from its
	// current parent before adding it, so only the later position takes effect.
	buttonPanel.add(QuitB);

		QuitB.addActionListener(
							new ActionListener(){
				      			public void actionPerformed(ActionEvent ae){
									// removeAll here runs on the frame, which for a JFrame clears
									// its content pane, before dispose releases the window.
									stLunchCodes.this.removeAll();
									dispose();
				      			}
				      		});

		DeleteB.addActionListener(
							new ActionListener(){
				      			public void actionPerformed(ActionEvent e){

				      			}
				      		});

		helpB.addActionListener(
  							new ActionListener(){
					      		public void actionPerformed(ActionEvent e){
									doHelpDialog();
					      		}
	      					});

   		// Final left-to-right order is SETUP, PRINT, QUIT, HELP, TERMS, DELETE.
   		buttonPanel.add(SetupB);

   		buttonPanel.add(PrintB);

   		buttonPanel.add(QuitB);

   		buttonPanel.add(helpB);

   		buttonPanel.add(termsB);

   		buttonPanel.add(DeleteB);
	}


   /**
	* Display up the online help manual.
	*/
	private void doHelpDialog(){
		// The wait cursor shows while ApplicationHelpScreen is constructed with the key
		// "helpstLunchCodes", then the cursor is reset.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Bring up the online help screen
		new ApplicationHelpScreen("helpstLunchCodes");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}


   	/**
   	 * Builds a non-modal terms dialog from the text file "terms", which is looked up relative to
   	 * the working directory. It returns null after showing an error box if the file is missing or
   	 * cannot be read, and the TERMS listener checks for that null. The caller must store the
   	 * result in TermDialog, because the CLOSE button disposes that field.
   	 */
   	public JDialog doTerms(){
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		// fm is a static field that is never assigned here, so the dialog is created with a null
		// owner.
		JDialog jd = new JDialog(fm, "Terms of Use", false);
	    Container jp = jd.getContentPane();
	    jp.setLayout(new BorderLayout(5,5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
	    jp.add(jtp);

		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

	   	try {
			// The FileReader uses the platform's default character set.
			fr = new FileReader("terms");
		}
		catch (FileNotFoundException e) {
			JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
							 JOptionPane.ERROR_MESSAGE);

			JDialog msg=opt.createDialog(pane,"Error");
			/**
			 * Display the dialog
			 */
			msg.show();
			// Returning null here means no dialog is created; the TERMS listener then shows
			// nothing.
			return null;
	    }
	    br = new BufferedReader(fr);

		String line;
		StyleConstants.setFontSize(style, 12);
	    	StyleConstants.setForeground(style, Color.black);

	      try {
			while((line=br.readLine()) != null){
				// Each line is appended at the document's end with a newline restored, in 12-point
				// black text.
				doc.insertString(doc.getLength(), line+"\n", style);
	      		}
		}
		catch (BadLocationException be) { }
		catch (IOException e) {
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
						 JOptionPane.ERROR_MESSAGE);

			JDialog msg=opt.createDialog(pane,"Error");
			/**
			 * Display the dialog
			 */
			msg.show();
			return null;
		}

		// The text pane is put into a scroll pane with both scroll bars always shown, and the
		// scroll pane takes the center slot.
		JScrollPane jsp = new JScrollPane(jtp,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jsp,BorderLayout.CENTER);

		/**
		 * Put the button panel on the window
		 */
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		PAMSButton butt1=new PAMSButton("    CLOSE    ","Close Terms Window");
		bp.add(butt1);
		/**
		 * When user pushes the "CLOSE" button, butt1_actionPerformed
		 * is called.
		 */
		butt1.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					butt1_actionPerformed(e);
				}
			});
		jp.add(bp, BorderLayout.SOUTH);

	        jd.setLocation(70,70);
	        jd.setSize(640,480);
		return jd;
	}


   	/**
	 * On the JDialog, if the "CLOSE" button is pushed
	 */
	void butt1_actionPerformed(ActionEvent e){
		/**
		 * Get rid of the dialog
		 */
		TermDialog.dispose();
		/**
		 * Return the focus to THIS program
		 */
		requestFocus();
	}

	//doubles the string countCopies times
	private String CopyChar(String valueS, int countCopies){
		// Each pass doubles the whole string, so length grows as a power of two. For example, "ab"
		// with 2 gives "abab", then "abababab". A countCopies of zero or less returns the input
		// unchanged.
		for(int i=0;i<countCopies;i++){
			valueS = valueS + valueS;
		}
		return valueS;
	}

	//pads on the right with spaces, then cuts to the given length
	private String CutLineR(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		// After trimming, spaces are added until the length reaches cut, then anything longer is
		// cut off. For example, "abc" with 5 gives "abc  ", and "abcdef" with 4 gives "abcd". A
		// null value throws at trim.
		for(int i=0;i<cut-length;i++){
			valueS = valueS + " ";
		}
		if(valueS.length()>cut){
			valueS = valueS.substring(0,cut);
		}
		return valueS;
	}

	//pads on the left with spaces, then cuts to the given length
	private String CutLineL(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		// Mirror of CutLineR with the spaces added in front. "7" with 3 becomes "  7". An overlong
		// value still keeps its leftmost characters.
		for(int i=0;i<cut-length;i++){
			valueS = " " + valueS;
		}
		if(valueS.length()>cut){
			valueS = valueS.substring(0,cut);
		}
		return valueS;
	}

	//pads on the left with zeros, then cuts to the given length
	private String addZeros(String valueS, int count){
		// A null value comes back as a single space, not as a zero-padded string.
		if(valueS==null){
			return " ";
		}
		valueS = valueS.trim();
		int length = valueS.length();
		// "42" with 5 becomes "00042". A value longer than count keeps its first count characters,
		// so "123456" with 4 gives "1234".
		for(int i=0;i<count-length;i++){
			valueS = "0" + valueS;
		}
		if(valueS.length()>count){
			valueS = valueS.substring(0,count);
		}
		return valueS;
	}

	//pads on both sides with spaces, then cuts to the given length
	private String CutLineC(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		// Each pass adds one space on both sides while i, stepping by 2, is below the shortfall;
		// an odd shortfall overshoots by one, which the cut then trims from the right. For
		// example, "ab" with 5 has a shortfall of 3, takes two passes to "  ab  " (6 characters),
		// and is cut to "  ab ".
		for(int i=0;i<cut-length;i+=2){
			valueS = " " + valueS + " ";
		}
		if(valueS.length()>cut){
			valueS = valueS.substring(0,cut);
		}
		return valueS;
	}

	/**
	 * For statements with no result set; failures print each chained message and are not passed
	 * on.
	 */
	private void Execute(String Exe){
		try {
			dlink.execute(Exe, false);
		}
		catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}
	}

	/**
	 * Builds the top strip: a red heading on the left, an empty label for later text, and a date
	 * and time stack on the right.
	 */
	public void setTitlePanel(){

		titlePanel = new JPanel(new BorderLayout());
		PAMSLabel titleLabelL1 = new PAMSLabel("    Bus Listings",20,"",false,false,Color.red,panelbg);
		titleLabelL = new PAMSLabel("",12,"",false,false,yellowColor,panelbg);

		JPanel dateTimePanel = new JPanel(new GridLayout(2,1));
		JPanel TitlePanel = new JPanel(new GridLayout(1,2));
		TitlePanel.setBackground(panelbg);

		TitlePanel.add(titleLabelL1);
		TitlePanel.add(titleLabelL);

		DateLabelL =new PAMSLabel("","",false,false);
		TimeLabelL =new PAMSLabel("","",false,false);

	   // The DavTimer is given both labels and is started only after the panel is assembled.
	   Timer = new DavTimer(DateLabelL, TimeLabelL);

		dateTimePanel.add(DateLabelL);

		JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    	doublePanel.setBackground(panelbg);

		doublePanel.add(TimeLabelL);

		dateTimePanel.add(doublePanel);

		titlePanel.setBackground(panelbg);
		dateTimePanel.setBackground(panelbg);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		titlePanel.add(TitlePanel,BorderLayout.CENTER);

		titlePanel.add(dateTimePanel,BorderLayout.EAST);
		Timer.start();
	}

	/**
	 * Stores its result in CentralQuery; if the query throws, the field keeps whatever result it
	 * held before.
	 */
	void Query(String Query){
		try {
			CentralQuery = dlink.executeQuery(Query, false);
		}catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message =
				  "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				System.out.println(message);
			}
		}
	}

	//Second mysql query statement
	void CQuery(String Query){
		try {
			// Same as Query but fills CentralQuery2, which getValue reads, so two result sets can
			// be open at once.
			CentralQuery2 = dlink.executeQuery(Query, false);
		}catch (SQLException s) {
			for(SQLException ex=s;ex!=null;ex=ex.getNextException()){
				String message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				System.out.println(message);
			}
		}
	}


	/**
	* Returns the tooltip information for the supplied database-variable-name,
	* built from the first two descriptions followed by the element name.
	*/
	public String assignToolTip(String dtVarName){

		// Looks up one datatab row and joins desc1, desc2 and element as "desc1 desc2 - element".
		// Null columns are skipped. No row gives "".
		String tt = "";
		String dtQuery = null;

		//escape quotes so the name cannot break out of the literal
		String safeName = (dtVarName==null) ? null : dtVarName.replace("\\","\\\\").replace("'","''");

	    // Backslashes are doubled before quotes are doubled, so the escaping added for quotes is
	    // not itself escaped again. A null name turns into the literal text 'null' in the query.
	    dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeName + "' limit 1";

		try{

			ResultSet dtrs = dlink.executeQuery(dtQuery,false);
			dtrs.first();

			// getRow returns 0 when first() found no row, which covers an empty result.
			int rows = dtrs.getRow();

			if(rows==0){
				return tt;
			}

			if(dtrs.getString("desc1")!=null){
				tt = dtrs.getString("desc1").trim();
			}

			if(dtrs.getString("desc2")!=null){
				tt = tt + " " + dtrs.getString("desc2").trim();
			}

			if(dtrs.getString("element")!=null){
				tt = tt + " - " + dtrs.getString("element").trim();
			}
		}
		catch (SQLException e) {
			// On an SQL error a message box is shown and whatever tt held so far is returned.
			String message = "SQL Error: "+e;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}

		return tt;
	}

	/**
	 * Parses the text in the TimeCounter's currentTextField into hours and minutes and stores them
	 * in TimeCounter's static HourCount and MinuteCount. An empty field returns early and leaves
	 * both counts untouched.
	 */
	private void getTimeInts(TimeCounter tempCount){

    	String hourS = "";
    	String minuteS = "";

    	String tempS = tempCount.currentTextField.getText().trim();

    	if(tempS.length()<1){
      		return;
    	}

    	// The first colon splits hours from minutes. "9:30" gives 9 and 30, and ":45" gives hour
    	// "0" and minute 45.
    	int indexColon = tempS.indexOf(':',0);

    	try{

      		if(indexColon>-1){

        		if(indexColon>0){
          			hourS = tempS.substring(0,indexColon);
          			minuteS = tempS.substring(indexColon+1,tempS.length());
        		}else{
           			hourS = "0";
          			minuteS = tempS.substring(indexColon+1,tempS.length());
        		}
      	}else{
        		// Without a colon, the last two characters are minutes. "930" gives 9 and 30,
        		// while "45" leaves hourS empty, which TurnInt turns into 0.
        		if(tempS.length()>2){
          			hourS = tempS.substring(0,tempS.length()-2);
          			minuteS = tempS.substring(tempS.length()-2,tempS.length());
        		}else{
          			minuteS = tempS;
        		}
  			} //end of else
		}catch(NullPointerException npe){
    		return; //no errors please
		}catch(ArrayIndexOutOfBoundsException aioobe){
		   	return;
  		}

	 		// Both values go through TurnInt, so stray text becomes 0 instead of throwing.
	 		TimeCounter.HourCount = TurnInt(hourS);
	 		TimeCounter.MinuteCount = TurnInt(minuteS);

	} //end of getTimeInts

	/**
	 * Turns text into an int, giving 0 for null, empty or unparsable text.
	 */
	private int TurnInt(String tempS){
		int retInt = 0;

		try{

      		try{

				tempS = tempS.trim();

        		if(tempS.length()>=1){

					// Leading zeros and sign characters are stripped while more than one character
					// remains, so "007" gives 7, "0" stays 0 and "-5" gives 5; the sign is
					// dropped, not applied.
					while(tempS.length()>1 && (tempS.startsWith("0") || tempS.startsWith("-") || tempS.startsWith("+"))){
						tempS = tempS.substring(1,tempS.length()).trim();
					}

          			retInt = Integer.parseInt(tempS);
        		} else { retInt = 0; }

			} catch(NumberFormatException nfe){

			}

		} catch(NullPointerException npe){
			retInt = 0;
		}

		return retInt;
	}

		/**
		 * code is 1-based: it is decremented to index the code list held by the manualReader under
		 * key.
		 */
		private String translateCode(int code, String key){

				String codeDesc = "";

				// An index outside the list makes getItemAt return null, and the toString call
				// then throws.
				code--;

				PAMSComboBox matchCombo = createCombo.getBox(key);

				codeDesc = matchCombo.getItemAt(code).toString();


				// The search for a space starts at index 1, and the text after that first space is
				// returned. For example, "3 Reduced" gives "Reduced".
				int spaceSpot = codeDesc.indexOf(' ',1);


				if( spaceSpot>0 && codeDesc.length()>spaceSpot ){
					codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());
				}

				return codeDesc;
	  }


		/**
		 * Finds the first list entry that starts with code and returns its text after the first
		 * space. An empty code matches the first entry.
		 */
		private String translateCode(String code, String key){

			String codeDesc = "";

			PAMSComboBox matchCombo = createCombo.getBox(key);

			int size = matchCombo.getItemCount();

			// Setting l to size stops the loop at the first entry that starts with code. With no
			// match, codeDesc stays "".
			for(int l = 0; l<size; l++){

	      if(matchCombo.getItemAt(l).toString().startsWith(code)){
					codeDesc = matchCombo.getItemAt(l).toString();
					l=size;
				}
			}

			// When nothing matched, codeDesc is "", indexOf returns -1, and "" is returned.
			int spaceSpot = codeDesc.indexOf(' ',1);

			if( spaceSpot>0 && codeDesc.length()>spaceSpot ){
				codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());
			}

			return codeDesc;
		}

		//get current days in month
    public int GetLastDayOfMonth( int myMonth, int myYear2001 ) {
			// Months are numbered 1 to 12. Any other number falls to default and returns 28.
			int myYear = myYear2001;
			int returnlastDay = 28;

			switch ( myMonth ) {
				case 1 :
					returnlastDay = 31;
					break;
				case 2 :
					returnlastDay = 28;
					break;
				case 3 :
					returnlastDay = 31;
					break;
				case 4 :
					returnlastDay = 30;
					break;
				case 5 :
					returnlastDay = 31;
					break;
				case 6 :
					returnlastDay = 30;
					break;
				case 7 :
					returnlastDay = 31;
					break;
				case 8 :
					returnlastDay = 31;
					break;
				case 9 :
					returnlastDay = 30;
					break;
				case 10 :
					returnlastDay = 31;
					break;
				case 11 :
					returnlastDay = 30;
					break;
				case 12 :
					returnlastDay = 31;
					break;
				default :
					break;
			}

			// Only divisibility by 4 decides February here, so any year that is a multiple of 4
			// gives 29.
			if ( myYear % 4  == 0 && myMonth == 2 ) {
				returnlastDay = 29;
			}
			return returnlastDay;
	 	}

		//if there is a corresponding table, add the stuff in to that file.
		private void getManualEntry(String FileName, String input){

			// Looks up the code list named by input and appends a file entry only when that list
			// has fewer than two items.
			JComboBox newCombo = createCombo.getBox(input);

			int max = newCombo.getItemCount();

			System.out.println("MAX: " + max);

			if(max<2){
				System.out.println("ADDING FILE ENTRY" + input);
				addFileText(FileName,input);
			}

		}


		//Appends text to a file; Manual.txt gets a new reference code section
		private void addFileText(String FileName, String input){
			// Writes in append mode. For "Manual.txt" it writes to "Manual.txt" in the working
			// directory and adds a new bracketed section header named input plus "REFCODES". Any
			// other name is written under the "txt\" directory.
			try{

				//Manual entry will be the only instance where the file name is Manual.txt
				if(FileName.equals("Manual.txt")){
					FileName = "Manual"; Directory = "";
					input = "\n\n["+input+"REFCODES]\nSTART EDITING FILE HERE.\n";

				}else{
					Directory = "txt\\";
				}

				System.out.println(Directory + " " + input);

				PrintWriter printwrite = new PrintWriter(new
																	FileWriter(Directory+FileName+".txt",true));
				printwrite.print(input);

				System.out.println(input);

				printwrite.close();
				// Directory is reset to "txt\" only after a successful write, and getFileText and
				// setFileText read it afterwards. Until this method first succeeds, Directory
				// keeps its starting value of "".
				Directory = "txt\\";

			}catch(IOException ioe){

			}

		}

		/**
		 * Replaces the whole file at Directory + FileName + ".txt" with input. An IOException is
		 * swallowed, leaving no sign of failure.
		 */
		private void setFileText(String FileName,String input){

			try{
				// Without the append flag, FileWriter truncates an existing file before printing.
				PrintWriter printwrite = new PrintWriter(new
																	FileWriter(Directory+FileName+".txt"));
				System.out.println(Directory+FileName+".txt");
				printwrite.print(input);
				printwrite.close();

			}catch(IOException ioe){

			}

		}

		public String getFileText(String FileName){

			// The path is built from the shared Directory, so the same name can point at different
			// files before and after addFileText runs.
			FileName = Directory+FileName+".txt";

			String formattedText = "";

			try{
				 	FileInputStream inFile = new FileInputStream(FileName);
				 	// The buffer is sized by available(), and the bytes are decoded with the
				 	// platform default character set. Any exception, including a missing file,
				 	// returns "".
				 	int inBytes = inFile.available();
				 	byte[] inBuf = new byte[inBytes];
				 	inFile.read(inBuf,0,inBytes);
					formattedText = new String(inBuf);

				}catch(Exception ioe){

				}

			return formattedText;
		}

		/**
		 * Gives the date three seconds from now with its year lowered by one, keeping the month
		 * and day text.
		 */
		private String getLastLDate(){
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";

    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar(); //Here is where system date is actually read

    // Because of the three-second step, a call in the last three seconds of a day reports the
    // following day.
    realDate.add(GregorianCalendar.SECOND,3);

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    // MM/dd/yyyy always ends in four year digits, so the last four characters are the year.
    String lastYear = currdate.substring(currdate.length()-4,currdate.length());

    int lastYearNum = Integer.parseInt(lastYear)-1;

    currdate = currdate.substring(0,currdate.length()-4) + (new Integer(lastYearNum)).toString();

    return currdate;
  }

  /**
   * Same as getLastLDate, but the four-digit year is raised by one. The timeformat string is never
   * applied.
   */
  private String getNextLDate(){
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";

    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar(); //Here is where system date is actually read

    realDate.add(GregorianCalendar.SECOND,3);

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    String lastYear = currdate.substring(currdate.length()-4,currdate.length());

    int lastYearNum = Integer.parseInt(lastYear)+1;

    currdate = currdate.substring(0,currdate.length()-4) + (new Integer(lastYearNum)).toString();

    return currdate;
  }

	private Master master = null;

	/**
	 * Shared connection wrapper used by every SQL helper. It is set once in the constructor.
	 */
	DataLink dlink = null;

	private  SysFile sysData = null;           //Master files only in memory

	private  String schoolNameS = "";           //Holds School Name

	private  String schoolYearS = "";           //Holds School Year

	private  String schoolNumberS = "";         //Holds School Number for current user

	private  String schoolDistrictS = "";			//holds the current school district  for user

	private  Dimension screen = null;

	private  Container pane = null;

	/**
	 * Static and never assigned, so the dialogs built in doTerms have no owner frame.
	 */
	private  static JFrame fm = null;

	private PAMSLabel titleLabelL;

	private PAMSLabel DateLabelL;

	private PAMSLabel TimeLabelL;

	private JPanel titlePanel = new JPanel();

	private JPanel jPanel1 = new JPanel();

	private JPanel southPanel  = new JPanel(new BorderLayout());

	private JDialog TermDialog = null;

	private KeyWatcher kw = new KeyWatcher();

	private DavTimer Timer;

	private DavTimer davTimer;

	/**
	 * Supplies the named code lists that translateCode and getManualEntry search.
	 */
	private manualReader createCombo = new manualReader();

	private Statement stmt = null;

		//Assign that statement to run a query
	private Statement stmt2 = null;

		//Query Return and second query return results
	private ResultSet CentralQuery = null;
	/**
	 * Filled only by CQuery and read by getValue.
	 */
	private ResultSet CentralQuery2 = null;

	private Color yellowColor = new Color(250,251,206);
	private Color panelbg = new Color(102,153,153);
	private Color lightBlueColor = new Color(204,255,255);
	private Color lightGreenColor = new Color(204,255,204);

	/**
	 * One setup dialog is built in showSetup and reused; the SETUP button just shows it again.
	 */
	private JDialog setupDial = new JDialog();

	/**
	 * Path prefix shared by the file helpers. Starts as "" and becomes "txt\" after addFileText
	 * writes.
	 */
	private String Directory = "";

	//setup dialog fields
	private JTextField stuFileT = new JTextField();
	private JTextField accuFileT = new JTextField();

	/**
	 * The first item is a blank, followed by four-digit year-pair labels built in showSetup.
	 */
	private JComboBox yearComboBox = new JComboBox();

	/**
	 * These check boxes are made exclusive by a ButtonGroup in showSetup, so exactly one stays
	 * checked once YES is preset.
	 */
	private JCheckBox clearLunchYes = new JCheckBox("YES");
	private JCheckBox clearLunchNo = new JCheckBox("NO");

	/**
	 * Supplies the version tag placed in the frame title.
	 */
	private String getVersDate(){
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MMdd";

    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar(); //Here is where system date is actually read
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

		// The returned tag is the same on every call, whatever the date.
		return "001MONPM";

  	}

}
