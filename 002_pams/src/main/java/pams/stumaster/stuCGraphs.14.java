package pams.stumaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
	DataLink dlink; //database link used for queries
	private Color lightBlueColor;
	public Color panelbg; // Primary Panel background color
	private Color yellowColor;

	private ResultSet CentralQuery;
	private ResultSet CentralQuery2;

	private JCheckBox genderC, gainsC;
	private Vector entryV; //the vector containing Entry Students
	private Vector leaveV; //the vector containing Leave Students
	private Vector E2, E5, E7, L4, L3, L66, L65, L68, LO, EO, L64;
	private Vector whiteV, blackV, OtherS, maleV, femaleV, OtherRV;
	private Vector whiteF, whiteM, blackF, blackM, OtherF, OtherM; //Vectors of students
	private JDialog listsDialog; //Dialog for showing Varios Student Lists


	/**
	 * Returns the input followed by countCopies more copies of it, so ("-", 3) gives "----". A
	 * zero or negative count returns the input unchanged.
	 */
	private String CopyChar(String valueS, int countCopies) { //"^" "-" "_" "."
		// The original is kept apart so each pass appends one copy rather than doubling the string
		// built so far.
		String oldValueS = valueS;
		for(int i = 0; i < countCopies; i++)
			valueS = valueS + oldValueS;
		return valueS;
	} //******************************************************

	/**
	 * Trims first, then pads with spaces on the right and truncates to exactly cut characters. For
	 * example ("ab", 5) gives "ab   ", and (" abcdefg ", 5) gives "abcde".
	 */
	private String CutLineR(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length
		//Used to make ID's Fixed Length, and other needs

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		// The padding count comes from the trimmed length, so surrounding blanks never count
		// toward the width.
		for(int i = 0; i < (cut - length); i++)
			valueS = valueS + " "; //Make it Longer if needed, right side only
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //******************************************************

	/**
	 * Trims, then pads with spaces on the left so the value ends at the right edge. For example
	 * ("42", 5) gives "   42".
	 */
	private String CutLineL(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length, Cuts on left
		//Used to make amounts fixed to right of their field

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		for(int i = 0; i < (cut - length); i++)
			valueS = " " + valueS; //Make it Longer if needed, left side only
		// A value longer than cut keeps its first cut characters.
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //******************************************************

	/**
	 * Pads both sides one space at a time, then truncates to cut. For example ("ab", 5): the gap
	 * is 3, so the loop runs for i=0 and i=2, giving "  ab  " (6 chars), which is cut to "  ab ".
	 */
	private String CutLineC(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length
		//Used to center values in their field

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		// i advances by two per pass because each pass adds two characters. An odd gap therefore
		// overshoots by one, and the substring below removes it from the right.
		for(int i = 0; i < (cut - length); i++, i++)
			valueS = " " + valueS + " "; //Make it Longer if needed, on both sides
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //************************************************************

	/**
	 * Runs the SQL into CentralQuery and echoes it to the console first. On failure, CentralQuery
	 * keeps whatever result it held before, so callers may read a stale set.
	 */
	private void Query(String Query) {
		try {
			System.out.println("Current Query: \n" + Query);
			CentralQuery = dlink.executeQuery(Query, false); //Get the DB records
		} catch (SQLException e) { //Catch SQL error
			// Walks the whole chain of linked SQLExceptions so every driver message is printed,
			// not just the first.
			for(SQLException ex = e; ex != null; ex = ex.getNextException()) //Build Message
				System.out.println("SQL Exception Actual Query Time(line 2277): " + ex.getMessage()); //about Error
		}
	} //******************************************************

	/**
	 * Same as Query but fills CentralQuery2, so two result sets can be held open at once.
	 */
	private void Query2(String Query) {
		try {
			System.out.println("Current Query 2: \n" + Query);
			CentralQuery2 = dlink.executeQuery(Query, false); //Get the DB records
		} catch (SQLException e) { //Catch SQL error
			for(SQLException ex = e; ex != null; ex = ex.getNextException()) //Build Message
				System.out.println("SQL Exception Actual Query Time(line 2277): " + ex.getMessage()); //about Error
		}
	} //******************************************************

	/**
	 * Builds the list-selection dialog. The gender checkbox chooses between the ethnic/gender
	 * buttons and the entry/leave buttons.
	 */
	private void showStudentLists() {
		// Disposes any earlier dialog so only one selection window exists at a time.
		if (listsDialog != null) //If this list is already displayed
			listsDialog.dispose(); //Scrape This Sucker

		listsDialog = new JDialog(); //Create List dialog
		listsDialog.setTitle("Ethnic/Gender Review"); //Set its Title
		Container tempCon = listsDialog.getContentPane(); //Get content pane
		tempCon.setBackground(panelbg); //Set its Background
		tempCon.setLayout(new BorderLayout()); //Set its Layout

		int height = 6; //This will be the row number of buttons
		// When gainsC is selected the grid gets an extra row. Because GridLayout fixes the row
		// count, the twelve buttons added below then spread over 7 rows.
		if (gainsC.isSelected()) //If the gainsC Button is Selected
			height = 7; //Set height to be higher

		JPanel southPanel = new JPanel(new GridLayout(height, 2)); //Panel for List buttons
		JPanel northPanel = new JPanel(new GridLayout(1, 1)); //Panel for Labels

		// Each button starts as null. Both branches assign aB through lB, so the twelve add calls
		// below always get a button.
		PAMSButton aB = null, bB = null, cB = null, dB = null, eB = null, fB = null, gB = null, hB = null, iB = null,
				jB = null, kB = null, lB = null, mB = null, nB = null; //Make Buttons for list selection

		if (genderC.isSelected()) { //If these options are selected
			aB = new PAMSButton("All Females", "Display All Female Students"); //Make the Buttons
			bB = new PAMSButton("All Males", "Display All White Students"); //and Set their ToolTips

			// Each listener reads its vector when clicked, not when the dialog is built. The title
			// total therefore reflects the vector's contents at that moment, and a null vector
			// fails only on click.
			aB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("FEMALE STUDENTS   Total:" + femaleV.size(), femaleV);
				} //That method brings up this dialog
			});
			bB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("MALE STUDENTS  Total:" + maleV.size(), maleV);
				} //That method brings up this dialog
			});

			cB = new PAMSButton("All Blacks", "Display All Black Students"); //Make the Buttons
			dB = new PAMSButton("All Whites", "Display All White Students"); //and Set their ToolTips

			cB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK STUDENTS  Total:" + blackV.size(), blackV);
				} //That method brings up this dialog
			});
			dB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("WHITE STUDENTS  Total:" + whiteV.size(), whiteV);
				} //That method brings up this dialog
			});

			eB = new PAMSButton("Other Ethnic", "Display Students with Other Ethnic Codes");
			fB = new PAMSButton("Black Male", "Diplay Black Male Students"); //and Set their ToolTips

			eB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER ETHNIC STUDENTS  Total:" + OtherRV.size(), OtherRV);
				} //That method brings up this dialog
			});
			fB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK MALE STUDENTS  Total:" + blackM.size(), blackM);
				} //That method brings up this dialog
			});

			gB = new PAMSButton("Black Female", "Display Black Female Students"); //Make the Buttons
			hB = new PAMSButton("White Male", "Diplay White Male Students"); //and Set their ToolTips

			gB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK FEMALE STUDENTS  Total:" + blackF.size(), blackF);
				} //That method brings up this dialog
			});
			hB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("WHITE MALE STUDENTS  Total:" + whiteM.size(), whiteM);
				} //That method brings up this dialog
			});

			iB = new PAMSButton("White Female", "Display White Female Students"); //Make The Buttons
			jB = new PAMSButton("Other Male", "Diplay Other Male Students"); //and Set their ToolTips

			iB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("White FEMALE STUDENTS  Total:" + whiteF.size(), whiteF);
				} //That method brings up this dialog
			});
			jB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER MALE STUDENTS  Total:" + OtherM.size(), OtherM);
				} //That method brings up this dialog
			});

			kB = new PAMSButton("Other Female", "Display Other Female Students"); //Make The Buttons
			lB = new PAMSButton("Other Gender", "Display Other Gender Students"); //and Set their ToolTips

			kB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER FEMALE STUDENTS  Total:" + OtherF.size(), OtherF);
				} //That method brings up this dialog
			});
			lB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER GENDER STUDENTS  Total:" + OtherS.size(), OtherS);
				} //That method brings up this dialog
			});
		} else { //Otherwise show the Entry/Leave lists

			aB = new PAMSButton("Entry", "Display Entry Students", lightBlueColor, yellowColor);

			aB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("ENTRY STUDENTS   Total:" + entryV.size(), entryV);
				} //That method brings up this dialog
			});

			bB = new PAMSButton("OTST", "Display Out Of State Entry Students", lightBlueColor, yellowColor);

			bB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OUT OF STATE ENTRY STUDENTS   Total:" + E2.size(), E2);
				} //That method brings up this dialog
			});

			cB = new PAMSButton("INST", "Display In State Entry Students", lightBlueColor, yellowColor);

			cB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("IN STATE ENTRY STUDENTS   Total:" + E5.size(), E5);
				} //That method brings up this dialog
			});

			dB = new PAMSButton("NonPub", "Display Non-Public Entry Students", lightBlueColor, yellowColor);
			dB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("NON PUBLIC ENTRY STUDENTS   Total:" + E7.size(), E7);
				} //That method brings up this dialog
			});

			eB = new PAMSButton("Other Entry", "Display Students with Other Entry Codes", lightBlueColor, yellowColor);
			eB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER ENTRY STUDENTS   Total:" + EO.size(), EO);
				} //That method brings up this dialog
			});

			fB = new PAMSButton("Leave", "Diplay Leave Students");

			fB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("LEAVE STUDENTS   Total:" + leaveV.size(), leaveV);
				} //That method brings up this dialog
			});

			gB = new PAMSButton("OTST", "Display Out Of State Leave Students");
			hB = new PAMSButton("INST", "Display In State Leave Students");

			gB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OUT OF STATE LEAVE STUDENTS   Total:" + L4.size(), L4);
				} //That method brings up this dialog
			});
			hB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("IN STATE LEAVE STUDENTS   Total:" + L3.size(), L3);
				} //That method brings up this dialog
			});

			iB = new PAMSButton("NonPub", "Display Non-Public Leave Students"); //Make The Buttons
			jB = new PAMSButton("Correct", "Display Correctional Institute Leave Students"); //and Set their ToolTips

			iB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("NON PUBLIC LEAVE STUDENTS   Total:" + L66.size(), L66);
				} //That method brings up this dialog
			});
			jB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("CORRECTIONAL LEAVE STUDENTS   Total:" + L64.size(), L64);
				} //That method brings up this dialog
			});

			kB = new PAMSButton("Voc", "Display Vocational Leave Students"); //Make The Buttons
			lB = new PAMSButton("Home", "Display Home Leave Students"); //and Set their ToolTips

			kB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("VOCATIONAL LEAVE STUDENTS   Total:" + L65.size(), L65);
				} //That method brings up this dialog
			});
			lB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("HOME LEAVE STUDENTS   Total:" + L68.size(), L68);
				} //That method brings up this dialog
			});

			// mB and nB exist only in this branch and are never added to the panel, so their
			// listeners cannot fire from this dialog.
			mB = new PAMSButton("Other Leave", "Display Students with Other Leave Codes");
			nB = new PAMSButton("EXIT", "");

			mB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER LEAVE STUDENTS   Total:" + LO.size(), LO);
				} //That method brings up this dialog
			});
			nB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					listsDialog.dispose();
				} //Close the list dialog
			});
		} //End If Entry/Leave Students is selected

		// The add order fixes the grid positions, which fill left to right and then top to bottom.
		// Reordering these calls rearranges the buttons on screen.
		southPanel.add(aB);
		southPanel.add(bB); //Add The first rows buttons
		southPanel.add(cB);
		southPanel.add(dB); //Add The first rows buttons

		southPanel.add(fB);
		southPanel.add(gB); //Add The second rows buttons
		southPanel.add(hB);
		southPanel.add(iB); //Add The second rows buttons

		southPanel.add(jB);
		southPanel.add(kB); //Add The third rows buttons
		// eB is placed here, after the leave buttons, rather than beside the other entry buttons.
		southPanel.add(eB);
		southPanel.add(lB); //Add The third rows buttons

		southPanel.setBackground(panelbg); //Set panels background
		tempCon.add(southPanel, "Center"); //Add the button panel

		PAMSLabel selectLabel = new PAMSLabel("SELECT LIST TO VIEW: ", "Please Choose the List You Wish to View",
				true, false); //Create Select List Label
		northPanel.setBackground(panelbg); //Set panels background
		northPanel.add(selectLabel); //Add Label to panel
		tempCon.add(northPanel, "North"); //Add Labels panel
		// A fixed position and size: 188x300 pixels near the top left of the screen.
		listsDialog.setBounds(1, 120, 188, 300);
		listsDialog.show(); //show the Dialog
	} //End showStudentLists
}
