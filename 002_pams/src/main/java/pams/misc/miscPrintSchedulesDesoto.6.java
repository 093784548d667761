package pams.misc;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import pams.Master;

public class miscPrintSchedulesDesoto extends JDialog
{
	miscPreferences mp = null;
	DataLink dl = null;
	String lognameS = "";
	PAMSComboBox fromSchoolC;
	private Master master;
	private TimeCounter printCopyCount = new TimeCounter(0, 60, false);
	private Color panelbg = new Color(102, 153, 153);
	public Color lightGreenColor = new Color(204, 255, 204);
	private Color yellowColor = new Color(250, 251, 206);
	private ResultSet StudentQuery = null;
	private ResultSet myRS6 = null;
	private ResultSet myRS7 = null;
	private ResultSet studentQuery = null;
	private ResultSet rs = null;

	private JTextArea messageArea = new JTextArea("");
	private JDialog indiPrintOptions = new JDialog();

	public static String schoolNumberS = "";

	private String print1;
	private String print2;
	private String print3;
	private String print4;

	private String StudentMessage = "";

	public static String mainSID = "";

	PAMSComboBox semeC;
	private boolean hasKP = false;
	private String thisSchool = "";

	public String useSemeS = "02";  // value of semecombobox;
	String mainSeme = "02";
	boolean showsetupdialBool = true;
	boolean showlockerBool = true;
	String locknumS = "";
	String lockcomboS = "";
	JCheckBox lockerinfoCB = new JCheckBox("", false);
	PAMSLabel lockerLabel = new PAMSLabel("LOCKER NUMBER/COMBINATION", "", false, false);

	String myDistrictS = "";

	String schoolYear = "";
	// backup variables so printlines don't change when making copies
	// because we use printB_actionPerformed for both regular and copy version
	private String backupPrint1 = "";
	private String backupPrint2 = "";
	private String backupPrint3 = "";
	private String backupPrint4 = "";

	
	private void DisplayIndividualPrintOptions()
	{

		// When the setup dialog is turned off this method does nothing, so no print happens from
		// here.
		if (!showsetupdialBool)
		{
			return;
		}

		getOptions(true);

		indiPrintOptions.setTitle("DESOTO Individual Print Setup miscPrintSchedulesDesoto.java " + getVersion());
		indiPrintOptions.getContentPane().setBackground(panelbg);
		indiPrintOptions.getContentPane().setLayout(null);
		indiPrintOptions.setBounds(100, 200, 550, 270);

		PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)", "", false, false);
		messageArea.setText("");

		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setBackground(yellowColor);

		PAMSLabel printCopyLabel = new PAMSLabel("NUMBER OF COPIES:", "", false, false);
		printCopyCount.currentTextField.setText("   01");
		printCopyCount.MinuteCount = 1;
		printCopyCount.HourCount = 0;
		// set size
		messageLabel.setBounds(15, 10, 400, 17);
		messageArea.setBounds(10, 30, 500, 100);
		// add
		indiPrintOptions.getContentPane().add(messageLabel);
		indiPrintOptions.getContentPane().add(messageArea);

		PAMSLabel semeLabel = new PAMSLabel("SEME:", "", false, false);
		Vector semeV = new Vector(1, 1); // the comboBox's values
		semeV.addElement("02");
		semeV.addElement("04");

