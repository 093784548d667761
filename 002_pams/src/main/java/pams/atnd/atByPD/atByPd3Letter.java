/*
 * Prints absence letters to parents, one page per student, and optionally each student's absence
 * history as a landscape table. The constructor does all the work: a modal dialog collects the
 * letter file name, font, size, header alignment and history choice; the school year is worked out
 * from today's month; the sponsor row supplies the school heading; summary rows are grouped by
 * student ID; and for each student the address is loaded, a letter print job runs, then that ID's
 * history records are filtered and printed. The inner Printable classes draw from this instance's
 * fields, so the lookup methods must fill those fields before each print job starts. Every query
 * goes through runQuery, which closes the previous statement, so each result set is read fully
 * before the next query.
 */
package pams.atnd.atByPD;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 * The whole print run happens inside the constructor; nothing has to be called on the object
 * afterwards.
 */
public class atByPd3Letter
{
	boolean DEBUGNOW = false;
	private JDialog   			LetterOptionsDial;
	private JButton   			LetterOkButton,LetterCancelButton;
	private JTextField			LetterNameTF;
	private JCheckBox			HistoryCB;

	private String LetterName = "";

	/**
	 * Set from the history check box when OK is pressed; when false the constructor prints letters
	 * only.
	 */
	private boolean printHistorywithLetter = true;

	private String district = "";
	private String school = "";
	private String useryear = "";
	/**
	 * Summary rows are read by position: 0 name, 2 student ID, 4 course, 9 period, 11 section, 12
	 * to 17 the six grading-period absence counts, 18 the total. Each history entry is a vector
	 * whose element 0 is a record with the name at 0, the ID at 2, shown fields 0 to 10, and the
	 * school at 16.
	 */
	private Vector SelectedSummaryV;
	private Vector SelectedHistoryV;
	/**
	 * Filled by getSelectedSidnoV with one vector per student: ID, name, then one colon-joined
	 * course string per summary row of that student.
	 */
	private Vector SelectedSidnoV = new Vector();

	private String schoolname = "";
	private String schoolprincipal = "";
	private String schooladdress = "";
	private String schoolcitystatezip = "";
	private String schoolphone = "";

	/**
	 * ID of the previous summary row consumed, compared with the current row to tell whether a new
	 * student starts.
	 */
	private String tempsidno = "";
	private String stuname = "";
	private String stuaddress = "";
	private String stucitystatezip = "";
	private String stusidno = "";
	private String stucourse = "";
	private String stusection = "";
	private String stupd = "";
	private String stugd = "";
	private String stuabs1 = "";
	private String stuabs2 = "";
	private String stuabs3 = "";
	private String stuabs4 = "";
	private String stuabs5 = "";
	private String stuabs6 = "";
	private String stutotalabs = "";

	private String errormessage = "";
	/**
	 * Index of the last summary row consumed; starting at -1 makes the first call of
	 * getSelectedSidnoV read row 0.
	 */
	private int breakindexno = -1;

	/**
	 * Replaced from the dialog's combo boxes once it closes. staticLines is parsed in
	 * theLetter.print and shifts every line of the letter down by 10 points per unit.
	 */
	private String staticFont = "Helvetica";
		  private String staticSize = "8";
		  private String staticLines = "0";

		  private JComboBox jComboFont;
		  private JComboBox jComboSize;
		  private JCheckBox chkLeft;
		  private JCheckBox chkCenter;

  /**
   * Set by Cancel, by closing the dialog, or when the letter text file cannot be read; the
   * constructor then skips printing.
   */
  private boolean cancelprint = false;

  /**
   * Body lines of the chosen letter file, drawn one per line under the salutation.
   */
  private Vector LetterVec = new Vector();
  /**
   * Each element is printed by its toString on the last line of every letter.
   */
  private Vector skipCodes;

  private DataLink dlink = null;
  // Statement behind the most recent runQuery result, closed when the next query runs.
  private PreparedStatement lastStatement = null;
  public atByPd3Letter(String district,String school,Vector SelectedSummaryV, Vector SelectedHistoryV, Vector skipcodes)
  {
  	dlink = new DataLink(PAMSFrame.getConnection());
  	this.district = district;
  	this.school = school;
  	this.SelectedSummaryV = SelectedSummaryV;
  	this.SelectedHistoryV = SelectedHistoryV;

  	// The dialog is modal, so this call returns only after OK, Cancel or the close box has
  	// disposed it; the fields those handlers set are read right after.
  	this.getPrintLetterOptions();
    staticFont = jComboFont.getSelectedItem().toString();
    staticSize = jComboSize.getSelectedItem().toString();

    skipCodes = skipcodes;
  	// A name that trims to empty, a cancel, or a letter file giving no lines (missing or empty
  	// file) all end here without printing.
  	if(LetterName.trim().equals("") || cancelprint == true || LetterVec==null || LetterVec.size()==0)
  	{
  		JOptionPane.showMessageDialog(null, "Print Job has been cencelled");
  	}
  	else
  	{
  		// calculating current year
  		if(Integer.parseInt(this.getDate().substring(0,2))>=8)
  		{
  			// From August (month 08) onward the school year runs from this calendar year to the
  			// next; a two-digit year of 23 gives "2324".
  			useryear = getCurrentYear(this.getDate());
  		}
  		else if(Integer.parseInt(this.getDate().substring(0,2))<8)
  		{
  			// Before August the school year began last calendar year; a two-digit year of 24 also
  			// gives "2324".
  			useryear = getPreviousYear(this.getDate());
  		}

  		// getting school information for the district
  		this.getSchoolDetails(district,school,useryear);
  		// Relies on breakindexno still being -1 and SelectedSidnoV being empty, so the grouping
  		// runs once per instance.
  		this.getSelectedSidnoV();

  		if( SelectedSidnoV != null)
  		{
  			// One letter, and optionally one history, per grouped student.
  			for(int s = 0; s< SelectedSidnoV.size(); s++)
  			{
  				Vector courseinfo = new Vector();	// holds all course info for a PDN.
  				// This local Vector hides the String field of the same name that getSelectedSidnoV
  				// uses.
  				Vector tempsidno = (Vector) SelectedSidnoV.elementAt(s);
  				stusidno = (String) tempsidno.elementAt(0);
  				stuname =  (String) tempsidno.elementAt(1);
  				if(stuname==null) stuname = "";
  				// getStudentDetails overwrites stuname with the last, first and middle name from
  				// the student row, which the letter then prints.
  				if(stusidno != null || !stusidno.trim().equals("") )
  				{
  				// getting students details based on their array index position
  				this.getStudentDetails(stuname,stusidno,district,school,useryear);
  				}

  				// Course strings start at index 2. The copy stops at the first element equal to
  				// the last one, so an identical earlier course string ends the copy there.
  				int count = 2;
  				String elem = "";
  				do
  				{
  					elem = (String) tempsidno.elementAt(count);
  					courseinfo.addElement(elem);
  					count ++ ;
  				}
  				while(!elem.equals( (String) tempsidno.lastElement()));

  				// The letter reads stuname, stuaddress and the school fields when the print job
  				// calls it, so the lookups above must run first.
  				new PrintLetters(courseinfo,LetterVec,1);

  				Vector selecthistoryvec = new Vector();

  				// Keeps only history records whose ID matches this student, wrapping each in a new
  				// one-element vector so PrintHistory sees the same shape as SelectedHistoryV
  				// entries.
  				for(int g = 0; g< SelectedHistoryV.size(); g++)
  				{
  					boolean match = false;
  					Vector selecttemphist = new Vector();
  					Vector temphist = (Vector) SelectedHistoryV.elementAt(g);
  					Vector tempagain = (Vector) temphist.elementAt(0);
  					if( stusidno.equals( (String) tempagain.elementAt(2)) )
  					{
  						selecttemphist.addElement(tempagain);
  						match = true;
  					}

  					if(match==true)
  					{
  						selecthistoryvec.addElement(selecttemphist);
  					}

  				}

  				// Runs even when no history record matched, with an empty vector.
  				if(printHistorywithLetter)
  				{
  					new PrintHistory(selecthistoryvec,1);
  				}
  			}
  		}
  	}
  }

