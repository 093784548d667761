package pams.misc;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class miscPrintDisasterStuSchedules extends JDialog
{
	PAMSComboBox fromSchoolC;

	private TimeCounter printCopyCount = new TimeCounter(0,60,false);
	private Color panelbg = new Color(102,153,153);
	public Color lightGreenColor = new Color(204, 255, 204);
	private Color yellowColor = new Color(250,251,206);

	private ResultSet StudentQuery = null;
	private ResultSet myRS6 = null;
	private ResultSet myRS7 = null;
	private ResultSet studentQuery = null;
	private ResultSet rs = null;
	private java.sql.Statement stmt;
	private boolean showsetupdialBool = true;
	private boolean showlockerBool = true;
	private JTextArea messageArea = new JTextArea("");
	private JDialog indiPrintOptions = new JDialog();

	public static String schoolNumberS = "";
	private String print1, print2, print3, print4;
	private String StudentMessage = "";
	public static String mainSID = "";
	PAMSComboBox semeC;
	private boolean hasKP = false;
	private String thisSchool = "";
	public String useSemeS = "02";
	String mainSeme = "02";

	String locknumS = ""; // locker number to print...from single student print
	String lockcomboS = "";
	JCheckBox lockerinfoCB = new JCheckBox("",false);
	PAMSLabel lockerLabel = new PAMSLabel("LOCKER NUMBER/COMBINATION","",false,false);

	String myDistrictS = "";
	String schoolYear = "";

	private String backupPrint1 = "";
	private String backupPrint2 = "";
	private String backupPrint3 = "";
	private String backupPrint4 = "";

//------------------------------------------------------------------------------------------------------------------------------------------------------------
		private void DisplayIndividualPrintOptions()
		{
			// When showsetupdialBool is false this method returns before anything is loaded or
			// shown.
			if (!showsetupdialBool) { return; } // bail out...do not show options dialog to adjust single student print

			getOptions(true); // get anything that needs to be pre-loaded

		//Set up the dialog with a fixed size and position
			indiPrintOptions.setTitle("Individual Print Setup miscPrintDisasterStuSchedules.java "+getVersion());
			indiPrintOptions.getContentPane().setBackground(panelbg);
			indiPrintOptions.getContentPane().setLayout(null);
			indiPrintOptions.setBounds(100, 200, 550, 270);

		//Initialize this
			PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","",false,false);
			messageArea.setText("");
			messageArea.setLineWrap(true);
			messageArea.setWrapStyleWord(true);
			messageArea.setBackground(yellowColor);

			PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:","",false,false);
			printCopyCount.currentTextField.setText("   01");
			// These static counters are what the print button reads for the copy count, so they
			// are reset to one copy here along with the visible text.
			TimeCounter.MinuteCount = 01;
			TimeCounter.HourCount = 0;

		//Place initialized items on the dialog
			messageLabel.setBounds(15, 10, 400, 17);
			messageArea.setBounds(10, 30, 500, 100);
			indiPrintOptions.getContentPane().add(messageLabel);
			indiPrintOptions.getContentPane().add(messageArea);

			copyLabel.setBounds(15,190,200,17);
			printCopyCount.setBounds(20,210,100,25);
			indiPrintOptions.getContentPane().add(copyLabel);
			indiPrintOptions.getContentPane().add(printCopyCount);

		//create seme combo
			PAMSLabel semeLabel = new PAMSLabel("SEME:","",false,false);
			Vector semeV = new Vector(1,1);
			semeV.addElement("02");
			semeV.addElement("04");
			semeC = new PAMSComboBox(semeV);
			semeC.setToolTipText("Select number of semesters you have");
			semeC.setBackground(lightGreenColor);
			// The combo starts on mainSeme; if that is not one of the listed items the selection
			// is left as it is.
			useSemeS = mainSeme;
			try
			{
				semeC.setSelectedItem(useSemeS);
			}
			catch(Exception setSemeEx){}
			semeC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					String semeS = "02";
					// Any null or blank selection leaves the default "02" in place.
					useSemeS = "02"; // default
					try
					{
						semeS = (String)semeC.getSelectedItem();
					}
					catch(Exception selYrEx) {}
					if (semeS==null) { semeS = ""; }
					semeS = semeS.trim();
					if (!semeS.equals("")) { useSemeS = semeS; }
				}
			});
			semeLabel.setBounds(175,190,50,17);
			semeC.setBounds(175,210,50,25);
			indiPrintOptions.getContentPane().add(semeLabel);
			indiPrintOptions.getContentPane().add(semeC);

		// locker
        lockerLabel.setText("LOCKER INFO");
        lockerLabel.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setBounds(237,190,20,20);
        lockerLabel.setBounds(257,190,80,17);
        lockerinfoCB.setBackground(panelbg);
        // The locker controls are added to the dialog only when showlockerBool is set.
        if (showlockerBool)
        {
        	indiPrintOptions.getContentPane().add(lockerLabel);
        	indiPrintOptions.getContentPane().add(lockerinfoCB);
		}

		//Place this button at the bottom of the frame
			PAMSKeyButton schedPrintButton = new PAMSKeyButton("Print","Print Schedules");
			PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel","Do Not Print...  Return to Schedule");
			schedPrintButton.setBounds(370, 190, 90, 21);
			cancelButton.setBounds(370, 215, 90, 21);

			schedPrintButton.addActionListener(new ActionListener()
			{ public void actionPerformed(ActionEvent ae) {

				// Cleared on every press so locker values from an earlier print never carry over
				// when the box is unchecked or nothing is found.
				locknumS = ""; // initialize
				lockcomboS = "";
				// get locker number
				if (lockerinfoCB.isSelected())
				{
					PreparedStatement lPS = null;
					ResultSet lRS = null;
					try
					{
						String lockS = "select stlockernum, stlockercombo  from stu0001 where "+
										"styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
						lPS = PAMSFrame.getConnection().prepareStatement(lockS);
						lPS.setString(1,schoolYear);
						lPS.setString(2,myDistrictS);
						lPS.setString(3,schoolNumberS);
						lPS.setString(4,mainSID);
						System.out.println("query to get locker info for single stu print is:  "+lPS.toString());
						lRS = lPS.executeQuery();
					}
					catch(Exception getlockforsingle)
					{ System.out.println("exception getlockforsingle is:  "+getlockforsingle); }
					try
					{
						// first() needs a scrollable result set; if the query failed lRS is null
						// and no locker info is filled in.
						if (lRS!=null && lRS.first())
						{
							String tnumS = "";
							String tcombS = "";
							do
							{
								tnumS = lRS.getString("stlockernum");
								tcombS = lRS.getString("stlockercombo");
								if (tnumS==null) { tnumS = ""; }
								tnumS = tnumS.trim();
								if (tcombS==null) { tcombS = ""; }
								tcombS = tcombS.trim();
								// The first row with either a number or a combination wins; rows
								// with both blank are skipped.
								if (!tnumS.equals("") || !tcombS.equals(""))
								{
									locknumS = tnumS;
									lockcomboS = tcombS;
									break;
								}
							}
							while (lRS.next());
						}
					}
					catch(Exception readlocksingle)
					{ System.out.println("exception readlocksingle is: "+readlocksingle); }
					// Each close has its own catch so a null or failed result set does not stop
					// the statement from being closed.
					try { lRS.close(); lRS = null; } catch(Exception closelRS){}
					try { lPS.close(); lPS = null; } catch(Exception closelPS){}
				} // done reading db for locker...only if selected

				setOptions(true);

				// The spinner's minute field holds the ones digit and its hour field the tens
				// digit, so 1 and 2 give 12 copies; zero in both prints nothing.
				int CopyCount = (TimeCounter.HourCount*10) + TimeCounter.MinuteCount;

				for (int p=0; p<CopyCount; p++) // print the requested number of copies
				{
					// The message is read again before each copy so every pass prints the text
					// currently in the area.
					StudentMessage = messageArea.getText();
					printB_actionPerformed(ae); // call 'real' student schedule print procedure/method

			// restore the print values for the next copy
					print1 = backupPrint1;
					print2 = backupPrint2;
					print3 = backupPrint3;
					print4 = backupPrint4;
				} // end of For loop

			}}); // end of print button


			cancelButton.addActionListener(new ActionListener() // adjustable print dialog cancel button
			{ public void actionPerformed(ActionEvent ae) {

				indiPrintOptions.dispose();

			}});

		//Place the button on this dialog
			indiPrintOptions.getContentPane().add(schedPrintButton);
			indiPrintOptions.getContentPane().add(cancelButton);

		// show the new indi print options dialog
			indiPrintOptions.show();

		// Read previously stored student message AND # OF COPIES to print text file, display changed print copy count
			getMessage();
			String FileName = "txt/miscSchedPrintOpts.txt";
			try
			{
			//Open a file using a file stream
				FileInputStream inFile = new FileInputStream(FileName);
			//Get the number of bytes we expect to read from the stream
				int inBytes = inFile.available();
			//Create an array of bytes to hold what we read
				byte[] inBuf = new byte[inBytes];
			//Tell the stream to read up to inBytes in the byte array.
				inFile.read(inBuf, 0, inBytes);
			//Pass the inBuf as a byte array to a string constructor and create a string
				String formattedText = new String(inBuf);

				// The options file holds the copy count before the first '|'; with no '|' indexOf
				// returns -1, substring throws and the defaults set above stay in place.
				int indexLine = formattedText.indexOf('|', 0);
				String count = formattedText.substring(0, indexLine);
				// The last character of the saved count becomes the ones digit and everything
				// before it the tens digit, so "12" sets 2 and 1; a count with no leading digits
				// leaves an empty string, parseInt throws and the catch below logs it.
				String FirstCount = count.substring(count.length()-01, count.length());
				String SecondCount = count.substring(0, count.length()-01);
				printCopyCount.currentTextField.setText(count);
				TimeCounter.MinuteCount = Integer.parseInt(FirstCount);
				TimeCounter.HourCount = Integer.parseInt(SecondCount);

			//Close the file
				inFile.close();

			}
			catch(Exception exc)
			{ System.out.println("unable to access setup file2:  "+ FileName); }


		} // end of method DisplayIndividualPrintOptions ()
	//------------------------------------------------------------------------------------------------------------------------------------------------------------
		void getMessage() // reads in the student schedule message from an appropriate text file
		{
			String messagePATH = "txt/miscSchedPrintMsg.txt";  // prefilled message text file...no quotes

			try
			{
				File file = new File(messagePATH);
				// The buffer is sized from the file length in bytes; chars_read stops the string
				// at the characters actually read.
				int fileSizeI = (int) file.length();
				int chars_read = 0;
				FileReader in = new FileReader(file);
				char[] data = new char[fileSizeI];
				// ready() can go false before the end of the file, so the loop may stop early and
				// load only part of the message.
				while (in.ready())
				{   chars_read += in.read(data, chars_read, fileSizeI-chars_read);  }

				in.close();
				messageArea.setText(new String(data, 0, chars_read));

			}
			catch (IOException e)
			{
				// if this fails, the message is just not loaded
				System.out.println(e);
			}

		} // end of method getMessage
	//------------------------------------------------------------------------------------------------------------------------------------------------------------
			void saveMessage() // saves student schedule message into appropriate text file
			{
				String messagePATH = "txt/miscSchedPrintMsg.txt";  // prefilled message text file...no quotes
				try
				{
					FileWriter fw = null;
					fw = new FileWriter(messagePATH);
					// Overwrites the whole message file with the current text; an IOException is
					// logged and also shown to the user.
					fw.write(messageArea.getText(), 0, messageArea.getText().length());
					fw.close();
				}
				catch (IOException ioe)
				{
					System.out.println(ioe);

			// inform user error was encountered
			JOptionPane opt = new JOptionPane("Unable to save message changes...Contact PAMS "+ioe);
	        JDialog d = opt.createDialog(this, "IOError");
            d.setVisible(true); // ok

				}

			} // end of method saveMessage