		semeC = new PAMSComboBox(semeV);
		semeC.setToolTipText("Select number of semesters you have");
		semeC.setBackground(lightGreenColor);
		// The dialog opens on the stored semester; if that value is not in the list the selection
		// error is ignored.
		useSemeS = mainSeme;
		try
		{
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception setSemeEx)
		{
		}
		semeC.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent ae)
			{
				// Any empty, null or failed selection falls back to "02", so useSemeS is never
				// blank.
				String semeS = "02";
				useSemeS = "02";

				try
				{
					semeS = (String) semeC.getSelectedItem();
				}
				catch (Exception selYrEx)
				{
				}

				if (semeS == null)
				{
					semeS = "";
				}
				semeS = semeS.trim();

				if (!semeS.equals(""))
				{
					useSemeS = semeS;
				}

			}
		});

		semeLabel.setBounds(175, 190, 50, 17);
		semeC.setBounds(175, 210, 50, 25);
		indiPrintOptions.getContentPane().add(semeLabel);
		indiPrintOptions.getContentPane().add(semeC);

		lockerLabel.setText("LOCKER INFO");
		lockerLabel.setToolTipText("Select to print locker number and combination");
		lockerinfoCB.setToolTipText("Select to print locker number and combination");
		lockerinfoCB.setBounds(237, 190, 20, 20);
		lockerLabel.setBounds(257, 190, 80, 17);
		lockerinfoCB.setBackground(panelbg);
		if (showlockerBool)
		{
			indiPrintOptions.getContentPane().add(lockerLabel);
			indiPrintOptions.getContentPane().add(lockerinfoCB);
		}

		PAMSKeyButton tempButton = new PAMSKeyButton("Print", "Print Schedules");
		PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Do Not Print...  Return to Schedule");
		tempButton.setBounds(370, 190, 90, 21);
		cancelButton.setBounds(370, 215, 90, 21);

		tempButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{ // begin anonymous actionPerformed
				// Locker values are cleared first so a previous student's locker never carries
				// into this print when the box is unchecked or nothing is found.
				locknumS = "";
				lockcomboS = "";

				if (lockerinfoCB.isSelected())
				{
					PreparedStatement lPS = null;
					ResultSet lRS = null;
					try
					{
						String lockS = "select stlockernum, stlockercombo  from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
						lPS = dl.prepareStatement(lockS, false);
						lPS.setString(1, schoolYear);
						lPS.setString(2, myDistrictS);
						lPS.setString(3, schoolNumberS);
						lPS.setString(4, mainSID);
						System.out.println("query to get locker info for single stu print is:  " + lPS.toString());
						lRS = lPS.executeQuery();
					}
					catch (Exception getlockforsingle)
					{
						System.out.println("exception getlockforsingle is:  " + getlockforsingle);
					}

					try
					{
						// A failed query leaves lRS null, so printing goes on with empty locker
						// values.
						if (lRS != null && lRS.first())
						{
							String tnumS = "";
							String tcombS = "";

							// Rows are scanned until one has either a locker number or a
							// combination; the first such row wins and blank rows are skipped.
							do
							{
								tnumS = lRS.getString("stlockernum");
								tcombS = lRS.getString("stlockercombo");
								if (tnumS == null)
								{
									tnumS = "";
								}
								tnumS = tnumS.trim();
								if (tcombS == null)
								{
									tcombS = "";
								}
								tcombS = tcombS.trim();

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
					catch (Exception readlocksingle)
					{
						System.out.println("exception readlocksingle is: " + readlocksingle);
					}

				}

				// Options are stored before printing so the chosen semester and locker settings
				// apply to every copy.
				setOptions(true);
				// Copy count is read as tens plus units from the counter's two fields, e.g.
				// HourCount 1 and MinuteCount 3 give 13 copies; zero skips printing entirely.
				int CopyCount = ((printCopyCount.HourCount * 10) + printCopyCount.MinuteCount);
				for (int p = 0; p < CopyCount; p++)
				{
					// The message is re-read for every copy so each pass prints the text currently
					// in the area.
					StudentMessage = messageArea.getText();
					printB_actionPerformed(ae);
					// Each print pass may rewrite the print lines, so they are restored from the
					// backups before the next copy to make every copy identical.
					print1 = backupPrint1; // reset printlines
					print2 = backupPrint2;
					print3 = backupPrint3;
					print4 = backupPrint4;
				}
			} // end anonymous actionPerformed
		});
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				indiPrintOptions.dispose();
			}
		});
		indiPrintOptions.getContentPane().add(tempButton);
		indiPrintOptions.getContentPane().add(cancelButton);
		// Controls must all be added before the dialog is shown.
		indiPrintOptions.setVisible(true);

		// The saved message is loaded after the dialog is shown, replacing the empty text set
		// earlier.
		getMessage();

		// The copy counter is put back to one so the next opening starts from a single copy.
		try
		{
			printCopyCount.currentTextField.setText("   01");
			printCopyCount.MinuteCount = 1;
			printCopyCount.HourCount = 0;
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}



	void getMessage()
	{
	
		// Preferences are set up on each call so the message is read for the current login,
		// district and school.
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
		
		try
		{
			String msgS = mp.getPreference("miscPrintSchedulesDesoto", "messagetostu");
			if (msgS == null)
			{
				msgS = "";
			}
			messageArea.setText(msgS);
		}
		catch (Exception restoremsg)
		{
			// A preference failure is only reported when no preference object exists; other
			// failures leave the area as it was.
			if (mp == null)
			{
				restoremsg.printStackTrace();
			}
		}

	}

	void saveMessage()
	{
		
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
				
		try
		{
			String msgS = messageArea.getText();
			if (msgS == null)
			{
				msgS = "";
			}
			// Saving an empty message is allowed and clears the stored one.
			mp.setPreference("miscPrintSchedulesDesoto", "messagetostu", msgS); //store last message
		}
		catch (Exception savemsg)
		{
			if (mp == null)
			{
				savemsg.printStackTrace();
			}
		}
	}

	private PAMSComboBox loadSchoolComboBox()
	{

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select spschool,spname from sponsor where spyear = ? and spdistrict = ? order by spschool";

		try
		{

			PreparedStatement schoolPS = dl.prepareStatement(querystrSQL, false);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, myDistrictS);
			rs = schoolPS.executeQuery();
			tempBox.addItem("   ");
			// The non-short-circuit & means rs.next() always runs; when rows exist the cursor is
			// moved back so the loop below sees the first row.
			if (!rs.next() & schoolYear != null)
			{
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records " + " For District " + myDistrictS + ".";
				showErrorDialog("No Record Found", message);
			}
			else
			{
				rs.beforeFirst();
			}
			while (rs.next())
			{
				String num = rs.getString("spschool");
				String name = rs.getString("spname");
				if (num != null)
				{
					num = num.trim();
				}
				else
				{
					num = "";
				}
				if (name != null)
				{
					name = name.trim();
				}
				else
				{
					name = "";
				}
				tempBox.addItem(num + " " + name);
				// The entry whose number matches the current school is preselected.
				if (num.equals(schoolNumberS))
				{
					tempBox.setSelectedItem(num + " " + name);
				}
			}
			rs.close();
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		// The box is locked for KP users unless they belong to school 700.
		if (hasKP & !schoolNumberS.equals("700"))
		{ //if KP person and not admin from school 700
			tempBox.setEnabled(false);
		}
		return tempBox;
	}

	private PAMSComboBox loadDistrictComboBox()
	{

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select distinct spdistrict, spschool, spname from sponsor where spyear = ? order by spdistrict";

		try
		{
			PreparedStatement districtPS = dl.prepareStatement(querystrSQL, false);
			districtPS.setString(1, schoolYear);
			rs = districtPS.executeQuery();
			tempBox.addItem("   ");
			// An empty year shows an error but the method still returns the box with just the
			// blank entry.
			if (!rs.first() & schoolYear != null)
			{
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records " + " For District " + myDistrictS + ".";
				showErrorDialog("No Record Found", message);
			}
			else
			{
				rs.beforeFirst();
			}
			while (rs.next())
			{
				String num = rs.getString("spdistrict");
				String check = rs.getString("spschool");
				String name = rs.getString("spname");
				num = (num != null) ? num.trim() : "";
				check = (check != null) ? check.trim() : "";
				name = (name != null) ? name.trim() : "";
				//Only district level entries: school 700 or no school.
				if ((check.equals("700") | check.equals("")))
					tempBox.addItem(num + " " + name);
				// The selection check runs for every row, so it can try to select a name that was
				// not added.
				if (num.equals(myDistrictS))
				{
					tempBox.setSelectedItem(num + " " + name);
				}
			}
			rs.close();
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		if (hasKP & !schoolNumberS.equals("700"))
		{ //if KP person and not admin from school 700
			tempBox.setEnabled(false);
		}
		return tempBox;
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	void Query(String Query)
	{
		try
		{
			studentQuery = dl.executeQuery(Query, false);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			// Chained SQL exceptions are all printed; on failure the result field keeps its
			// earlier value.
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	void QueryTime6(String Query)
	{
		try
		{
			myRS6 = dl.executeQuery(Query, false);
		}
		catch (SQLException e1)
		{
			SQLException ex = e1;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	void QueryTime7(String Query)
	{
		try
		{
			myRS7 = dl.executeQuery(Query, false);
		}
		catch (SQLException e2)
		{
			SQLException ex = e2;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 7: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}



	void StudentQuery(String Query)
	{
		try
		{
			StudentQuery = dl.executeQuery(Query, false);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	public void printB_actionPerformed(ActionEvent e)
	{


		String tmpSchool = "";
		try
		{
			tmpSchool = fromSchoolC.getSelectedItem().toString();
		}
		catch (NullPointerException npe)
		{
			//use global school number
		}
		// The school code is the first three characters of the selection, e.g. "123 Central High"
		// gives "123"; a shorter or missing selection falls back to schoolNumberS.
		tmpSchool = (tmpSchool.length() >= 3) ? tmpSchool.substring(0, 3) : schoolNumberS;
		String selectName = "SELECT spname FROM sponsor " +
				"WHERE spdistrict = ? and spschool = ? " +
				"and spyear = ?";
		try
		{
			PreparedStatement namePS = dl.prepareStatement(selectName, false);
			namePS.setString(1, myDistrictS);
			namePS.setString(2, tmpSchool);
			namePS.setString(3, schoolYear);
			ResultSet sName = namePS.executeQuery();
			// When several rows match, the last one's name is used; no match leaves thisSchool
			// unchanged.
			if (sName.last())
			{
				thisSchool = sName.getString("spname");
			}
		}
		catch (Exception exc)
		{
			System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
			// On a lookup error the school name is blanked so no stale name is printed.
			thisSchool = "";
		}
		
		
		
	
		PrinterJob printJob = PrinterJob.getPrinterJob();

		PageFormat portrait = printJob.defaultPage();
		portrait.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();
		// The whole schedule is printed as a single portrait page.
		book.append(new Document(), portrait, 1);
		printJob.setPageable(book);
		try
		{
			// No print dialog is shown, so the job goes straight to the default printer.
			printJob.print();
		}
		catch (Exception PrintException)
		{
			PrintException.printStackTrace();
		}

	}
}
