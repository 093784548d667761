package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class stEnrollTrend extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener{
	
  private PCLDataLink dlink;
	private manualReader manualLoader; 
	
	
    Choice year;
    Color yellowColor, panelbg;
    String	userId, dateTO, dateFROM; 
	
	JLabel processLabel;
	JProgressBar pbar;	
	JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2; 
	JList discL;
	pams.misc.showDialog myDialog;
	JDialog setupDial1;
		
	
	
	

	void instruction2() throws IOException
	{


		try{

			setupDial2 = new JDialog(this, "FAQ Box", false);		
			setupDial2.setBackground(Color.red);

			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg );
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);

			panel9.setLayout(new GridLayout(3,1));


			JLabel rules = new JLabel(" YOU MAY TOGGLE BETWEEN THE DROP-OUTS, LEAVERS, ABSENTEES AND");
			JLabel rules1 = new JLabel(" REFERRAL COUNT GRAPHS, BY SELECTING THE CORRESPONDING BUTTON. ");
			JLabel rules3 = new JLabel(" YOU MAY CHOOSE THE GRAPHS TO DISPLAY IN BAR FORM OR LINE FORM.");

			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules3.setForeground(yellowColor);

			panel9.add(rules);
			panel9.add(rules1);

			panel9.add(rules3);
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			// Fixed screen position and size, 480 by 80, sized for the three lines of text.
			setupDial2.setBounds(350, 480, 480,80);
			setupDial2.setVisible(true);
			
			// createBar runs only if the FAQ dialog was built without error.
			createBar();

		}
		catch(Exception setupEx){

			System.out.println("in 'detailDialog', exception setupEx is:  "+setupEx);
			System.out.println("Unable to show the setup dialog screen" );
			myDialog = new showDialog(getContentPane(),("Unable to show the detail screen. \n 23Error: "+setupEx ),true );

		}

	}

	public void showDate(JTextField datetxt, int ss)
	{

		boolean dateCheck = false ;
		String curDateStr = datetxt.getText();

		if(curDateStr.length()==6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6); 
			curDateStr = year+"/"+month+"/"+day;

		}

		// An eight-character entry such as "03152014" (MMddyyyy) becomes "2014/03/15"; a
		// six-character one is handled above with a two-digit year. Any other length is passed
		// through unchanged.
		if(curDateStr.length()==8)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8); 
			curDateStr = year+"/"+month+"/"+day;
		}

		// clean up the spaces out of curDateStr
		if(curDateStr != null)
			curDateStr = curDateStr.trim();

		GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		// The formatted date is expected as year/month/day with slashes; nextToken throws
		// NoSuchElementException if fewer than three parts are present.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");

		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();

		// Reorders to month/day/year for display, so "2014/03/15" is shown as "03/15/2014".
		String dates = month+"/"+day+"/"+year; 

		finDateStr = dates ;

		// dateCheck is set false above and never changed, so only the else branch runs.
		if(dateCheck)
		{
			int setMonth = (Integer.parseInt(finDateStr.substring(0,2)));
			int setDay = (Integer.parseInt(finDateStr.substring(3,5)));
			int setYear = (Integer.parseInt(finDateStr.substring(6,10)));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);

		}

		else
		{
			datetxt.setText(finDateStr);
		}

		// ss selects which field receives the result: 1 stores it in dateTO, 2 in dateFROM, and
		// any other value only updates the text field.
		if(ss == 1)
		{
			dateTO = finDateStr;
		}
		else if(ss == 2)
		{
			dateFROM = finDateStr;
		}

	}


	
	/******************************************************************************
    This method builds and shows a processing dialog with a label and a
	progress bar.
	@ param  	N/A
	@ return 	N/A
	******************************************************************************/

	private void showProcessingMsg(){

		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);

		Dimension frmSize = this.getSize(); 
		// The centered position computed here is replaced by the fixed bounds set below.
		processDialog.setLocation((frmSize.width-300)/2, (frmSize.height-100)/2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout(1,4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// The bar runs from 0 to 500; progress values are expected in that range.
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
						
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);

		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);

		// The frame ignores its close button from here on, so it cannot be closed while processing
		// is shown.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.setVisible(true);

	} 
	private String getLDate()
	{
		String repdate = null;

		// Returns today's date in MM/dd/yyyy form, for example "03/15/2014".
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;

	}

	private String version()
	{
		String ver = " 02.27.14.1 ";
		return ver;
	}


	/***********************************************************************
    This method is used to compare a string to special codes.
	@ param  	data - string holding the code
	@ return 	boolean
	***********************************************************************/
	private boolean compareSpec(String data)
	{

		boolean result = false;
		if(data == null)
			data = "";

		data = data.trim();
		// A code matches only after surrounding spaces are removed; null is treated as an empty
		// string and returns false.
		if(data.equals("SE") || data.equals("GT") || data.equals("HB") || 
				data.equals("RA") || data.equals("RC") || data.equals("RC") || data.equals("RE") ||
				data.equals("RI") || data.equals("RS"))
			result = true;
		else
			result = false;

		return result;
	}

	/*********************************************************************************
    This method runs the given query and returns its record set, or null when
	the query fails or no records were found.
	@param 	  	query - the query to run
	@return 	ResultSet
	**********************************************************************************/
	ResultSet getResults(String query){
		
		ResultSet myRS = null;
		
		try{
			String newQuery = query;

			try
			{
				myRS = dlink.executeQuery(newQuery, false);
		
				System.out.println("queryS is: " +newQuery);
				
				// Moving to the last row makes getRow return the record count for the log; the
				// cursor is moved back to the first row before the set is returned.
				if (myRS.first())
				{
					    myRS.last();
					    System.out.println("record count "+myRS.getRow());
				}
			}
			catch(Exception rsEx)
			{
				System.out.println("Error 9: in 'getResultsRS', rsEx is: "+rsEx);
				System.out.println("queryS is: " +newQuery);
				
				// Any failure running the query, including a null record set, returns null to the
				// caller.
				return null;
			}
				try
				{
					// A set with no rows is reported as null, so callers treat "no records" and
					// "query failed" the same way.
					if (myRS.first())
					{
						return myRS;
					}
					else
					{	
						String msg = "No records were found for:\n\n";
						
						System.out.println(" stEnrollTrend - getResults - Error " +StringUtil.scrub(msg));
						return null;		
					}

				}
				catch(Exception processRSEx){

					System.out.println(" Error 17: in 'getResults', exception processRSEx is:  "+processRSEx);

					String msg = "ERROR - No records were found for:\n\n";

					// This uses setupDial, so the message can only be shown once that dialog has
					// been created.
					myDialog = new showDialog(setupDial.getContentPane(), msg, true);
					return null;
				}
		}
		catch(Exception RSEx){

			System.out.println("in 'getResults', exception RSEx is:  "+RSEx);

			myDialog = new showDialog(setupDial.getContentPane(), ("Unable to complete query. \n 27Error: "+RSEx), true);
		}

		return myRS;
	}

	 void skipCodes(Vector code) throws IOException
	 {

		 try
		 {


			 setupDial1 = new JDialog(this, "Action Taken", false);		

			 setupDial1.setBackground(panelbg);
			 JLabel glab = new JLabel("          ");

			 Container tempCon = setupDial1.getContentPane();
			 tempCon.setBackground(panelbg);

			 tempCon.setLayout(new BorderLayout());
			 setupDial1.setBackground(panelbg);

			 JPanel codePanel2 = new JPanel();		 
			 codePanel2.setBackground(panelbg);

			 Vector discV = manualLoader.getVector("admin_actions");

			 // The first entry of the loaded list is overwritten, not inserted, so the first
			 // action code is replaced by the "ALL ACTIONS" choice, which is selected by default.
			 discV.setElementAt("00 ALL ACTIONS", 0);

			 discL = new JList(discV);

			 JScrollPane dScroll = new JScrollPane(discL,  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 discL.setBackground(yellowColor);
			 // Several actions may be picked at once, in non-adjacent ranges.
			 discL.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION  );		
			 discL.setSelectedIndex(0);
			 codePanel2.add(discL);

			 JPanel fakePanel1 = new JPanel();

			 tempCon.add(codePanel2, BorderLayout.CENTER);		

			 JLabel blankLabel = new JLabel("     ");
			 blankLabel.setBackground(panelbg);
			 tempCon.setBackground(panelbg);

			 setupDial1.setBounds(200,120,220,360 ); 		 
			 setupDial1.setVisible(true);


		 }

		 catch(Exception setupEx)
		 {

			 System.out.println("in 'SpecialCode', exception setupEx is:  "+setupEx);
			 System.out.println("Unable to show the skip code dialog screen" );
			 myDialog = new showDialog(getContentPane(),("Unable to show the special code screen. \n 23Error: "+setupEx ),true );

		 }

		 return;

	 }

	private JComboBox ComboLoader(String code)
	{

		JComboBox tempBox = new JComboBox();

		pams.misc.manualReader boxLoader = new pams.misc.manualReader();
		tempBox = boxLoader.getBox(code);

		// Any existing blank entry is removed and one blank is put first, so the box always starts
		// with exactly one empty choice selected.
		tempBox.removeItem("") ;

		tempBox.insertItemAt("", 0) ;

		tempBox.setSelectedItem("");

		return tempBox;

	}


	public void columnSelectionChanged(ListSelectionEvent e) 
	{

	}

	public void columnMoved(TableColumnModelEvent e) 
	{

	}

	public void columnRemoved(TableColumnModelEvent e) 
	{

	}

	public void columnMarginChanged(ChangeEvent e) 
	{

	}

	public void columnAdded(TableColumnModelEvent e) 
	{

	}

	public void tableChanged(TableModelEvent e) 
	{

	}

	public void mouseClicked(MouseEvent me) 
	{		

	} 

	public void mouseReleased(MouseEvent me) 
	{

	} 

	public void mousePressed(MouseEvent me) 
	{

	} 

	public void mouseExited(MouseEvent me) 
	{

	}

	public void mouseEntered(MouseEvent me) 
	{

	}
	final void deleteMydatesDBase(){
		try {
		// The table name is built from userId, giving one table per user; any failure, such as the
		// table not existing, is only printed.
		dlink.execute("Drop table myDates"+userId, false);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
}
