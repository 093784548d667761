/*
 * Shows a modal dialog for choosing a source school year and a target year, then copies a
 * district's gradebook scale rows (rectype '02') from one year to the other and, if the user
 * agrees, its assignment categories too. The constructor builds the form through init, and init
 * ends by showing the modal dialog, so the constructor returns only after the dialog closes. The
 * Okay button passes the two selected year strings to copyYear. copyYear works through confirm
 * dialogs, deletes target-year rows only after a yes, and re-inserts each source row with its year
 * column replaced. The countL and totalL labels are shared fields that both copy phases update.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import pams.misc.PAMSLabel;
import pams.ui.UIButton;

/*
 * JGradebook Copy Year Program
 */
public class grJGradebookRollover extends JDialog{

	private static final String TITLE = "JGradebook Rollover EOY",
								EMPTY = "",
								SPACE = " ";

	private static final Color YELLOW = new Color(250, 251, 206),
								LTGREEN = new Color(139, 229, 184),
								BLACK = new Color(000,000,000);

	/**
	 * Processed and Total counters shown in the progress dialog that copyYear builds; each copy
	 * phase overwrites their text.
	 */
	private JLabel countL = new JLabel(), totalL = new JLabel();

	private static final String okayButtonName = "Okay",
								cancelButtonName = "Close";

	private grContext context;