  /**
   * Consumes one summary row per call and recurses until the last row is taken, so the depth
   * equals the row count. Only the previous row's ID is compared, so rows of one student must be
   * adjacent: IDs A, A, B give [[A, nameA, c1, c2], [B, nameB, c3]]. An empty summary leaves one
   * empty vector in SelectedSidnoV.
   */
  public void getSelectedSidnoV()
  {
  	// Creating a selected sidnoV to send for letter Printing.

  	Vector tempsid = new Vector();

  		int s = breakindexno + 1;
  		if( s < SelectedSummaryV.size() )
  		{
  			Vector tempsum = (Vector) SelectedSummaryV.elementAt(s);
  			stusidno = (String) tempsum.elementAt(2);
  			stuname =  (String) tempsum.elementAt(0);
  			tempsid.addElement(stusidno);
  			tempsid.addElement(stuname);

  			// A different ID from the previous row starts a new student vector; the same ID
  			// appends to the last one.
  			if( !stusidno.equals(tempsidno) )
  			{
  			stucourse = (String) tempsum.elementAt(4);
  			stusection = (String) tempsum.elementAt(11);
  			stupd = (String) tempsum.elementAt(9);

  			stuabs1 = (String) tempsum.elementAt(12);
  			// Blank counts become "0" so each keeps its own slot, since the StringTokenizer in
  			// theLetter.print drops empty fields between colons.
  			if(stuabs1.trim().equals("")) stuabs1 = "0";
  			stuabs2 = (String) tempsum.elementAt(13);
  			if(stuabs2.trim().equals("")) stuabs2 = "0";
  			stuabs3 = (String) tempsum.elementAt(14);
  			if(stuabs3.trim().equals("")) stuabs3 = "0";
  			stuabs4 = (String) tempsum.elementAt(15);
  			if(stuabs4.trim().equals("")) stuabs4 = "0";
  			stuabs5 = (String) tempsum.elementAt(16);
  			if(stuabs5.trim().equals("")) stuabs5 = "0";
  			stuabs6 = (String) tempsum.elementAt(17);
  			if(stuabs6.trim().equals("")) stuabs6 = "0";
  			// toString lets the total be any object, not only a String.
  			stutotalabs = tempsum.elementAt(18).toString();
  			if(stutotalabs.trim().equals("")) stutotalabs = "0";

  			// Field order is course, period, section, six grading-period counts, total, e.g.
  			// "C1:3:02:1:0:2:0:0:0:3", matching the column order the letter table draws.
  			tempsid.addElement(stucourse+":"+stupd+":"+stusection+":"+stuabs1+":"+stuabs2+":"+stuabs3+":"+stuabs4+":"+stuabs5+":"+stuabs6+":"+stutotalabs);

  			tempsidno = stusidno;
  			breakindexno = s;
  			}

  			else
  			{
  				stucourse = (String) tempsum.elementAt(4);
  				stusection = (String) tempsum.elementAt(11);
  			    stupd = (String) tempsum.elementAt(9);

  			    stuabs1 = (String) tempsum.elementAt(12);
  			    if(stuabs1.trim().equals("")) stuabs1 = "0";
  			    stuabs2 = (String) tempsum.elementAt(13);
  			    if(stuabs2.trim().equals("")) stuabs2 = "0";
  			    stuabs3 = (String) tempsum.elementAt(14);
  			    if(stuabs3.trim().equals("")) stuabs3 = "0";
  			    stuabs4 = (String) tempsum.elementAt(15);
  			    if(stuabs4.trim().equals("")) stuabs4 = "0";
  			    stuabs5 = (String) tempsum.elementAt(16);
  			    if(stuabs5.trim().equals("")) stuabs5 = "0";
  			    stuabs6 = (String) tempsum.elementAt(17);
  			    if(stuabs6.trim().equals("")) stuabs6 = "0";
  			    stutotalabs = tempsum.elementAt(18).toString();
  			    if(stutotalabs.trim().equals("")) stutotalabs = "0";

  				// Takes the current student's vector off the end; adding it back after the append
  				// keeps it as the last element for the next row.
  				tempsid = (Vector) SelectedSidnoV.lastElement();
  				SelectedSidnoV.removeElement(tempsid);
  			    tempsid.addElement(stucourse+":"+stupd+":"+stusection+":"+stuabs1+":"+stuabs2+":"+stuabs3+":"+stuabs4+":"+stuabs5+":"+stuabs6+":"+stutotalabs);

  			    tempsidno = stusidno;
  			    breakindexno = s;
  			}
  		}
  		// Adds the new or updated student vector; on an empty summary this adds the empty vector.
  		SelectedSidnoV.addElement(tempsid);
  		// Stops once the row just consumed is the last one.
  		if((breakindexno + 1) != SelectedSummaryV.size())
  		{
  			this.getSelectedSidnoV();
  		}
  }

