/*
 * Exports sponsor rows for one school year and district to a fixed-width text file, then zips that
 * file. A small modal dialog offers a school-year list and a district list, both filled when the
 * dialog is built. Process opens a save chooser, and createFile runs one parameterized query
 * ordered by school. For each row it writes a type 01 record, an optional 02, a type 03, and
 * optional 04 and 05 records. The optional records are gated by flags that the checkFor methods
 * set from the shared result set field. Padding helpers force every field to its exact width, so
 * each record comes out the same length.
 */
package pams.sis;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.misczipFile;

public class siTransmitSPS extends JDialog   {

  private final String VERSION = "v09.25.06JM";
  /**
   * Current sponsor cursor, shared between createFile and the checkFor methods, which read it
   * directly instead of taking it as a parameter.
   */
  ResultSet rs;
  JPanel mainPanel = new JPanel();
  /**
   * Filled by createJPanel; index 0 holds the combos, 1 the instruction line, 2 the buttons.
   */
  JPanel[] panel = new JPanel[3];
  JLabel[] label = new JLabel[3];
  String[] labelName = {"School Year:", "District:", "Select School Year and District. Then choose Process to save File."};
  private PAMSComboBox schoolYearC, districtC;
  private String schoolYear;
  GridLayout gridLayout = new GridLayout(3,1);
  private Statement stmt;
  private JFileChooser chooser = new JFileChooser();
  private int screenHeight;
  private int screenWidth = 0;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Color yellow = new Color(250, 251, 206),
                green = new Color(139, 229, 184);
  private miscButton 	processButton		= new miscButton("Process"),
						closeButton		= new miscButton("Close");


  public siTransmitSPS(Frame frame, String title, boolean modal) { 
    super(frame, title, modal);
	try {
		// The statement must exist before createJPanel(0) runs, because getDistricts queries
		// through it.
		getStatement();
		setScreenDisplay();
		mainPanel.setLayout(gridLayout);
		for (byte i = 0; i < 3; i++) {
			mainPanel.add(createJPanel(i));
		}
		getContentPane().add(mainPanel);
		// Listeners are attached before setVisible, since a modal dialog blocks in setVisible
		// until it is closed.
		processButton.addActionListener(new ActionListener() {

		  public void actionPerformed(ActionEvent e) {
			chooser.setCurrentDirectory(new File("defaultFile.exp"));
			// Proposes SPS001 as the file name; the file is only written when the user approves
			// the save dialog.
			chooser.setSelectedFile(new File("SPS001"));
			chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
			int result = chooser.showSaveDialog(mainPanel);
			if(result == JFileChooser.APPROVE_OPTION) createFile();
		  }
		} );
		closeButton.addActionListener ( new ActionListener() {
			public void actionPerformed( ActionEvent e ) { closeButton_actionPerformed( e );	}	} );

		// This repositions the dialog relative to the owner frame, replacing the location from
		// setScreenDisplay but keeping its 425 by 180 size.
		setLocationRelativeTo( frame );
		setVisible(true);
    }
    catch (Exception ex) {
		ex.printStackTrace();
	}
  }

  public String getVersion() { return VERSION; }

  /**
   * On failure the error is only shown, stmt stays null, and the later district query fails.
   */
  public void getStatement() {
	try { stmt = PAMSFrame.getConnection().createStatement();	}
	catch(SQLException e) { showErrorDialog("Error!","Error Creating Statement!\n"+e); }
  }

  public void setScreenDisplay() {
    screenHeight = (int)tk.getScreenSize().getHeight();
    screenWidth = (int)tk.getScreenSize().getWidth();
    // Places the dialog 10 pixels from the right edge and 35 from the bottom; on a 1280x1024
    // screen the origin is (845, 809).
    setBounds(screenWidth-425-10,screenHeight-180-35,425,180);
  }

  /**
   * Index 0 builds the year and district row, 1 the instruction row, and any other index the
   * button row. getYears must run before getDistricts because it sets schoolYear, which the
   * district query uses.
   */
  public JPanel createJPanel(int i) {
	panel[i] = new JPanel();
	if(i<1) {
		panel[i].setBackground(green);
		panel[i].add(createJLabel(i));
		schoolYearC = getYears();
		panel[i].add(schoolYearC);
		// Label index 1 is the District caption, placed inside the first panel next to its combo.
		panel[i].add(createJLabel(1));
		districtC = getDistricts();
		panel[i].add(districtC);
	}
	else if(i<2) {
		panel[i].setBackground(green);
		panel[i].add( createJLabel( 2 ) );
	}
	else {
		panel[i].setBackground(yellow);
		panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
		panel[i].add(processButton);
		panel[i].add(closeButton);
	}
	return panel[i];
  }