	/**
	 * Throws whatever init throws, including the unchecked exception getYears raises when the
	 * context year is not at least two leading digits.
	 */
	public grJGradebookRollover(JFrame parent, grContext context) throws Exception
	{
		super(parent, TITLE, true);
		// The listener fires on first open, which happens inside init's setVisible call; it then
		// constructs a grSecurityDialog over this dialog.
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent we) {
				mainProgram_windowOpened(we);
			}
		});
		// context must be set before init because getYears reads the current year from it.
		this.context = context;
		init();
	}

	private void init() throws Exception
	{
 		Container rootPane = this.getContentPane();
 		rootPane.setBackground(YELLOW);
	 	this.setSize(330,179);
	 	rootPane.setLayout(new BorderLayout());
   		JPanel mainP = new JPanel(new BorderLayout());
   		JPanel centerP = new JPanel(new GridLayout(4, 1, 5, 5));
   		JPanel buttonP = new JPanel();
   		JPanel center1P = new JPanel(new GridLayout(1, 2, 5, 5));
   		JPanel center2P = new JPanel(new GridLayout(1, 2, 5, 5));
   		mainP.setOpaque(false);
   		centerP.setOpaque(false);
   		buttonP.setOpaque(false);
   		center1P.setOpaque(false);
   		center2P.setOpaque(false);

        // Create Year Choice
		final JComboBox currYear = this.getYears(false);
		// The target box is editable, so a year outside the generated list can be typed into it.
		final JComboBox nextYear = this.getYears(true);
		try{
			// getYears lists years newest first, so the entry just above the current year is the
			// following year. With context year 0809 the list is 1011, 0910, 0809, and so on; the
			// editable box has a leading empty entry, which puts 0809 at index 3, and this moves
			// the selection to 0910 at index 2. If the current year is not in the list the index
			// is -1, setSelectedIndex(-2) throws IllegalArgumentException, and the box keeps its
			// text.
			nextYear.setSelectedIndex(nextYear.getSelectedIndex()-1);
		}catch(IllegalArgumentException ill){ }
		center1P.add(new PAMSLabel("Current Year"));
		center1P.add(currYear);
		center2P.add(new PAMSLabel("New Year"));
		center2P.add(nextYear);

		centerP.add(new PAMSLabel("Copy Gradebook Data from one year to another."));
		centerP.add(center1P);
		centerP.add(center2P);
		centerP.add(new PAMSLabel());

		UIButton okB = new UIButton(okayButtonName);
		UIButton cancelB = new UIButton(cancelButtonName);
		buttonP.add(okB);
		buttonP.add(cancelB);

		okB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Hides the form before the copy so that only the progress and confirm dialogs are
				// visible. copyYear runs on the event thread, and the dispose after it returns
				// lets the blocked constructor finish.
				grJGradebookRollover.this.setVisible(false);
				copyYear((String)currYear.getSelectedItem(), (String)nextYear.getSelectedItem());
				grJGradebookRollover.this.dispose();
			}
		});
		cancelB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				grJGradebookRollover.this.setVisible(false);
				grJGradebookRollover.this.dispose();
			}
		});

		mainP.add(centerP, BorderLayout.CENTER);
		mainP.add(buttonP, BorderLayout.SOUTH);
		rootPane.add(mainP, BorderLayout.CENTER);
		this.setVisible(true);
   	}

   	/**
   	 * Builds fifteen four-character codes, each a two-digit start year followed by a two-digit end
   	 * year, newest at index 0, from two years after the context year back to twelve before it. For
   	 * context year 0809: 8 is under 12, so it becomes 108, and minus 12 gives 96. Slot 14 gets
   	 * 9697, slot 11 gets 9900, slot 10 wraps 100 to 0 and gets 0001, and slot 0 gets 1011.
   	 */
   	private JComboBox getYears(boolean isEditable)
   	{
		String[] years_str = new String[15];
		int lastyr = Integer.parseInt(context.getYear().substring(0,2));
		// Adding 100 before subtracting 12 keeps the start year non-negative for early years, e.g.
		// 05 becomes 105 and then 93.
		if (lastyr <12)
			lastyr = lastyr + 100;
		lastyr = lastyr - 12;
		for (int i = 14; i >-1; i = i-1)
		{
			if ( lastyr >= 100 )
				lastyr = lastyr - 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Left-pads to two digits, so 1 becomes 01.
			for(int pad = yearLen; pad<2; pad++){
				stuyear="0"+stuyear;
			}
			int nextyr = lastyr + 1;
			if ( nextyr >= 100 )
				nextyr = nextyr - 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int pad = yearLen; pad<2; pad++){
				stunyear="0"+stunyear;
			}
			stuyear = stuyear +stunyear;
			years_str[i] = stuyear;
			lastyr++;
		}
		JComboBox tempBox = new JComboBox(years_str);
		// Only the editable target box gets the leading empty entry, which shifts every year down
		// one index.
		if (isEditable) tempBox.insertItemAt(EMPTY, 0);
		tempBox.setEditable(isEditable);
		try{
			// On the non-editable source box, a year not in the list leaves the first entry
			// selected; on the editable box, that year becomes the shown text.
			tempBox.setSelectedItem(context.getYear());
		}catch(IllegalArgumentException ill){ }
		return tempBox;
   	}

   	/**
   	 * Runs in two phases, gradebook rows first and then assignment categories, and each phase
   	 * checks the target year, deletes its rows if confirmed, then copies the source rows one
   	 * insert at a time. A no to the gradebook overwrite prompt skips only the gradebook copy, and
   	 * the category prompt still follows. A no at either category prompt ends the method after
   	 * closing the progress dialog. After an SQL error the method shows a message and goes on to
   	 * the next step.
   	 */
   	void copyYear(String currYear, String nextYear)
	{
		//Create Information Dialog Box
		JDialog progressD = new JDialog(this, "Processing...");
		Container pcon = progressD.getContentPane();
		pcon.setLayout(new BorderLayout());

		progressD.setSize(300, 100);
		progressD.setLocation(250, 275);

		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP, BorderLayout.CENTER);

		JPanel countP = new JPanel(new GridLayout(2, 1));
		JPanel count1P = new JPanel(new GridLayout(1, 4));

		JProgressBar pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		count1P.add(new JLabel("Processed:"));
		count1P.add(countL);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);

		countP.add(count1P);
		countP.add(pbar);
		mainP.add(countP, BorderLayout.CENTER);
		// The progress dialog is not modal, so showing it does not block this method.
		progressD.setVisible(true);

		int count = 0;
		// Stays true unless the user refuses to overwrite existing target-year gradebook rows.
		boolean safe = true;
		//Check if data already exists
		try {
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
			"SELECT * FROM grjgradebook WHERE year = ? AND district like ? and rectype = '02'", false);
			pstmt.setString( 1, nextYear);
			pstmt.setString( 2, context.getDistrict()+"%");
			ResultSet checkRs = pstmt.executeQuery();
			//if data exists, ask if user wants to delete
			if(checkRs.last()){
				int response = showDeleteDialog(nextYear+" Gradebook SNU Scales Exist For District "+context.getDistrict()+"."+"\n"+"Overwrite "+nextYear+" Gradebook SNU Scales?", "Delete SNU Scales?");
				System.out.println("response:"+response);
				if(response != JOptionPane.YES_OPTION) {
					checkRs.close();
					pstmt.close();
					safe = false;
				}

				else {
					pstmt = context.getDataLink().prepareStatement("DELETE FROM grjgradebook WHERE year = ? AND district like ? and rectype = '02'", false);
					pstmt.setString( 1, nextYear);
					pstmt.setString( 2, context.getDistrict()+"%");
					// Existing target rows are removed before the copy, so the copied rows replace
					// them rather than adding to them.
					pstmt.executeUpdate();
				}
			}
			checkRs.close();
			pstmt.close();
		}
		catch(SQLException ee){
			showErrorDialog("SQL Exception", ee.getMessage());
		}

		//copy grJGadebook grade table
		if(safe){

			try {
				PreparedStatement pstmt = context.getDataLink().prepareStatement(
				"SELECT * FROM grjgradebook WHERE year = ? AND district like ? and rectype = '02'", false);
				pstmt.setString( 1, currYear);
				pstmt.setString( 2, context.getDistrict()+"%");
				ResultSet getRs = pstmt.executeQuery();

				// Determine the total number of records
				int rowTotal = 0;
				// last() followed by getRow() gives the row count; for example, 40 rows sets the
				// bar maximum and the Total label to 40. beforeFirst then rewinds so the loop
				// starts at the first row.
				if (getRs.last()) rowTotal = getRs.getRow();
				// and set the maximum of the progress bar
				pbar.setMaximum(rowTotal);
				totalL.setText(Integer.toString(rowTotal));

				// Reset the location to the beginning
				getRs.beforeFirst();

				StringBuffer insertst, values;
				String ending, column, data;
				boolean first;
				while (getRs.next())
				{
					count++;
					countL.setText(Integer.toString(count));
					pbar.setValue(count);
					// The copy runs on the event thread, so queued repaints would not appear until
					// it finishes; painting directly keeps the counter and bar current.
					progressD.paint(progressD.getGraphics());
					pbar.setStringPainted(true);

					int columns = getRs.getMetaData().getColumnCount();
					column = "";
					data = "";
					insertst = new StringBuffer("INSERT INTO grjgradebook (");
					values = new StringBuffer(") VALUES (");
					ending = ")";
					first = true;
					// values bound to the placeholders of the insert, in order
					List<String> insertParams = new ArrayList<String>();
					//Move through columns of result set and add to query
					for (int col = 2; col <= columns; col++) {
						column = getRs.getMetaData().getColumnName(col);
						if (!column.startsWith("recnum")){
							if(first) { insertst.append(column);}
							else {insertst.append("," + column);}
							if(column.equals("year")){

								if(first) { values.append("?");}
								else {values.append(",?");}
								// The year column takes the target year instead of the source
								// row's value.
								insertParams.add(nextYear);

							}
							else{
								data = getRs.getString(col);
								// A null goes into the SQL text as the literal null and adds no
								// parameter, so the parameter list stays aligned with the ? marks.
								if (data == null && !first) {values.append(",null");}
								else if(data == null && first) {values.append("null");}
								else if(data != null){
									data = data.trim();
									// Non-null values are trimmed and every slash becomes a
									// backslash, so 'A/B ' is inserted as 'A\B'.
									data = data.replace('/', '\\');
									if(first) { values.append("?");}
									else { values.append(",?");}
									insertParams.add(data);
								}
							}
							// first is cleared only after a column that was included, so the comma
							// placement is unaffected by skipped recnum columns.
							first = false;
						}
					}
					insertst.append(values.toString() + ending);
					pstmt = context.getDataLink().prepareStatement(insertst.toString(),false);
					// Parameters are bound in the same order as their ? marks were appended.
					for (int p = 0; p < insertParams.size(); p++) pstmt.setString(p + 1, insertParams.get(p));
					pstmt.executeUpdate();
				}
				getRs.close();
				getRs = null;
				pstmt.close();
				pstmt = null;
			}
			catch(SQLException sqle)
			{
				System.out.println(sqle);
				sqle.printStackTrace();
			   	String message = "Error " + sqle + " while copying records from current year to next";
			   	JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		//Ask if user wants to copy Assignment Types
		int choice = showDeleteDialog("Do You Wish To Copy " + nextYear + " Assignment Categories For District "+context.getDistrict()+"?", "Copy Assignment Categories?");

		//User doesn't want to copy assignment types, we're done!
		if(choice !=  JOptionPane.YES_OPTION) { progressD.dispose(); return;}

		// The counter restarts for the category phase; the bar maximum and the Total label are
		// reset below.
		count = 0;
		//Check if assignment types have been created for the year
		try {
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
			"SELECT * FROM assign_type WHERE year = ? AND district like ?", false);
			pstmt.setString( 1, nextYear);
			pstmt.setString( 2, context.getDistrict()+"%");
			ResultSet assignCheckRs = pstmt.executeQuery();
			//if assignment types exists, ask if user wants to delete
			if(assignCheckRs.last()){
				int response = showDeleteDialog(nextYear +" Assignment Categories Exist For District "+context.getDistrict()+"."+" Overwrite "+nextYear+" Assignment Categories?", "Delete Assignment Categories?");
				// Refusing to overwrite existing categories ends the whole method, while in the
				// gradebook phase a refusal skips only that copy.
				if(response != JOptionPane.YES_OPTION) {
					assignCheckRs.close();
					progressD.dispose();
					return;}
				else {
					pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_type WHERE year = ? AND district like ?", false);
					pstmt.setString( 1, nextYear);
					pstmt.setString( 2, context.getDistrict()+"%");
					pstmt.executeUpdate();
				}
			}
			assignCheckRs.close();
			pstmt.close();
		}
		catch(SQLException ee){
			showErrorDialog("SQL Exception", ee.getMessage());
		}
		// Unlike the gradebook copy, this query has no rectype filter, and every column from 2
		// onward is copied, including any named recnum.
		try {
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
			"SELECT * FROM assign_type WHERE year = ? AND district like ?", false);
			pstmt.setString( 1, currYear);
			pstmt.setString( 2, context.getDistrict()+"%");
			ResultSet assignRs = pstmt.executeQuery();

			// Determine the total number of records
			int assignTotal = 0;
			if (assignRs.last()) assignTotal = assignRs.getRow();
			// and set the maximum of the progress bar
			pbar.setMaximum(assignTotal);
			totalL.setText(Integer.toString(assignTotal));

			// Reset the location to the beginning
			assignRs.beforeFirst();

			StringBuffer assignInsert, assignValues;
			String ending, assignColumn, assignData;
			boolean assignFirst;
			while (assignRs.next()){
				count++;
				countL.setText(Integer.toString(count));
				pbar.setValue(count);
				progressD.paint(progressD.getGraphics());
				pbar.setStringPainted(true);

				int assignColumns = assignRs.getMetaData().getColumnCount();
				assignColumn = "";
				assignData = "";
				assignInsert = new StringBuffer("INSERT INTO assign_type (");
				assignValues = new StringBuffer(") VALUES (");
				ending = ")";
				assignFirst = true;
				// values bound to the placeholders of the insert, in order
				List<String> assignParams = new ArrayList<String>();

				for (int col = 2; col <= assignColumns; col++) {
					assignColumn = assignRs.getMetaData().getColumnName(col);
					if(assignFirst == false) { assignInsert.append("," + assignColumn);}
					if(assignFirst) { assignInsert.append(assignColumn);}

					if(assignColumn.equals("year")) {

						if(assignFirst == false) { assignValues.append(",?");}
						if(assignFirst ==true){ assignValues.append("?");}
						assignParams.add(nextYear);
					}
					else{
						// Null, trim and slash handling are the same as in the gradebook copy, so
						// the parameters stay aligned with the ? marks.
						assignData = assignRs.getString(col);
						if (assignData == null && assignFirst == false) {assignValues.append(",null");}
						if (assignData == null && assignFirst ==true) {assignValues.append("null");}
						if(assignData != null){
							assignData = assignData.trim();
							assignData = assignData.replace('/', '\\');
							if(assignFirst == false) { assignValues.append(",?");}
							if(assignFirst ==true) { assignValues.append("?");}
							assignParams.add(assignData);
						}
					}
					assignFirst = false;
				}
				assignInsert.append(assignValues.toString() + ending);
				pstmt = context.getDataLink().prepareStatement(assignInsert.toString(),false);
				for (int p = 0; p < assignParams.size(); p++) pstmt.setString(p + 1, assignParams.get(p));
				pstmt.executeUpdate();
			}
		}
		catch(SQLException sqle)
		{
			System.out.println(sqle);
			sqle.printStackTrace();
		   	String message = "Error " + sqle + " while copying records from current year to next";
		   	JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Closes the progress dialog after the category copy, whether or not it raised an error.
		progressD.dispose();
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Returns the JOptionPane code. Closing the prompt gives CLOSED_OPTION, which every caller
	 * treats like no because each one tests for YES_OPTION.
	 */
	private int showDeleteDialog(String message, String title)
	{
		int response = JOptionPane.showConfirmDialog(this, message, title, JOptionPane.YES_NO_OPTION);
		return response;
	}

	void mainProgram_windowOpened(WindowEvent we)
	{
		// Any exception from building grSecurityDialog is printed, and the rollover dialog stays
		// open.
		try{
			new grSecurityDialog(this, context);
		}catch(Exception e){ e.printStackTrace(); }
	}
}