//----------------------------------------------------------------------------------------------------
	private PAMSComboBox loadSchoolComboBox() {

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select spschool,spname from sponsor where spyear = ? " +
							 "and spdistrict = ? order by spschool";

		try {
			PreparedStatement schoolPS = stmt.getConnection().prepareStatement(querystrSQL,
							 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, myDistrictS);
			rs = schoolPS.executeQuery();
			// A blank first entry lets the combo show no school.
			tempBox.addItem("   ");
			// The non short-circuit '&' means next() always runs; when rows exist the cursor is
			// put back before the first so the loop below still reads the first row.
			if (!rs.next() & schoolYear != null ) {

				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  "+
								 "For District "+myDistrictS+".";
				showErrorDialog("No Record Found", message);
			}
			else
				rs.beforeFirst();

			while (rs.next()) {
				String num = rs.getString("spschool");
				String name = rs.getString("spname");
				// trim the values
				if (num!=null) { num = num.trim(); } else { num = ""; }
				if (name!=null) { name = name.trim(); } else { name = ""; }

				tempBox.addItem(num + " " + name);
				// The entry matching schoolNumberS is preselected; its text is the trimmed number
				// and name joined by one space.
				if (num.equals(schoolNumberS)) {
					tempBox.setSelectedItem(num + " " + name);
				}
			} //while

			rs.close();
		}
		catch (SQLException e) {

			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}

		//with hasKP, lock the combo box unless this is school 700
		if (hasKP & !schoolNumberS.equals("700") ) {
			tempBox.setEnabled(false);
		}

		return tempBox;
	} // end of loadSchoolComboBox()