  public JLabel createJLabel(int i) {
	label[i] = new JLabel( labelName[i]);
	return label[i];
  }

//****************************Create SPS Data File****************************
private void createFile(){
	try {
		// An empty district list, for example when the query found no districts, leaves no
		// selection and ends the export here.
		if(districtC.getSelectedItem() == null) {
			showErrorDialog("Alert", "No District Selected");
			return;
		}
		String fileName = chooser.getSelectedFile().getPath();
		// The FileWriter creates or truncates the chosen file before any row is read.
		FileWriter myFile = new FileWriter(fileName);
		File outPut = new File(fileName);
		outPut.createNewFile();
		if(!outPut.isFile())
			showErrorDialog("Alert","FILE EXPORT FAILED");

		String year = schoolYearC.getSelectedItem().toString();
		String district = districtC.getSelectedItem().toString();

		PrintWriter pw = new PrintWriter(myFile);

		String select =
			"SELECT * " +
			"FROM SPONSOR " +
			"WHERE SPYEAR = ? " +
			"AND SPDISTRICT = ? " +
			"ORDER BY SPSCHOOL";
		try {
			PreparedStatement ps = stmt.getConnection().prepareStatement(select);
			ps.setString(1, year);
			ps.setString(2, district);
			rs = ps.executeQuery();
			// Flags are reset for each sponsor so one school's optional records never carry over
			// to the next.
			while (rs.next()) {
				has_programs = false;
				has_grades = false;
				has_email = false;

				// Record order per sponsor is fixed: 01, then 02 if any grade is set, 03 always,
				// 04 if programs are present, 05 if an email is present.
				pw.println(recType01(rs));

				checkForGrades();

				checkForPrograms();

				checkForEmail();
				if(has_grades) pw.println(recType02(rs));
				pw.println(recType03(rs));
				if(has_programs) pw.println(recType04(rs));
				if(has_email) pw.println(recType05(rs));
			}
			rs.close();
			ps.close();
		}
		catch(SQLException e) {
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		finally { select=null; rs=null; }

		JOptionPane.showMessageDialog(this, fileName+" Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);

		// The writer is flushed and closed before zipping, so the zip reads the complete file.
		pw.flush( );
		pw.close( );
		misczipFile.zip(fileName);
	}
	catch(IOException e) { showErrorDialog("IO Exception", "Exception: " + e);}
}

//******************************Record Type 01********************************

private String recType01(ResultSet rs) {
	// Builds the main sponsor record. The common 18-character header is SPS, a 4-digit year, two
	// 3-digit district fields, a 3-digit school and the 2-digit type. The body fields total 282
	// characters, 51 of them trailing blanks, giving 300 in all.
	StringBuffer sponsorData = new StringBuffer("");
	String value = "";

	try {
		sponsorData.append("SPS");
		sponsorData.append(getSessionYear(rs.getString("spyear")));
		sponsorData.append(padZeroes( rs.getString("spdistrict"),3 ));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spschool"), 3));
		sponsorData.append("01");
		sponsorData.append(padString(rs.getString("spname"), 46));
		sponsorData.append(padString(rs.getString("sppaddress1"), 35));
		sponsorData.append(padString(rs.getString("sppcity"), 25));
		sponsorData.append(padZeroes(rs.getString("sppzip"), 5));
		sponsorData.append(padString(rs.getString("sppzip4"),4));
		sponsorData.append(padString(rs.getString("spmaddress1"), 35));
		sponsorData.append(padString(rs.getString("spmcity"), 25));
		sponsorData.append(padZeroes(rs.getString("spmzip"), 5));
		sponsorData.append(padString(rs.getString("spmzip4"),4));
		sponsorData.append(padString(rs.getString("spstate"),2));
		sponsorData.append(padZeroes(rs.getString("spphone1"),3));
		sponsorData.append(padZeroes(rs.getString("spphone2"),7));
		sponsorData.append(padString(rs.getString("sppextension"), 4));
		sponsorData.append(padString(rs.getString("spareafax"), 3));
		sponsorData.append(padString(rs.getString("spfax"), 7));
		// A closed date of 2004-06-30 becomes 06302004; a null date becomes eight blanks.
		sponsorData.append(padYearString(rs.getString("spclosed"), 8));
		sponsorData.append(padZeroes(rs.getString("spcounty"),2));
		sponsorData.append(padZeroes( rs.getString( "spicode" ),1 ));
		sponsorData.append(padZeroes( rs.getString( "spifund" ),1 ));
		// Only an exact uppercase Y is kept; y, null or anything else is written as N.
		value = padString( rs.getString( "sptuition" ),1 );
		if( !value.equals("Y") ) value = "N";
		sponsorData.append( value );

		// A null or blank religious code pads to 00 and is then written as 01.
		value = padZeroes( rs.getString( "spreligious" ),2 );
		if( value.equals("00") ) value = "01";
		sponsorData.append( value );

		sponsorData.append(padZeroes(rs.getString("spcongress"),1));
		sponsorData.append(padZeroes(rs.getString("spitype"),2));
		sponsorData.append(padZeroes(rs.getString("spbuspartner"),2));

		// Upper-casing first means y is accepted as Y; a null value pads to 0 and becomes N.
		value = padZeroes( rs.getString("spcitylimits"),1 ).toUpperCase();
		if( !value.equalsIgnoreCase("Y") ) value = "N";
		sponsorData.append(value);

		sponsorData.append(padString(" ",51));
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
	return sponsorData.toString();
}

//*************************Record Type 02**************************************

private String recType02(ResultSet rs) {
	// Builds the grade record: 20 two-character slots, a 1-character pattern code and 241 blanks
	// after the 18-character header, 300 in all. A set grade writes its code in its own slot and
	// an unset grade writes two blanks, so positions never shift.
	StringBuffer sponsorData = new StringBuffer("");
	try {
		sponsorData.append("SPS");
		sponsorData.append(getSessionYear(rs.getString("spyear")));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spschool"), 3));
		sponsorData.append("02");

		// A null column is treated as not set.
		if("Y".equals(rs.getString("spgr1"))) sponsorData.append("01");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr2"))) sponsorData.append("02");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr3"))) sponsorData.append("03");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr4"))) sponsorData.append("04");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr5"))) sponsorData.append("05");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr6"))) sponsorData.append("06");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr7"))) sponsorData.append("07");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr8"))) sponsorData.append("08");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr9"))) sponsorData.append("09");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr10"))) sponsorData.append("10");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr11"))) sponsorData.append("11");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr12"))) sponsorData.append("12");
		else sponsorData.append (padString(" ",2));

		// Two slots between grade 12 and the next code are always blank.
		sponsorData.append (padString(" ",2));
		sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgrpkinf"))) sponsorData.append("15");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgrpkse"))) sponsorData.append("20");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgrpk"))) sponsorData.append("24");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr0"))) sponsorData.append("25");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgrse"))) sponsorData.append("35");
		else sponsorData.append (padString(" ",2));

		if("Y".equals(rs.getString("spgr15"))) sponsorData.append("40");
		else sponsorData.append (padString(" ",2));

		sponsorData.append(padString(rs.getString("sporgpatterncode"), 1));
		sponsorData.append(padString(" ",241));
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
	return sponsorData.toString();
}