  /**
   * Builds the six-row options dialog (name, font, size, header alignment, history, buttons) and
   * shows it modally; the button and close handlers set the fields the constructor reads next.
   */
  public void getPrintLetterOptions()
	{
			  JPanel       LetterOptionsPanel   		=  new JPanel(new GridLayout(6,1));
			  JPanel 	   LetterOptionssubPanel1 	=  new JPanel(new GridLayout(1,3));
			  JLabel	   LetterNameL  		 	=  new JLabel  ("Type the Letter Name:");
			  JLabel       LetterNameL2   = new JLabel(".dat");
			  // Starts as 25 spaces; if the saved name cannot be read these stay, and OK trims
			  // them to an empty name, which cancels printing.
			  LetterNameTF  				 	= new JTextField ("                         ");
			  LetterNameTF.setCaretPosition(1);
			  LetterOptionssubPanel1.add(LetterNameL);
			  LetterOptionssubPanel1.add(LetterNameTF);
			  LetterOptionssubPanel1.add(LetterNameL2);
			  JPanel 	   LetterOptionssubPanel2 	 =  new JPanel(new GridLayout(1,1));
			  HistoryCB							 = new JCheckBox("Print History? ",true);
			  LetterOptionssubPanel2.add(HistoryCB);

			  try
				{
					/**
					 * read the letter name used last time from atByPD3PrintLetter.txt.
					 * The file is rewritten with the current entry when OK is pressed.
					 */
					DataInputStream in = new DataInputStream( new FileInputStream("txt/atByPD3PrintLetter.txt") );
					// Only the first line is used; an empty file yields null, and setText with
					// null clears the field.
					String lettername = in.readLine();
					LetterNameTF.setText(lettername);
					in.close();
				}
				catch( Exception ie)
				{
					System.out.println("atByPD3PrintLetter File does not exists or incorrect");
				}

				JPanel 	   LetterOptionssubPanel3 	 =  new JPanel(new GridLayout(1,2));

				  LetterOkButton 					 = new JButton ("OK");
				  LetterOkButton.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent ae)
						{
							// this method gets executed when OK button is pressed
							LetterOkButton_actionPerformed(ae);
						}
					}
				);

				LetterCancelButton 				 = new JButton ("Cancel");
				LetterCancelButton.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent ae)
						{
							// this method gets executed when Cancel button is pressed
							LetterCancelButton_actionPerformed(ae);
						}
					}
				);

				LetterOptionssubPanel3.add(LetterOkButton);
                LetterOptionssubPanel3.add(LetterCancelButton);

			  	JFrame  letterframe = null;
				// A modal dialog without an owner frame, so show below blocks until the dialog is
				// disposed.
				LetterOptionsDial = new JDialog(letterframe,"Print Letter Options", true);
				LetterOptionsDial.addWindowListener(
					new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							/**
							 *  this is the piece of code that gets invoked if
							 *  usr closes the window without doing anything
							 */
							LetterOptionsDial_windowClosing(we);
						}
					}
				);


				JPanel LetterOptionsFont = new JPanel(new GridLayout(1,3));
					JLabel lblFont = new JLabel("Font:");
								jComboFont = new JComboBox();
								jComboFont.addItem("Arial");
								jComboFont.addItem("Courier");
								jComboFont.addItem("Helvetica");
								jComboFont.addItem("Times New Roman");
								// Defaults are Times New Roman at size 10; the constructor copies
								// whichever items are selected when the dialog closes.
								jComboFont.setSelectedItem("Times New Roman");

						LetterOptionsFont.add(lblFont);
						LetterOptionsFont.add(jComboFont);

						JPanel LetterOptionsFontSize = new JPanel(new GridLayout(1,3));
					JLabel lblSize = new JLabel("Font Size:");
								jComboSize = new JComboBox();
								jComboSize.addItem("6");
								jComboSize.addItem("7");
								jComboSize.addItem("8");
								jComboSize.addItem("9");
								jComboSize.addItem("10");
								jComboSize.addItem("11");
								jComboSize.addItem("12");
								jComboSize.setSelectedItem("10");
						LetterOptionsFontSize.add(lblSize);
						LetterOptionsFontSize.add(jComboSize);

						JPanel LetterOptionsHeaderPlacement = new JPanel(new GridLayout(1, 3));
						JLabel lblHeader = new JLabel("Alignment of Headers");
						chkLeft = new JCheckBox("Left");
								chkLeft.setSelected(true);
						chkCenter = new JCheckBox("Center");

							// The group makes Left and Center exclusive; theLetter.print checks
							// only chkLeft, so Center means not Left.
							ButtonGroup headerGroup = new ButtonGroup();
							headerGroup.add(chkLeft);
							headerGroup.add(chkCenter);
				LetterOptionsHeaderPlacement.add(lblHeader);
				LetterOptionsHeaderPlacement.add(chkLeft);
				LetterOptionsHeaderPlacement.add(chkCenter);
				LetterOptionsPanel.add(LetterOptionssubPanel1);
				LetterOptionsPanel.add(LetterOptionsFont);
				LetterOptionsPanel.add(LetterOptionsFontSize);
				LetterOptionsPanel.add(LetterOptionsHeaderPlacement);
				LetterOptionsPanel.add(LetterOptionssubPanel2);
				LetterOptionsPanel.add(LetterOptionssubPanel3);

			LetterOptionsDial.setBounds(370,310,400,140);
			LetterOptionsDial.getContentPane().add(LetterOptionsPanel);
								// Blocks here until OK, Cancel or the close box disposes the
								// dialog.
								LetterOptionsDial.show();
  }

  /**
   * Closing the window counts as Cancel.
   */
  private void LetterOptionsDial_windowClosing(WindowEvent wee)
	{
			cancelprint = true;
			if(LetterOptionsDial!=null)
			{
				LetterOptionsDial.dispose();
			}
	}

	private void LetterCancelButton_actionPerformed(ActionEvent aae)
	{
		cancelprint = true;
		LetterOptionsDial.dispose();
	}

	/**
	 * Saves the name for next time, then loads the letter text; a missing file sets cancelprint,
	 * so the constructor cancels even though OK was pressed.
	 */
	private void LetterOkButton_actionPerformed(ActionEvent aae)
	{
		//print history check box selected or not

		LetterName = LetterNameTF.getText().trim();

		if(HistoryCB.isSelected()) printHistorywithLetter = true;
		else printHistorywithLetter = false;

		/**
		 * store the LetterName as the default for future usage.
		 */
		 try
			{
				// Overwrites the file with just the new name and a newline, even when the name is
				// empty.
				DataOutputStream out = new DataOutputStream( new FileOutputStream("txt/atByPD3PrintLetter.txt") );
				out.writeBytes(LetterName + "\n");
				out.close();
			}
			catch( Exception ie )
			{ System.out.println("atByPD3PrintLetter.txt file not created"); }

			/**
			 *  read the text of the LetterName into a vector
			 *  to append it on the page of data
			 */

			LetterVec = getLetterText("commtxt/"+LetterName+".dat");
		// Disposing releases the blocked show call in getPrintLetterOptions so the constructor
		// continues.
		LetterOptionsDial.dispose();
	}

	/**
	 * Fills the school heading fields from the first matching sponsor row. On an empty result or
	 * an exception an error dialog appears and the fields keep their earlier values, so the letter
	 * still prints.
	 */
	private void getSchoolDetails(String dis, String sch, String year)
	{
		String query = "Select * from sponsor where spyear=? and ";
		query = query + " spschool=? and spdistrict=? ";
		System.out.println("getSchoolDetails query in atBypd3Letter is " + query);
		try
		{
			// Values bind in placeholder order: year, school, district.
			ResultSet myRS = runQuery(query, new String[] {year, sch, dis});
			if( myRS == null )
			{
				errormessage = "Error in 'getSchoolDetails', ResultSet is null Dis:Sch:Year" + dis +":"+sch +":"+ year;
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			}
			if( ! (myRS.first()) )
			{
				errormessage = "Error in 'getSchoolDetails', ResultSet is empty Dis:Sch:Year" + dis +":"+sch +":"+ year;
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			}
			if( myRS.first() )
			{
				boolean physical = false;
				schoolname = myRS.getString("spname");
				if(schoolname == null) schoolname = "";
				else schoolname = schoolname.trim();

				String p1 = myRS.getString("spprinclname");
				if( p1 == null) p1 = "";
				else p1 = p1.trim();

				String p2 = myRS.getString("spprincfname");
				if( p2 == null) p2 = "";
				else p2 = p2.trim();

				String p3 = myRS.getString("spprincmidname");
				if( p3 == null) p3 = "";
				else p3 = p3.trim();

				String p4 = myRS.getString("spprinctitle");
				if( p4 == null) p4 = "";
				else p4 = p4.trim();

				// Order is title, first, middle, last; a blank middle name leaves two spaces, e.g.
				// "Dr. A  B".
				schoolprincipal  = p4 + " " + p2 +" " + p3 + " " + p1;

				schooladdress = myRS.getString("sppaddress1");
				// The physical address is used when it is non-blank; otherwise the mailing address
				// is used and physical stays false.
				if( schooladdress == null || schooladdress.trim().equals("") ) schooladdress = myRS.getString("spmaddress1");
				else
				{
					schooladdress = schooladdress.trim();
					physical = true;
				}
				if(schooladdress == null) schooladdress = "";
				else schooladdress = schooladdress.trim();

				// City and zip come from the same address kind as the street line; the state
				// always comes from spstate.
				if(physical)
				{
				String c1 = myRS.getString("sppcity");
				if( c1 == null) c1 = "";
				else c1 = c1.trim();

				String c2 = myRS.getString("spstate");
				if( c2 == null) c2 = "";
				else c2 = c2.trim();

				String c3 = myRS.getString("sppzip");
				if( c3 == null) c3 = "";
				else c3 = c3.trim();

				String c4 = myRS.getString("sppzip4");
				if( c4 == null) c4 = "";
				else c4 = c4.trim();

				// City "Town", state "ST", zip "12345" and blank zip4 give "Town ,ST - 12345 ".
				schoolcitystatezip = c1 +" ," + c2 + " - " + c3 + " " +c4;
				}
				else
				{
					String c1 = myRS.getString("spmcity");
					if( c1 == null) c1 = "";
					else c1 = c1.trim();

					String c2 = myRS.getString("spstate");
					if( c2 == null) c2 = "";
					else c2 = c2.trim();

					String c3 = myRS.getString("spmzip");
					if( c3 == null) c3 = "";
					else c3 = c3.trim();

					String c4 = myRS.getString("spmzip4");
					if( c4 == null) c4 = "";
					else c4 = c4.trim();

					schoolcitystatezip = c1 +" ," + c2 + " - " + c3 + " " +c4;

				}

				String s1 = myRS.getString("spphone1");
				if( s1 == null) s1 = "";
				else s1 = s1.trim();

				String s2 = myRS.getString("spphone2");
				if( s2 == null) s2 = "";
				else s2 = s2.trim();

				// The two phone fields joined by a space.
				schoolphone = s1 + " " + s2;

			}

		}
		catch(Exception e)
		{
			errormessage = "Error in 'getSchoolDetails', exception is:  " + e;
	        JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Loads the student's full name and address by year, school, district and ID, also matching
	 * the last name when one is given. The text before the first comma is the last name, so "Doe,
	 * Jane" gives "Doe"; a name with no comma is used whole.
	 */
	public void getStudentDetails(String stname, String stsidno, String dis, String sch, String year)
	{
		StringTokenizer st = new StringTokenizer(stname,",");
		String stlname = st.hasMoreTokens() ? st.nextToken().trim() : "";
		String query = "";
		String[] params;

		// With no last name the match is on the ID alone.
		if(stlname.equals("")) {
		query = "Select * from stu0001 where styear=? and ";
		query = query + " stschool=? and stdistrict=? and ";
		query = query+ " stsidno=? ";
		params = new String[] {year, sch, dis, stsidno};
		} else {
		query = "Select * from stu0001 where styear=? and ";
		query = query + " stschool=? and stdistrict=? and ";
		query = query+ " stsidno=? and stlname=? ";
		params = new String[] {year, sch, dis, stsidno, stlname};
		}
		System.out.println("getStudentDetails query in atBypd3Letter  is " + query);
		try
		{
			ResultSet myRS = runQuery(query, params);
			if( myRS == null )
			{
				errormessage = "Error in 'getStudentDetails', ResultSet is null Dis:Sch:Year:sidno:lname" + dis +":"+sch +":"+ year + ":" + stsidno+":"+stlname;
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			}
			if( ! (myRS.first()) )
			{
				errormessage = "Error in 'getStudentDetails', ResultSet is empty Dis:Sch:Year:sidno:lname" + dis +":"+sch +":"+ year + ":" + stsidno+":"+stlname;
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			}
			if( myRS.first() )
			{
				String p1 = myRS.getString("stlname");
				if( p1 == null) p1 = "";
				else p1 = p1.trim();
				String p2 = myRS.getString("stfname");
				if( p2 == null) p2 = "";
				else p2 = p2.trim();
				String p3 = myRS.getString("stmidname");
				if( p3 == null) p3 = "";
				else p3 = p3.trim();

				// Overwrites the name from the summary with last, first and middle from the
				// student row.
				stuname = p1 +" " + p2 +" " + p3;

				stuaddress = myRS.getString("staddress1");
				if(stuaddress == null) stuaddress = "";
				else stuaddress = stuaddress.trim();

				String c1 = myRS.getString("stcity");
				if( c1 == null) c1 = "";
				else c1 = c1.trim();

				String c2 = myRS.getString("ststate");
				if( c2 == null) c2 = "";
				else c2 = c2.trim();

				String c3 = myRS.getString("stzip");
				if( c3 == null) c3 = "";
				else c3 = c3.trim();

				String c4 = myRS.getString("stzip4");
				if( c4 == null) c4 = "";
				else c4 = c4.trim();

				// Same city, state and zip layout as the school heading.
				stucitystatezip = c1 +" ," + c2 + " - " + c3 + " " +c4;

			}

		}
		catch(Exception e)
		{
			errormessage = "Error in 'getSStudentDetails', exception is:  " + e;
	        JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Today as "MM/dd/yyyy"; callers take the month from characters 0 and 1 and the two-digit year
	 * from character 8 on.
	 */
	public String getDate()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date currentDate = new Date();
		String dateString = formatter.format(currentDate);

		return dateString;
	}

	/**
	 * Joins this two-digit year with the next: 23 gives "2324". The format pads to two digits, so
	 * 04 gives "0405", and 99 turns into "100", which is replaced by "00" to give "9900".
	 */
	public String getCurrentYear(String curDate)
	{
		 NumberFormat nf = NumberFormat.getInstance();
		 nf.setMinimumIntegerDigits(2);
		 String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))+1));
		 if( yearVal.trim().equals("100"))
		{
			yearVal = "00";
		}
		String curYear = curDate.trim().substring(8)+""+ yearVal;
		return curYear;
	}

	/**
	 * Joins the previous two-digit year with this one: 24 gives "2324". For 00 the format gives
	 * "-01", replaced by "99" to give "9900".
	 */
	public String getPreviousYear(String curDate)
	{
		 NumberFormat nf = NumberFormat.getInstance();
		 nf.setMinimumIntegerDigits(2);
		 String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))-1));
		 if( yearVal.trim().equals("-01"))
		{
			yearVal = "99";
		}
		 String preYear = yearVal +""+curDate.trim().substring(8);
		 return preYear;
	}

	/**
	 * Closes the previous statement first, which under JDBC also closes its result set, so callers
	 * must finish reading a result before the next call. Results are scroll-insensitive, so
	 * first() can be called more than once. Parameters bind as strings in order from index 1.
	 */
	private ResultSet runQuery(String sql, String[] params) throws SQLException
	{
		if(lastStatement != null)
		{
			lastStatement.close();
			lastStatement = null;
		}
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		lastStatement = ps;
		for(int i = 0; i < params.length; i++)
		{
			ps.setString(i + 1, params[i]);
		}
		return ps.executeQuery();
	}

	/**
	 * Returns the file's lines in order. A missing file shows a message, sets cancelprint and
	 * returns an empty vector; any other read error sets cancelprint and returns an empty vector.
	 */
	private Vector getLetterText(String file)
	{
		Vector theText = new Vector();

	    try
	    {
	    	String line = null;
			BufferedReader br = new BufferedReader(new FileReader(file));
			line=br.readLine();

			Vector stringVec = new Vector();
			while(line!=null)
			{
				stringVec.addElement(line);
				line=br.readLine();
			}
			br.close();

	    	if(stringVec.size()<0)
			{
				theText.add("");
			}
	    	else
			{
				theText = stringVec ;
			}
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println( fnfe );
			/**
			 *  Since the letter selected is not found the
			 *  print should be cancelled until the file exits.
			 *
			 */
			cancelprint = true;
			JOptionPane.showMessageDialog(null,"The file, " + file +" cannot be found");
		}
		catch (IOException ioe)
		{
			cancelprint = true;
			System.out.println("Exception while getting letter file text "  + ioe);
	    }
	    return theText;

	}

	/**
	 * Builds a one-page Book around a theLetter and prints it at once, without a print dialog.
	 */
	class PrintLetters
	{
  		public PrintLetters(Vector courseinfo, Vector LetterVec, int pageNo)
  		{
  			PrinterJob printJob = PrinterJob.getPrinterJob();
  			PageFormat pgFormat = printJob.defaultPage();
  			pgFormat.setOrientation(PageFormat.PORTRAIT);
			Paper paper = pgFormat.getPaper();

			// Page coordinates are in 1/72-inch points, so this margin is 0.3 inch.
			double DEFAULT_MARGIN = 21.599999999999998;

			paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);

			Book book = new Book();
			int location = 0;


			book.append(new theLetter(courseinfo,LetterVec,pageNo), pgFormat);

			printJob.setPageable(book);
  			try
  			{
  				// A failed print only logs a stack trace; the constructor goes on to the next
  				// student.
  				printJob.print();
  			}
  			catch(Exception PrintException)
  			{
  				PrintException.printStackTrace();
  			}
  		}
	}

	/**
	 * Draws one letter page from the school and student fields of the outer object, the dialog's
	 * font, size and alignment choices, and the skip codes.
	 */
	private class theLetter implements Printable
    {
    	Vector courseVec = new Vector();
    	Vector LetterVec = new Vector();
    	int pg = 0;

    	theLetter(Vector courseinfo, Vector LetterVec, int pageNo)
    	{
    		this.courseVec = courseinfo;
    		this.LetterVec = LetterVec;
    		this.pg = pageNo;
    	}

        public int print(Graphics g, PageFormat pageFormat, int page)
        {

    		int lineNo = 9;		//Use this var to iterate result spaces when drawing.
    		                    //Increases by 1 every vector added.
    		int pix = 3;

    		// Any index past 0 ends the job after one page.
    		if (page > 0)
    		{
    			//We have only one page, and 'page' is zero-based
    			return Printable.NO_SUCH_PAGE;
  			}
  			Graphics2D g2d = (Graphics2D)g;
  			g2d.setPaint(Color.black);
    		int whereAt = 0;
    		Font printFont = new Font("Helvetica", Font.BOLD, 10);
			Font printFont2 = new Font("Helvetica", Font.BOLD, 8);

			try
			{
				// A size that is not a number keeps the Helvetica bold 10 default.
				printFont = new Font(staticFont,
				                     Font.BOLD,
				                     Integer.parseInt(staticSize));
			}
			catch (NumberFormatException nfe)
			{
			  System.out.println(nfe);
			}

			int linesToAdd = 0;
			try
			{
				linesToAdd = Integer.parseInt(staticLines);
			}
			catch (NumberFormatException nfe)
			{
			 System.out.println(nfe);
			}
			// Each unit in staticLines moves every line down 10 points, since it shrinks the
			// amount subtracted from the y value.
			int additionalLines = linesToAdd * 10;

  			g2d.setFont(printFont);
  			FontMetrics fontMetrics = g2d.getFontMetrics();

    		int counter = 0;   //counter for records being drawn


			if (schoolname==null)
			{
				schoolname = "NO SCHOOL NAME IN SPONSOR FILE";
			}

    		double title = 0;
    		double titleSchoolName = 0;
    		double titleSchoolPrince = 0;
    		double titleSchoolPhone = 0;
    		double titleStreetAddress = 0;
    		double titleCityStateZip = 0;

			int extendedCount = 0;

			// Every y is the imageable width minus an offset; with a width of 612 points the
			// heading lines fall at y 47, 62, 72, 82, 92 and 102, at x 81.
			if (chkLeft.isSelected())
			{
				g2d.drawString(getDate(),81, (int) pageFormat.getImageableWidth()-(565-additionalLines));
				g2d.drawString(schoolname.toUpperCase(), 81, (int) pageFormat.getImageableWidth()-(550-additionalLines));
				g2d.drawString(schoolprincipal, 81, (int) pageFormat.getImageableWidth()-(540-additionalLines));
				g2d.drawString(schooladdress,  81, (int) pageFormat.getImageableWidth()-(530-additionalLines));
				g2d.drawString(schoolcitystatezip, 81, (int) pageFormat.getImageableWidth()-(520-additionalLines));
				g2d.drawString(schoolphone, 81, (int) pageFormat.getImageableWidth()-(510-additionalLines));
			}
			else
			{
				// Center subtracts the character count, not the drawn width: with a width of 612 a
				// 10-character line starts at x 306 - 100 - 10 = 196.
				g2d.drawString(getDate(), (int) (pageFormat.getImageableWidth()/2)-100 - getDate().length(), (int) pageFormat.getImageableWidth()-(565-additionalLines));
				g2d.drawString(schoolname.toUpperCase(), (int) (pageFormat.getImageableWidth()/2)-100 - schoolname.length(), (int) pageFormat.getImageableWidth()-(550-additionalLines));
				g2d.drawString(schoolprincipal, (int) (pageFormat.getImageableWidth()/2)-100 - schoolprincipal.length(), (int) pageFormat.getImageableWidth()-(540-additionalLines));
				g2d.drawString(schooladdress,  (int) (pageFormat.getImageableWidth()/2)-100 - schooladdress.length(), (int) pageFormat.getImageableWidth()-(530-additionalLines));
				g2d.drawString(schoolcitystatezip, (int) (pageFormat.getImageableWidth()/2)-100 - schoolcitystatezip.length(), (int) pageFormat.getImageableWidth()-(520-additionalLines));
				g2d.drawString(schoolphone, (int) (pageFormat.getImageableWidth()/2)-100 - schoolphone.length(), (int) pageFormat.getImageableWidth()-(510-additionalLines));
			}

			// With a width of 612 the recipient block sits at y 172 to 202 and the salutation at
			// 262.
			g2d.drawString("TO THE PARENTS/GUARDIANS OF:", 81, (int) pageFormat.getImageableWidth()-(440-additionalLines));
			g2d.drawString(stuname, 81, (int) pageFormat.getImageableWidth()-(430-additionalLines));
			g2d.drawString(stuaddress, 81, (int) pageFormat.getImageableWidth()-(420-additionalLines));
			g2d.drawString(stucitystatezip, 81, (int) pageFormat.getImageableWidth()-(410-additionalLines));
			g2d.drawString("DEAR PARENT/GUARDIAN:", 81, (int) pageFormat.getImageableWidth()-(350-additionalLines));

			// Letter lines start 10 points below the salutation and step 10 points, e.g. 272, 282
			// with a width of 612.
			for(int i = 0; i < LetterVec.size(); i++)
			{
				String aString = LetterVec.elementAt(i).toString();

				g2d.drawString(aString, 81, (int) pageFormat.getImageableWidth()-(340-additionalLines - (i*10)));
			}

			g2d.setFont(printFont2);
			// The table header uses the bold 8 point font and sits at the width minus 20, e.g. y
			// 592.
			g2d.drawString("COURSE NAME          PD   SECTION   GP1   GP2    GP3   GP4   GP5   GP6   TOTAL   CREDIT   SCHED TYPE", 81, (int) pageFormat.getImageableWidth()-(20-additionalLines));

			// Row i sits at the width plus 10 times i, one line per course string.
			for(int i = 0; i< courseVec.size(); i++)
			{
				String temp = "";
				String courseinfostring = (String) courseVec.elementAt(i);
				// Tokens are taken in the order the course string was built: course, period,
				// section, six counts, total.
				StringTokenizer st = new StringTokenizer(courseinfostring,":");

				if( ! st.hasMoreTokens() )
				{
					temp = "";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "   ";
				}

				// credit and schedule type are looked up by the course name
				String corname = get_credit(temp);
				// Each row runs several database queries every time print is called, and the
				// printing system may call print more than once for a page.
				String sched = get_schedType(temp);

				// A missing token prints nothing and a blank one prints three spaces for course,
				// period and section.
				g2d.drawString(temp, 81, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "   ";
				}

				g2d.drawString(temp, 166, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "   ";
				}

				g2d.drawString(temp, 186, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				// Absence counts print "0 " when their token is missing or blank.
				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,231, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,256, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,281, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,306, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,331, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				if( ! st.hasMoreTokens() )
				{
					temp = "0 ";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,356, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));

				// The total prints nothing if its token is missing and "0 " if it is blank.
				if( ! st.hasMoreTokens() )
				{
					temp = "";
				}
				else if(st.hasMoreTokens())
				{
					temp = st.nextToken().trim();
					if(temp.equals("")) temp = "0 ";
				}

				g2d.drawString(temp,381, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));
				// credit
				g2d.drawString(corname,416, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));
				// schedule type
				g2d.drawString(sched,441, (int) pageFormat.getImageableWidth()-(additionalLines-(i*10)));
			}


			String codes = "";
			// Codes are joined with a trailing space each and drawn one line below the last course
			// row.
			for(int v = 0; v < skipCodes.size(); v++)
			{
				 codes = codes + skipCodes.elementAt(v).toString() + " ";
			}
			g2d.drawString("History Absences codes not counted: " + codes, 81, (int) pageFormat.getImageableWidth()-(additionalLines-(courseVec.size()*10)));
  			return Printable.PAGE_EXISTS;
  		}
