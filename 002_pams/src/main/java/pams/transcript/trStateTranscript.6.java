package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.miscButton;
import pams.sched.scUtility;

/**
 * Printable transcript generator. The settings and lookups are read through dlink for one
 * district.
 */
public class trStateTranscript implements Printable {
	private String district = "";
	public static final Color	lightGreen,
								yellow,
								ltGreen,
								red;
    static Color                defaultColor;

	private JDialog redBoxD;

	private DataLink dlink;

	/**
	 * Setup window for printing transcripts and building the DOE file. The check boxes start out
	 * selected and use the outer class's shared colours.
	 */
	class SetupDialog extends JFrame {
		public PAMSComboBox	schoolCombo	= null;
		/**
		 * Every check box is built with defaultColor and lightGreen. The static colours must
		 * therefore be set before any SetupDialog is created.
		 */
		protected PAMSCheckBox	transmitReplaced 	= new PAMSCheckBox("Transmit courses marked Replaced", "Select this option to build replaced courses in sts file", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	showF 				= new PAMSCheckBox("Show F's", "Select to show F's on transcript", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	showOnlyFinal 		= new PAMSCheckBox("Show Final Only", "Select to show only final grades.  Semesters will be shown if no final is  available", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	showCurrent			= new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	showRank			= new PAMSCheckBox("Show rank", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	showSource			= new PAMSCheckBox("Show source for all grades", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	chkPeParts			= new PAMSCheckBox("Assign part number by course code for PE             ", "Select to assign part numbers to PE courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	chkAllGroups		= new PAMSCheckBox("Assign pt number by cor code only for all cor grps", "Select to assign part numbers to all courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);
		//DOE Format
		protected PAMSCheckBox	publicFormat		= new PAMSCheckBox("Public Format", "Select to transmit using the public school format. (Public Schools Only)", true, defaultColor, lightGreen, Color.black);
		protected PAMSCheckBox	privateFormat		= new PAMSCheckBox("Non Public Format", "Select to transmit using the non public format. (Private Schools Only)", true, defaultColor, lightGreen, Color.black);
		private Font font = new Font("Dialog", Font.BOLD, 10);
		private scUtility.scButton	okButton			= new scUtility.scButton("PRINT MULTIPLE", "Prints all  transcripts withing the specified grade range", font);
		private scUtility.scButton	printButton			= new scUtility.scButton("PRINT STUDENT", "Prints an individual student transcript", font);
		scUtility.scButton  doeButton				= new scUtility.scButton("DOE", "Creates a file to be sent to DOE electronically of all transcripts within grade range", font);
		private scUtility.scButton	helpButton			= new scUtility.scButton("HELP", "Read help file concerning this program.", font);
		private scUtility.scButton	cancelButton		= new scUtility.scButton("CLOSE", "Close the program", font);
		private scUtility.scButton	stateButton			= new scUtility.scButton("STS DOCs", "Open official state STS documentation.", font);
		private scUtility.scButton  selectButton			= new scUtility.scButton("SELECT STUDENTS", "From this menu you can select individual students to print/transmit.  Press Print multiple or DOE after hitting 'OK'", font);
		protected trStateTranscript sc					= null;
		private String transcriptWorkstationNoFinalZero;
		private String transcriptWorkstationShowF;
		private String transcriptWorkstationShowCurrent;

		/**
		 * Shows a modal notice that the Delete/Replace file type wipes the school's earlier DOE
		 * transcript data.
		 */
		private void show_delete_warning(){
			JDialog deleteBox = new JDialog(this, "Important notice for Delete/Replace file type", true);
			deleteBox.getContentPane().setBackground(PamsColors.red);
			deleteBox.setSize(new Dimension(400,150));
			deleteBox.setLocation(100,200);

			JPanel warningPnl = new JPanel();
			warningPnl.setBackground(PamsColors.red);
			JLabel lblWarning = new JLabel();
			// The school name is read when the warning is built, so schoolCombo must already be
			// set or this line throws.
			lblWarning.setText("<html><em><b><font size='+1'>Delete/Replace file (3)</font></b></em><p>By selecting the 'Delete/Replace file' option, all transcript data previously transmitted to DOE for school: "+schoolCombo.getSelectedItem()+" will be deleted from the DOE database and replaced with the data in" +
				" the current file.</html>");

			deleteBox.getContentPane().add(lblWarning,BorderLayout.NORTH);
			// The dialog is modal, so the caller waits here until the user closes the window. This
			// box has no button of its own.
			deleteBox.setVisible(true);
		}
		/**
		 * Warns that graduation dates must be right in the school calendar. It shows the search
		 * order (Student Master, then Calendar, then Setup) next to the dates for calendarYear.
		 */
		private void showRedBox(String calendarYear){
			redBoxD = new JDialog(this, "Important Notice For Send Graduation Dates (DOE)",true);
			// The window close box does nothing. The OK button is the only way to dismiss this
			// modal dialog.
			redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			Container rbd = redBoxD.getContentPane();
			rbd.setBackground(yellow);
			rbd.setLayout(new BorderLayout());
			JPanel msgPanel = new JPanel();
			// The date list is queried once, when the dialog is built. Later calendar edits do not
			// show up until the dialog is opened again.
			JTextArea calendarTextArea = new JTextArea(getSchoolGradDates(calendarYear));
			calendarTextArea.setFont(new Font("Courier New",Font.BOLD,14));
			calendarTextArea.setEditable(false);
			JScrollPane calendarPane = new JScrollPane(calendarTextArea);
			calendarPane.setPreferredSize(new Dimension(260,285));
			JPanel calendarPanel = new JPanel();
			calendarPanel.add(calendarPane);
			msgPanel.setBackground(red);
			calendarPanel.setBackground(ltGreen);
			calendarPanel.setPreferredSize(new Dimension(275,300));
			miscButton okRedBox = new miscButton("OK");
			JLabel msgLabel = new
				JLabel("<html><FONT SIZE='+1'><em><b>Graduation Dates <u>Must</u> <u>Be</u> <u>Correct</u> In School Calendar.</b></em></FONT><P>"+
				"<FONT SIZE='+2'>G</FONT>raduation Dates being printed follow these guidelines:<LI TYPE=disc><b>First</b>, the program looks to the Student Master to find a graduation date<P>on the exceptions.  If a graduation date is found in the Student Master, <P>the program will use that date. This includes early graduates.<LI TYPE=disc><b>Second</b>, If no exceptional graduation date is entered in the Student Master,<P>the program then searches the Calendar file for a graduation date. If a date<P>is found in the Calendar file, the program will use that date.<LI TYPE=disc><b>Third</b>, If a graduation date is not posted in the Student Master <b>nor</b> in the<P>Calendar, the program will then use the Graduation Date entered on this Setup.</html>");

			msgPanel.add(msgLabel);
			rbd.add(msgPanel, BorderLayout.CENTER);
			rbd.add(calendarPanel, BorderLayout.EAST);
			rbd.add(okRedBox, BorderLayout.SOUTH);
			redBoxD.setSize(new Dimension(775,350));
			okRedBox.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					redBoxD.dispose();
				}
			});
			// The dialog is modal, so this call blocks the caller until OK disposes of it.
			redBoxD.show();
		}
		//Lists the graduation date of each school for the given calendar year
		private String getSchoolGradDates(String calendarYear){
			String TAB = "     ";
			String NEWLINE = "\n";
			String DASHLINE = "------------------------------";

			StringBuffer DATA = new StringBuffer("SCH"+TAB+"GRADUATION FOR "+calendarYear+NEWLINE+DASHLINE+NEWLINE);

			try{
				// district starts out as "", so this matches only rows whose cldistrict equals the
				// current value of that field.
				PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and cltype = '10' and cldistrict = ? ORDER BY CLSCHOOL",false);
				pstmt.setString(1, calendarYear);
				pstmt.setString(2, district);
				ResultSet calRs = pstmt.executeQuery();
				// first() followed by beforeFirst() only works when dlink returns a scrollable
				// result set. If the result is empty, first() is false and the loop is skipped, so
				// only the header is returned.
				if(calRs.first()){
					calRs.beforeFirst();
					while(calRs.next()){
						// Rows with a null school are skipped. The graduation value is appended as
						// it is, so a null date shows up as the text "null".
						if(calRs.getString("clschool")!= null){
							DATA.append(calRs.getString("clschool").trim()+TAB+calRs.getString("clgraduation")+NEWLINE);
						}
					}
				}
				calRs.close();
				calRs = null;
				pstmt.close();
				pstmt = null;
			}catch(SQLException e){
				// On a database error the header built so far is still returned, so the dialog
				// opens with an empty list.
				e.printStackTrace();
			}

			return DATA.toString();
		}
		/**
		 * Resolves one school's graduation date in three steps. First it takes the calendar row
		 * for this school, then the row for school code "700", and then today's date as
		 * yyyy-MM-dd. It never returns null or an empty string.
		 */
		private String getSchoolGradDates2(String calendarYear, String school){
			String myDate = "";
			//get gr12 grad for current school
			try{
				PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and clschool =? and cltype = '10' and clgr12 = 'Y' and cldistrict = ?",false);
				pstmt.setString(1, calendarYear);
				pstmt.setString(2, school);
				pstmt.setString(3, district);
				ResultSet calRs = pstmt.executeQuery();
				if(calRs.first()){
					calRs.beforeFirst();
					while(calRs.next()){
						// If several rows match, the last one read wins. String.valueOf turns a
						// null clgraduation into the text "null", which is why the checks below
						// test for "null" as well as "".
						myDate = String.valueOf(calRs.getString("clgraduation")).trim();
					}
				}
				calRs.close();
				calRs = null;
				pstmt.close();
				pstmt = null;
			}catch(SQLException e){
				// A failed query leaves myDate empty, so the code goes on to the school "700"
				// lookup instead of giving up.
				e.printStackTrace();
			}
			//if no current date, get default gr12
			if(myDate.equals("") || myDate.equals("null")){
				try{
					PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and clschool =? and cltype = '10' and clgr12 = 'Y' and cldistrict = ?",false);
					pstmt.setString(1, calendarYear);
					pstmt.setString(2, "700");
					pstmt.setString(3, district);
					ResultSet calRs = pstmt.executeQuery();
					if(calRs.first()){
						calRs.beforeFirst();
						while(calRs.next()){
							myDate = String.valueOf(calRs.getString("clgraduation")).trim();
						}
					}

					calRs.close();
					calRs = null;
					pstmt.close();
					pstmt = null;
				}catch(SQLException e){
					e.printStackTrace();
				}
			}
			//if no default grad date enter todays date
			if(myDate.equals("") || myDate.equals("null")){
				GregorianCalendar dateToday = new GregorianCalendar();
				String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
				// Calendar.MONTH counts from zero, so January is 0 and needs the +1.
				String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
				// Pad the month and day to two digits to keep the yyyy-MM-dd width. For example,
				// month 3 and day 5 become "03" and "05".
				if(dateMonth.length()<2) dateMonth = "0"+dateMonth;
				String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
				if(dateDay.length()<2) dateDay = "0"+dateDay;
				String dateCur = dateYear+"-"+dateMonth+"-"+dateDay;
				myDate = dateCur;
			}
			return myDate;
		}
	}
}