//*******************************Record Type 03********************************

private String recType03(ResultSet rs) {
	// Facility type in 40 characters plus 242 blanks keeps the record at 300 characters.
	StringBuffer sponsorData = new StringBuffer("");
	try {
		sponsorData.append("SPS");
		sponsorData.append(getSessionYear(rs.getString("spyear")));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spschool"), 3));
		sponsorData.append("03");
		sponsorData.append(padString(rs.getString("spfacilitytype"), 40));
		sponsorData.append(padString(" ",242));
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
	return sponsorData.toString();
}

//*******************************Record Type 04********************************

private String recType04(ResultSet rs) {
	// Programs text is cut or padded to 80 characters; with 202 blanks the record is 300
	// characters.
	StringBuffer sponsorData = new StringBuffer("");
	try {
		sponsorData.append("SPS");
		sponsorData.append(getSessionYear(rs.getString("spyear")));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spschool"), 3));
		sponsorData.append("04");
		sponsorData.append(padString(rs.getString("spprograms"), 80));
		sponsorData.append(padString(" ",202));
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
	return sponsorData.toString();
}

//*******************************Record Type 05********************************

private String recType05(ResultSet rs) {
	// Principal email is cut or padded to 100 characters; with 182 blanks the record is 300
	// characters.
	StringBuffer sponsorData = new StringBuffer("");
	try {
		sponsorData.append("SPS");
		sponsorData.append(getSessionYear(rs.getString("spyear")));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spdistrict"), 3));
		sponsorData.append(padZeroes(rs.getString("spschool"), 3));
		sponsorData.append("05");
		sponsorData.append(padString(rs.getString("spprincemail"), 100));
		sponsorData.append(padString(" ",182));
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
	return sponsorData.toString();
}

//*******************************************************************************

private void checkForPrograms() {
	check = null;
	int l = 0;
	try {
		// A value that is only whitespace trims to length 0 and counts as no programs.
		check = rs.getString("spprograms");
		if(check != null){
			check = check.trim();
			l = check.length();
			if(l == 0)
				check = null;
		}

		if( check != null) has_programs = true;
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
}

//*******************************************************************************

private void checkForEmail() {
	// Leaves has_email false when the column is null or blank; the flag is also printed to
	// standard output.
	try {
		check = rs.getString("spprincemail");
		has_email = check != null && check.trim().length() > 0;
		System.out.println("email: " + has_email);
	}
	catch(SQLException e) {	showErrorDialog("SQL Check For Email Exception", "Exception: " + e);	}
}

//*******************************************************************************

private void checkForGrades() {
	// Reads the same 18 grade columns that recType02 writes; any single exact Y sets has_grades,
	// so a sponsor with no grades gets no 02 record.
	check = null;
	try {
		if("Y".equals(rs.getString("spgr1"))) check = "Yes";
		if("Y".equals(rs.getString("spgr2"))) check = "Yes";
		if("Y".equals(rs.getString("spgr3"))) check = "Yes";
		if("Y".equals(rs.getString("spgr4"))) check = "Yes";
		if("Y".equals(rs.getString("spgr5"))) check = "Yes";
		if("Y".equals(rs.getString("spgr6"))) check = "Yes";
		if("Y".equals(rs.getString("spgr7"))) check = "Yes";
		if("Y".equals(rs.getString("spgr8"))) check = "Yes";
		if("Y".equals(rs.getString("spgr9"))) check = "Yes";
		if("Y".equals(rs.getString("spgr10"))) check = "Yes";
		if("Y".equals(rs.getString("spgr11"))) check = "Yes";
		if("Y".equals(rs.getString("spgr12"))) check = "Yes";
		if("Y".equals(rs.getString("spgrpkinf"))) check = "Yes";
		if("Y".equals(rs.getString("spgrpkse"))) check = "Yes";
		if("Y".equals(rs.getString("spgrpk"))) check = "Yes";
		if("Y".equals(rs.getString("spgr0"))) check = "Yes";
		if("Y".equals(rs.getString("spgrse"))) check = "Yes";
		if("Y".equals(rs.getString("spgr15"))) check = "Yes";

		if( check != null) has_grades = true;
	}
	catch(SQLException e) {	showErrorDialog("SQL Exception", "Exception: " + e);	}
}

//***********************************************************************************************

private String getSessionYear(String year) {
	// Keeps the first two characters of the stored year and prefixes 20, so 0506 gives 2005. The
	// year needs at least two characters for the substring.
	year = "20" + year.substring(0,2);
	return padZeroes(year, 4);
}

//*********************************************************************************************

  private String padZeroes(String aString, int pad) {
	int indexn;
	if(aString == null)
		aString = "0";
	// The text null is matched anywhere in the value, not only as the whole value.
	indexn = aString.indexOf("null",0);
	if (indexn != -1)
		aString = "0";

	aString = aString.trim();

	if( aString.length() != pad ) {
		if( aString.length() < pad ) {
	  		while(aString.length() < pad)
            	aString = "0" + aString;
		}
		else
	   		aString = aString.substring(0,pad);
	}
	return aString;
   }


//************************************************************************************************

  private String padString(String aString, int pad) {
	int indexn;
	if(aString == null)
		aString = "";
	if(aString != null) {
		indexn = aString.indexOf("null",0);
		if (indexn != -1)
			aString = "";
		aString = aString.trim();
	}
	if( aString.length() != pad ) {
		if( aString.length() < pad ) {
	  		while(aString.length() < pad)
            	aString = aString + " ";
		}
		else
	   		aString = aString.substring(0,pad);
	}
	return aString;
  }

//**************************************************************************************************

  private String padYearString(String aString, int pad) {
	String yyyy, mm, dd;
	if(aString == null)
		aString = "";
	else {
		// A non-null value shorter than ten characters makes these substrings throw.
		yyyy = aString.substring(0, 4);
		mm = aString.substring(5, 7);
		dd = aString.substring(8, 10);
		aString = mm + dd + yyyy;
	}
   	if( aString.length() != pad ) {
		if( aString.length() < pad ) {
	  		while(aString.length() < pad)
            	aString = aString + " ";
		}
		else
	   		aString = aString.substring(0,pad);
	}
   	return aString;
   }

//***************************************************************************************************

   private PAMSComboBox getYears() {
      PAMSComboBox tempBox = new PAMSComboBox();
      GetCurrYear getCurrYear = new GetCurrYear();
      schoolYear = getCurrYear.getDate();

      // Build "YYNN" school years starting twelve years before the current one
      int lastyr = Integer.parseInt(schoolYear.substring(0,2));
      // Adding 100 before subtracting keeps lastyr non-negative for years below 12; the wrap
      // inside the loop brings it back under 100.
      if(lastyr<12) lastyr+=100;
      lastyr-=12;
      for(int yearIndex=0; yearIndex<15; yearIndex++) {
              if (lastyr>=100) lastyr-=100;
              String stuyear = Integer.toString(lastyr);
              int yearLen = stuyear.length();
              for(int padIndex=yearLen; padIndex<2; padIndex++) {
                  stuyear="0"+stuyear;
              }
              int nextyr = lastyr+1;
              if (nextyr>=100) nextyr-=100;
              String stunyear = Integer.toString(nextyr);
              yearLen = stunyear.length();
              for(int padIndex=yearLen; padIndex<2; padIndex++) {
                  stunyear="0"+stunyear;
              }
              stuyear = stuyear+stunyear;
              tempBox.addItem(stuyear);
              lastyr++;
          }
          PAMSComboBox tempBox2 = new PAMSComboBox();
          int num = tempBox.getItemCount();
          num--;

          for(int boxIndex=num;boxIndex>0;boxIndex--) {
              tempBox.setSelectedIndex(boxIndex);
              tempBox2.addItem(tempBox.getSelectedItem());
          }

          // Selects the current year as returned by GetCurrYear, which the pairs match when it
          // uses the same YYNN form.
          tempBox2.setSelectedItem(schoolYear);
          return tempBox2;
  }

//***************************************************************************************

  public PAMSComboBox getDistricts(){
      PAMSComboBox tempBox = new PAMSComboBox();
	      ResultSet rs;
      // Districts come from the current school year in schoolYear, not from the year later chosen
      // in the combo.
      String select = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '" + schoolYear +  "' ORDER BY spdistrict";

	      try {
		  rs = stmt.executeQuery(select);
		  // When the query returns no rows, reading from the empty cursor raises an SQLException
		  // that is swallowed, leaving the box empty.
		  rs.first();
		  do {
	      tempBox.addItem(rs.getString("spdistrict"));
		  }
		  while (rs.next());
	      }
	      catch(SQLException sqle) {}
	      return tempBox;
  }

  private void showErrorDialog( String title, String message ) {
	JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE );
  }

  void closeButton_actionPerformed(ActionEvent e) {
        cleanup();
        dispose();
  }

  /**
   * Closes the shared statement and drops the dialog's references; stmt is nulled even if closing
   * fails.
   */
  protected void cleanup() {
    try { stmt.close();	} catch(SQLException e) {	} finally { stmt = null; }
    chooser = null;
    mainPanel = null;
    panel = null;
    label = null;
    labelName = null;
    gridLayout = null;
    tk = null;
    yellow = null;
    green = null;
    processButton = null;
    closeButton = null;
  }

  /**
   * Per-sponsor flags set by the checkFor methods and read by createFile to decide which optional
   * records to write.
   */
  boolean has_email = false, has_programs = false, has_grades = false;
  /**
   * Scratch value shared by the checkFor methods; only whether it is null or blank matters.
   */
  String check = new String( "" );

}