//----------------------------------------------------------------------------------------------------
	private PAMSComboBox loadDistrictComboBox() {

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select distinct spdistrict, spschool, spname from sponsor where spyear = ? order by spdistrict";
		try {
			PreparedStatement districtPS = stmt.getConnection().prepareStatement(querystrSQL,
							 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			districtPS.setString(1, schoolYear);
			rs = districtPS.executeQuery();
			tempBox.addItem("   ");
			// first() is used here where the school loader uses next(); both rewind with
			// beforeFirst() so no row is skipped.
			if (!rs.first() & schoolYear !=null ) {
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  "+
								 "For District "+myDistrictS+".";
				showErrorDialog("No Record Found", message);
			}
			else
				rs.beforeFirst();

			while (rs.next()) {
			//grab values, trim, then display
				String num = rs.getString("spdistrict");
				String check = rs.getString("spschool");
				String name = rs.getString("spname");

				num = (num!=null ? num.trim() : "");
				check = (check!=null ? check.trim() : "");
				name = (name!=null ? name.trim() : "");

				//only list the 700 and blank school codes
				if ((check.trim()).equals("700")||(check.trim()).equals("")) {
					tempBox.addItem(num + " " + name);
				}
				if (num.equals(myDistrictS)) {
					tempBox.setSelectedItem(num + " " + name);
				}
			} //while

			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}

		//with hasKP, lock the combo box unless this is school 700
		if (hasKP & !schoolNumberS.equals("700") ) { 
			tempBox.setEnabled(false);
		}
		return tempBox;
	} // end of loadDistrictComboBox()
//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	private void showErrorDialog (String title, String message)
	{
		JOptionPane.showMessageDialog(this,
						  message,
						  title,
						  JOptionPane.ERROR_MESSAGE);
	} // end of showErrorDialog( String title, String message )
//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	void Query(String Query) // Misc  SQL statement  method
	{

		try {
			// This opens a new statement for each call rather than using the shared stmt field.
			Statement stmt = PAMSFrame.getConnection().createStatement();
			studentQuery = stmt.executeQuery(Query);
			return;
		}
		catch (SQLException e)
		{
			// Walks the whole chain of SQL exceptions so each linked error is logged, not only the
			// first.
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);

			}

		}

		return;

	} // end of method Query

	//-------------------------------------------------------------------------------------------

	void QueryTime6(String Query)
	{
		try {

			myRS6 = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
				System.out.println(message3);

			}

		}

		return;

	}

	//-------------------------------------------------------------------------------------------

	void QueryTime7(String Query)
	{
		try {

			myRS7 = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time 7: " + ex.getMessage();
				System.out.println(message3);

			}

		}

		return;

	}

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Method to load a Student

	void StudentQuery(String Query) // Student  SQL statement  method
	{

		try {

			StudentQuery = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);

			}

		}

		return;

	} // end of method StudentQuery

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
	// called by the individual print dialog

	public void printB_actionPerformed(ActionEvent e) {

	// Get the school name to be passed to the printer
			String tmpSchool = "";

	// Try to get the school number from the school combo box, else use the current school

			try { tmpSchool = fromSchoolC.getSelectedItem().toString(); } catch(NullPointerException npe) {}

			// The first three characters of the selected combo text are taken as the school
			// number, matching the "number name" entries built by loadSchoolComboBox; text shorter
			// than that falls back to schoolNumberS.
			tmpSchool = (tmpSchool.length() >= 3 ? tmpSchool.substring(0,3) : schoolNumberS);

    		String selectName = "SELECT spname FROM sponsor " +
    							"WHERE spdistrict = ? and " +
    							"spschool = ? " +
    							"and spyear = ?";

    		try {
    			PreparedStatement namePS = PAMSFrame.getConnection().prepareStatement(selectName,
    							ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    			namePS.setString(1, myDistrictS);
    			namePS.setString(2, tmpSchool);
    			namePS.setString(3, schoolYear);
    			ResultSet sName = namePS.executeQuery();
	    		// last() keeps the name from the final matching row; with no rows thisSchool keeps
	    		// its earlier value.
	    		if (sName.last()) thisSchool = sName.getString("spname");
    		}
    		catch (Exception exc) {
    			System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
    			thisSchool = "";
    		}

	// Run the print procedure

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat portrait = printJob.defaultPage();
            portrait.setOrientation(PageFormat.PORTRAIT);
            Book book = new Book();
            // The whole schedule is printed as one portrait page by the Document painter.
            book.append (new Document(), portrait, 1);
            printJob.setPageable(book);

            try {
                printJob.print();
            }
            catch (Exception PrintException) {
            	PrintException.printStackTrace();
            }

	} // end of printB_actionPerformed
}