//////////////////////////////////////////////////
// credit of a course, "NC" if none is found
 private String get_credit(String corname)
    {
    	String credit = "";
    	String sql = "";

		// Each later query runs only while no credit has been found, widening the filter from this
		// school without 'O' comments, to this school with any comment, to the whole district; the
		// first non-null cocredit wins.
		sql = "select cocredit from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " and cocomm not in ('O') limit 1";

		try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
			 if(rs.first()) {
			 	// String.valueOf turns a null column into "null", which is treated as not found.
			 	String value = String.valueOf(rs.getString("cocredit")).trim();
			 	if(!value.equals("null"))
			 		credit = value;
			 	}
			}
		catch(SQLException sqle)
		{System.out.println(sql);sqle.printStackTrace();}

		if(credit.equals("")){

			sql = "select cocredit from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " limit 1";

			try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cocredit")).trim();
				 	if(!value.equals("null"))
				 		credit = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}

		}

		if(credit.equals("")){
			sql = "select cocredit from courses " +
			  "where codistrict =?" +
			  " and cocorlocal =?"+
			  " and cocomm not in ('O') limit 1";
			try {ResultSet rs = runQuery(sql, new String[] {district, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cocredit")).trim();
				 	if(!value.equals("null"))
				 		credit = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}
		}

		if(credit.equals("")){
			sql = "select cocredit from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " limit 1";
			try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cocredit")).trim();
				 	if(!value.equals("null"))
				 		credit = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}
		}

		// A course with no credit on file prints "NC".
		if(credit.equals(""))
		credit = "NC";

        return credit;
    }
// starting grade of a course, "09" if none is found
 private String get_cor_grade(String corname)
    {
    	String grade = "";
    	String sql = "";

		// Same widening lookup as get_credit, returning the first non-null cogdfrom.
		sql = "select cogdfrom from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " and cocomm not in ('O') limit 1";

		try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
			 if(rs.first()) {
			 	String value = String.valueOf(rs.getString("cogdfrom")).trim();
			 	if(!value.equals("null"))
			 		grade = value;
			 	}
			}
		catch(SQLException sqle)
		{System.out.println(sql);sqle.printStackTrace();}

		if(grade.equals("")){

			sql = "select cogdfrom from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " limit 1";

			try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cogdfrom")).trim();
				 	if(!value.equals("null"))
				 		grade = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}

		}

		if(grade.equals("")){
			sql = "select cogdfrom from courses " +
			  "where codistrict =?" +
			  " and cocorlocal =?"+
			  " and cocomm not in ('O') limit 1";
			try {ResultSet rs = runQuery(sql, new String[] {district, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cogdfrom")).trim();
				 	if(!value.equals("null"))
				 		grade = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}
		}

		if(grade.equals("")){
			sql = "select cogdfrom from courses " +
			  "where codistrict =?" +
			  " and coschool =?" +
			  " and cocorlocal =?"+
			  " limit 1";
			try {ResultSet rs = runQuery(sql, new String[] {district, school, corname});
				 if(rs.first()) {
				 	String value = String.valueOf(rs.getString("cogdfrom")).trim();
				 	if(!value.equals("null"))
				 		grade = value;
				 	}
				}
			catch(SQLException sqle)
			{System.out.println(sql);sqle.printStackTrace();}
		}
		System.out.println(sql);

		// Falls back to grade "09" when no course row gives a starting grade.
		if(grade.equals(""))
		grade = "09";

        return grade;
    }
// schedule type of a course, taken from the switches for its grade
 private String get_schedType(String corname)
    {
    	String sched = "";

    	// The grade's queries finish before the switches query opens, so closing their statements
    	// does not disturb it.
    	String grade = get_cor_grade(corname);
    	// Finds the switches row for this year, district and school whose grade range includes the
    	// course's grade, compared numerically through to_number with a two-digit mask.
    	String sql = "select swgpschedtype from switches " +
			  "where swyear =?" +
			  " and swdistrict =?" +
			  " and swschool =?" +
			  " and to_number(swgpgdfrom,'00') <=to_number(?,'00')"+
			  " and to_number(swgpgdthru,'00') >=to_number(?,'00')"+
			  " and swrectype ='03'";
				System.out.println(sql);
		try {ResultSet rs = runQuery(sql, new String[] {useryear, district, school, grade, grade});
			 if(rs.first()) {
			 	String value = String.valueOf(rs.getString("swgpschedtype")).trim();
			 	if(!value.equals("null"))
			 		sched = value;
			 	}
			}
		catch(SQLException sqle)
		{System.out.println(sql);sqle.printStackTrace();}

        // Known codes map to labels: 6, 9, 4 and 8; no row or a null value gives "N/A".
        if (sched.equals("6"))
        {
            return "Standard 6 Week";
        }
        if (sched.equals("9"))
        {
            return "Standard Course";
        }
        if (sched.equals("4"))
        {
            return "Block Course";
        }
        if (sched.equals("8"))
        {
            return "4.5 Block";
        }
        if (sched.equals(""))
        {
            return "N/A";
        }

        return sched; //unknown schedule type codes are returned as they are
    }
//////////////////////////////
    }

    /**
     * Prints one student's history as a landscape Book of 45-row pages, all drawn by one
     * theHistory printable.
     */
    class PrintHistory
	{
        /**
         * Read by theHistory for the "PAGE n of m" label.
         */
        int pageCount;
		int rowCount = 0;                   // number of rows in the table and page count
		/**
		 * theHistory.print uses the literal 45 for the same limit, so both must change together.
		 */
		public static final int maxRowCount = 45;		// number of rows per page

		public PrintHistory(Vector historyV, int pageNo)
  		{
  			PrinterJob printJob = PrinterJob.getPrinterJob();
  			PageFormat pgFormat = printJob.defaultPage();
  			pgFormat.setOrientation(PageFormat.LANDSCAPE);
	  		Paper paper = pgFormat.getPaper();

  			double DEFAULT_MARGIN = 21.599999999999998;
  			paper.setImageableArea(DEFAULT_MARGIN,DEFAULT_MARGIN,paper.getWidth(),paper.getHeight());
  			pgFormat.setPaper(paper);

  			Book book = new Book();
  			int location = 0;

			// Number of rows used to compute page count methods

  			try {rowCount = historyV.size();}
  			catch (Exception e) {System.out.println(e);}


  			// Rounds up: 100 records give 2 full pages plus 10 rows, so 3 pages.
  			pageCount = rowCount / maxRowCount;
  			if( rowCount % maxRowCount > 0 ) pageCount++;
			// The Book gets pageCount copies of one printable. That printable takes its page number
			// from the page index.
			book.append(new theHistory(historyV,pageNo), pgFormat, pageCount);
  			printJob.setPageable(book);

  			try
  			{
  			printJob.print();
  			}
  			catch(Exception PrintException)
  			{
  				PrintException.printStackTrace();
  			}
  		}

    	/**
    	 * Draws one page of the history table; the page index chooses which 45 records appear.
    	 */
    	private class theHistory implements Printable
    	{
			// Fonts used in printing
			private Font Font10 = new Font("helvetica", Font.BOLD,  10);
			private Font Font8 = new Font("helvetica", Font.PLAIN,  8);
			private Font Font8a = new Font("helvetica", Font.BOLD, 8);
			private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
			private Font Font6 = new Font("helvetica", Font.BOLD, 6);

            /**
             * Holds the page index of the current call, used for the page label, the starting row
             * and the return test.
             */
            int thisPage = - 1;

		   	Vector historyVec = new Vector();
		   	int pg = 0;

		   	String stuName = "";
		   	String stugrade = "";
		   	String stusid = "";
		   	String stuhomeroom = "";
		   	String recdate = "";
		   	String otime = "";
		   	String itime = "";
		   	String type = "";
		   	String excused = "";
		   	String code = "";
		   	String reason = "";
      	    String school = "";



    		theHistory(Vector historyV, int pageNo)
    		{
    	    	this.historyVec = historyV;
    	    	this.pg = pageNo;
    		}
            public int print(Graphics g, PageFormat pageFormat, int page)
            {
    		int lineNo = 9;		//Use this var to iterate result spaces when drawing.
    		                    //Increases by 1 every vector added.
    		int pix = 3;
    		// The print system may call print more than once for the same page index; thisPage
    		// follows the index, so repeated calls redraw the same page.
    		thisPage = page;
  			Graphics2D g2d = (Graphics2D)g;
  			// Anything drawn outside x 36 to 790 and y 42 to 630 is cut off.
  			g2d.setClip(36,42,790-36,630-42);
  			g2d.setPaint(Color.black);

		    /*Draw the current time and date */
  			g2d.setFont(Font7);
			String curDate =  currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date and time against the imageable width with a 9-point gap, then
			// shifts it 106 points right.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
  			g2d.drawString(curDate,(int)dateX+106, 51);

			/* Draw "Page # of #" at the top left */
			String PAGE_NUMBER = "PAGE "+ (thisPage+1) +" of "+pageCount;
			double pageX = ( pageFormat.getImageableWidth() / 2.0 ) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
  			g2d.drawString(PAGE_NUMBER, 36, 61);

  			// The title uses the first record's name and ID; the constructor's filter gives all
  			// records one ID.
  			Vector temphist = (Vector) historyVec.elementAt(0);
  			Vector temphistagain = (Vector) temphist.elementAt(0);
			stuName = (String) temphistagain.elementAt(0);
  			stusid = (String) temphistagain.elementAt(2);
  			String title = "Absentee History of " + stuName +"  SIDNO: "+ stusid;

			/* Draw Report Title */
			g2d.setFont(Font10);
  			fontMetrics = g2d.getFontMetrics();
			double titleX = ( pageFormat.getImageableWidth() / 2.0 ) - (fontMetrics.stringWidth(title)/2);
  			g2d.drawString(title,(int)titleX+70, 61);

			g2d.setFont(Font6);
  			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = " Report by Acme Student Systems - Software that Empowers Educators.        ";
  			g2d.drawString(ADD_LINE, 36, 578);

			g2d.setFont(Font8a);
  			fontMetrics = g2d.getFontMetrics();
    		    		int position = 36;

				// Parallel to columnPosition; both hold 12 entries, which the header loop's bound
				// of 12 relies on.
				String[] columnHeader = {
			"Name",
			"GD",
			"SID",
			"Homeroom",
			"Date",
			"OTIME",
			"ITIME",
			"Type",
			"Excused",
			"Code",
			"Reason",
			"School" };
			int[] columnPosition = {
			36,		//Name
			146,		//GD
			186,		//SID
			236,		//Homeroom
			312,		//Date
			360,		//OTIME
			400,		//ITIME
			440,		//Type
			480,		//Excused
			530,		//Code
			570,		//Reason
			700};		//School


			//Draw and label: Table Column 1 Line 1
			g2d.drawLine(36,72,764,72);

			for(int l = 0; l<12;l++)
			{
			g2d.drawString(columnHeader[l],columnPosition[l],82);
			}

			//Draw and label: Table Line 2
			g2d.drawLine(36,87,764,87);

			g2d.setFont(this.Font7);
			g2d.setPaint(Color.black);

			// Rows start at y 100 and step 10, so a full page of 45 rows ends at y 540.
			int linePosition = 100;
			int counter = 0;
			int pageBreak = 0;
			// Page index 2 starts at record 90.
			if(thisPage >= 1)
			counter = 45*thisPage;
			Vector temphistory = new Vector();
			Vector temphistoryagain = new Vector();
			for(int r = counter; r < historyVec.size();r++)
			{
				temphistory = (Vector) historyVec.elementAt(r);
				temphistoryagain = (Vector) temphistory.elementAt(0);

				pageBreak = pageBreak + 1;
				// Stops after 45 rows so the next page picks up where this one ends.
				if(pageBreak > 45) break;

				g2d.drawString(temphistoryagain.elementAt(0).toString(),columnPosition[0],linePosition);
				g2d.drawString(temphistoryagain.elementAt(1).toString(),columnPosition[1],linePosition);
				g2d.drawString(temphistoryagain.elementAt(2).toString(),columnPosition[2],linePosition);
				g2d.drawString(temphistoryagain.elementAt(3).toString(),columnPosition[3],linePosition);
				g2d.drawString(temphistoryagain.elementAt(4).toString(),columnPosition[4],linePosition);
				g2d.drawString(temphistoryagain.elementAt(5).toString(),columnPosition[5],linePosition);
				g2d.drawString(temphistoryagain.elementAt(6).toString(),columnPosition[6],linePosition);
				g2d.drawString(temphistoryagain.elementAt(7).toString(),columnPosition[7],linePosition);
				g2d.drawString(temphistoryagain.elementAt(8).toString(),columnPosition[8],linePosition);
				g2d.drawString(temphistoryagain.elementAt(9).toString(),columnPosition[9],linePosition);
				g2d.drawString(temphistoryagain.elementAt(10).toString(),columnPosition[10],linePosition);
				// The School column shows element 16; elements 11 to 15 are not drawn.
				g2d.drawString(temphistoryagain.elementAt(16).toString(),columnPosition[11],linePosition);

				// Every second record overall gets a light green band from its baseline to the
				// next baseline, which lies under the next row's text, drawn after it.
				if((r + 1)%2 == 0)
				{
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0,linePosition,(int) pageFormat.getImageableWidth()+106,10);
					g2d.setPaint(Color.black);
				}

				linePosition = linePosition + 10;
			}

  			// The Book asks only for indices below pageCount, so this normally returns
  			// PAGE_EXISTS.
  			if(thisPage >= pageCount)
  			return Printable.NO_SUCH_PAGE;
  			else
			return Printable.PAGE_EXISTS;
	}
		/**
		 * Date and time three seconds ahead, as "MM/dd/yyyy" plus a 12-hour "hh:mm:ss" with no
		 * AM/PM marker; the spaces around the time pattern leave two spaces between date and time.
		 */
		private String currentSystemDate()
		{
			 	String repdate = null;
				String reptime = null;

                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();

                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";
				String currtime = null;
				String currdate = null;
                GregorianCalendar realDate = new GregorianCalendar();
                realDate.add(Calendar.SECOND, 3); /* Adds 3 seconds to the time. */

                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());

                repdate = currdate+" "+currtime ;

				return repdate;
		}
       }
   }

}
