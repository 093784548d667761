package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscGraphPrint;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame { 
	private Vector widthsMajor = new Vector(1,1);
	private JDialog TermDialog = null;
	private boolean adjustCP = false;
	/**
	 * Controls whether special education students are scheduled. The radio buttons start from this
	 * value.
	 */
	private boolean specialEd = false;  //false if Special Education students are not scheduled
	/**
	 * Controls whether overloaded courses are scheduled. It defaults to true, so YES starts
	 * selected.
	 */
	private boolean overload = true;    //false if no overloads!
	private boolean stopFirst = false;
	private boolean coreOnly = false; //use if schedule core classes only	
	private String CurrentYear = "";

	//LABELS
	private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS",
		"This label displays events during auto scheduling",true,false);

	private boolean stopThread = false;
	// runs one scheduling pass, then prepares a fresh thread for the next start
	private	class autoScheduleThread extends Thread {
		public void run(){
			loadRequestV();
			loadMSVVector();
			startAutoSchedule();
			// Without this, the next ast.start() would throw IllegalThreadStateException, which
			// the pause listener swallows, so continuing would silently do nothing.
			ast = new autoScheduleThread(); 
		}
	}
	public void setTitlePanel() { 
		titlePanel = new JPanel(  new BorderLayout() );
		PAMSLabel titleLabelL1 = new PAMSLabel(
			" AUTO SCHEDULING MASTER",
			20,"",false,false,Color.red,panelbg);
		titleLabelL = new PAMSLabel(
			"",
			12,"",false,false,yellowColor,panelbg);
		JPanel dateTimePanel = new JPanel( new GridLayout(2,1));
		JPanel TitlePanel = new JPanel( new GridLayout(1,2));
		TitlePanel.setBackground( panelbg);
		TitlePanel.add( titleLabelL1);
		TitlePanel.add( titleLabelL);
		
		DateLabelL = new PAMSLabel("", "", false,false);
		TimeLabelL = new PAMSLabel("", "", false,false);
		Timer = new DavTimer(DateLabelL, TimeLabelL);	
		
		dateTimePanel.add( DateLabelL);
		JPanel doublePanel = new JPanel( new FlowLayout( FlowLayout.LEFT));
		doublePanel.setBackground( panelbg);
		doublePanel.add( TimeLabelL);
		titleRefL.setText(" PASS: 1");
		titleRefL.setBorder( null);
		titleRefL.setBackground(panelbg);
		titleRefL.setEditable(false);
		titleRefL.setForeground( yellowColor);
		doublePanel.add( titleRefL); 
		dateTimePanel.add( doublePanel);
		titlePanel.setBackground(panelbg);
		dateTimePanel.setBackground(panelbg);
		titlePanel.setBorder( new BevelBorder( BevelBorder.LOWERED));
		titlePanel.add( TitlePanel, BorderLayout.CENTER);
		titlePanel.add( dateTimePanel, BorderLayout.EAST);
		Timer.start();
	}
	/**
	 * Builds a non-modal Terms of Use dialog from a file named "terms" in the working directory,
	 * but does not show it. The CLOSE button disposes TermDialog, not jd, so the caller must store
	 * the result in TermDialog for the button to work.
	 */
	public JDialog doTerms(){
		
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		
		JDialog jd = new JDialog( this, "Terms of Use", false);
		Container jp = jd.getContentPane();
		jp.setLayout( new BorderLayout( 5, 5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add( jtp);
		jtp.setEditable( false);
		jtp.setBorder(  new BevelBorder( BevelBorder.LOWERED));
	
		try{
			fr = new FileReader( "terms");
		}catch (FileNotFoundException fe){
		}
		// If the file was not found, fr is null here.
		br = new BufferedReader( fr);
		String line;
		StyleConstants.setFontSize( style, 12);
		StyleConstants.setForeground( style, Color.black);
			
		try{
			while( ( line = br.readLine()) != null){
					doc.insertString( doc.getLength(), line + "\n", style);
			}
		}catch( BadLocationException be){
		}catch( IOException e){
		}
		JScrollPane jsp = new JScrollPane( jtp,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
		jp.add( jsp, BorderLayout.CENTER );

		JPanel bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0));
		PAMSButton butt1 = new PAMSButton( "CLOSE", "Close Terms of Use");
		bp.add( butt1);
		butt1.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				TermDialog.dispose();
			}
		});
		jp.add( bp, BorderLayout.SOUTH);
		jd.setLocation( 70, 70);
		jd.setSize( 640, 480);
		return jd;
	}
	
	/**
	 * Reads a trimmed column from StudentQuery, and returns "" when the value is null or the read
	 * fails.
	 */
	private String getValue2(String Field){
		String Value = "";
		try{
			Value = StudentQuery.getString(Field).trim();
		}catch( NullPointerException npe){
		}catch( SQLException sqle){
		}
		return Value;
	}
	
	/**
	 * Hands the table to miscGraphPrint for graphical printing. widthTime selects a vector of
	 * column widths from widthsMajor, and only the selected rows are printed when any are
	 * selected.
	 */
	private void printTable(
			JTable tempTable,
			Vector tableData,
			String Header,
			int widthTime){
		messageL.setText("Printing: "+Header);
		//anything selected
		boolean printSelected = false;
		int rows[] = tempTable.getSelectedRows();
		if ( rows.length > 0){
			printSelected = true;
		}
		
		Vector widths = new Vector();
		widths = (Vector) widthsMajor.elementAt( widthTime);
		
		miscGraphPrint miscGraph = new miscGraphPrint();
		miscGraph.widths = widths;
		miscGraph.tableData = tableData;
		//heads
		Vector headersV = new Vector(1,1);
		int max = tempTable.getColumnCount();
		for ( int w = 0; w < max; w++){
			headersV.addElement( tempTable.getColumnName( w));
		}
		miscGraph.headersV = headersV;
		miscGraph.printSelected = printSelected;
		miscGraph.rows = rows;
		
		miscGraph.printNewTable();
		
		
	}
	private boolean doubler = false;
	/**
	 * Prints the table as fixed-width text, in pages of 22 rows, or 45 when doubler is set. Each
	 * page is sent to miscGraphPrint on its own, and the loop ends once the last row has been
	 * written.
	 */
	private void printTable(	
			JTable tempTable,
			String Header,
			int widthTime){
		messageL.setText("Printing: "+Header);
		//anything selected
		boolean printSelected = false;
		int rows[] = tempTable.getSelectedRows();
		if ( rows.length > 0){
			printSelected = true;
		}
		String Message = "";
		String temp = "";
		Vector widths = new Vector();
		widths = (Vector) widthsMajor.elementAt( widthTime);
		int max = tempTable.getColumnCount();
		int widthi = 0;
		int widthSize = widths.size();
		int width[] = new int[ widthSize];
		for ( int col = 0; col < widthSize; col++){
			try{
				// The stored widths are pixel widths, and dividing by 7 turns them into character
				// counts, so a width of 70 gives 10 characters. Entries that are not numbers are
				// skipped, and that column keeps a width of 0.
				width[col] = Integer.parseInt( widths.elementAt(col).toString())/7;
				Header += CutLineR( tempTable.getColumnName(col), width[col])+"|";
			}catch (NumberFormatException nfe){
			}catch (ArrayIndexOutOfBoundsException aioobe){
			}
		}
		Header += "\n";
		//rows
		int maxRow = tempTable.getRowCount();
		int set = 1;
		// When rows are selected, only those rows are printed, and rowcount then indexes into
		// rows[] rather than into the table.
		if ( printSelected ) maxRow = rows.length;
		int last = maxRow;
		int rowcount = -1;
		int j = 0;
		int k = 0;
		// This is the fallback width, used when a column has no entry in widths.
		widthi = 5;
		if (doubler){
			if ( maxRow > 45) last = 45;
		}else{
			if ( maxRow > 22) last = 22;
		}
		topOUTER:	
		while ( true){
		topINNER: {
			for ( j = 0; j < last; j++){
				if (  rowcount == maxRow ) {
					j = last;
				}
					rowcount++;
					// Progress is a percentage of the rows printed so far, so rowcount 11 of 44
					// rows shows 25.
					pBar.setValue( ( 100*(rowcount))/maxRow);
					for ( k = 0; k < max; k++){
						temp = " ";
						try{
							try{
								if ( printSelected){
									temp = (String) tempTable.getValueAt( rows[ rowcount], k).toString().trim();		
								}else{
									temp = (String) tempTable.getValueAt( rowcount, k).toString().trim();		
								}
								
							}catch( NullPointerException npe){
							}catch( ArrayIndexOutOfBoundsException aioobee){
							}
							widthi = width[k];
							Message += CutLineR( temp, widthi)+"|";		
						}catch ( ArrayIndexOutOfBoundsException aioobe){
							Message += CutLineR( temp, widthi)+"|";		
						}	
					}
				Message += "\n";
			}
			try{
				String layout = "l";
				if ( Message.length() > 1){
					miscGraphPrint miscGraph = new miscGraphPrint();
					if ( doubler) miscGraph.lineSpacing = 10;
					miscGraph.Message = Message;
					miscGraph.Header = Header;
					miscGraph.leftMargin = 75;
					miscGraph.fontsize1 = 8;
					miscGraph.fontsize2 = 8;
					miscGraph.layout = "l";				
					miscGraph.underlineHeader = true;
					miscGraph.print();
					// This short pause between print jobs gives each page time to be queued before
					// the next one starts.
					try{Thread.sleep(50);}catch(Exception exc){}
				}
				Message = "";
			}
			catch(Exception se) {
			String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
			System.out.println( message3);
			}
			try{Thread.sleep(50);}catch(Exception exc){}
			// Stop once the last row has been written. Otherwise the loop starts the next page.
			if ( (rowcount+1 >= maxRow )) {
				break topOUTER;
			}
			
			set++;
			messageL.setText("Printing a Multi-Page Document: "
				+"SET:"+set
				+" Course:"+tempTable.getValueAt( rowcount, 0).toString()
				+" note: large documents print 5 pages at a time");
			
		}}
	}
	
	private Vector stus2V = new Vector(1,1);
	/**
	 * Builds the school-year choices as two-digit pairs around CurrentYear, with a blank first
	 * entry. For CurrentYear "2425", the base year is "20" + "25" = 2025, and the list is "  ",
	 * "1920", "2021" and so on through "2627": eight pairs in all.
	 */
	private Vector getYears(){
		Vector yearV = new Vector(1,1);
		Integer YearInt = null; 
		try {
			// CurrentYear must be numeric. This line rejects anything else before any year
			// arithmetic is done.
			YearInt = new Integer( CurrentYear );
			String initialYear = "20"
				+ CurrentYear.substring( 2, CurrentYear.length());

			int getRange = 
				Integer.parseInt(initialYear);
			//previous five years
			int earlyYear = getRange -5;
			int lateYear = getRange + 2;
			//next year
			int nextYear = getRange + 1;
			new Integer( nextYear );
			new Integer( nextYear+1 );
			yearV.addElement( "  " );
			// The first pair starts one year before earlyYear, so for 2020 it begins with "19".
			Integer LastYearInt = new Integer( earlyYear-1);
			String firstYear = LastYearInt.toString();
			
			for(int i=earlyYear; i < lateYear+1; i++){
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				yearV.addElement(
					(firstYear.substring( firstYear.length()-2, firstYear.length())) +
					(secondYear.substring( secondYear.length()-2, secondYear.length())));
				firstYear = secondYear;
			}
		}catch (NullPointerException npe){
			yearV.addElement("");
		}

		return 	yearV;
	}
		
	/**
	 * Lists the distinct districts that have sponsors in the given year, with a blank first entry
	 * so that no district is preselected.
	 */
	private Vector getDistricts(String CurrentYear) {
		Vector distVector = new Vector(1,1);
		String value;
		try {	
			distVector.addElement("   ");
			String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor "+
				"WHERE spyear = '"+String.valueOf(CurrentYear).replace("'", "''")+"' ORDER BY spdistrict";
			Query( SelectGrades);
			try{
				CentralQuery.first();
			}catch( SQLException sqle){
			}
			value = "";
			// This do-while reads the row the cursor is on before advancing. A failed read adds an
			// empty entry instead of stopping the loop.
			do {
				try {
					value = CentralQuery.getString("spdistrict");
				}
				catch (NullPointerException npe){
					value = "";
				} catch(SQLException sqle) {
					value = "";
				}
				distVector.addElement(value);
			}while (CentralQuery.next() );
			CentralQuery.close();
		}catch (Exception exc){
		}
		return distVector;
	}
	/**
	 * Lists every sponsor as "name school" under a blank first entry, sorted by name and then
	 * school. Any SQL failure leaves the list with whatever was read before the error.
	 */
	private Vector getSchools(){
		Vector SchoolC = new Vector(1,1);
		SchoolC.addElement(" ");
		String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor"
			+" ORDER BY spname, spschool";
		Query( SelectGrades);
		try{
			CentralQuery.first();
			do {
				 SchoolC.addElement(
						getValue("spname") 
						+" "
						+getValue("spschool") );
				 
			}while (CentralQuery.next() );
			CentralQuery.close();
		}catch(SQLException sqle){
		}catch(Exception exc){}
		return SchoolC;
	}
	private PAMSButton pauseB = null;
	private PAMSLabel runLabel1 =  new PAMSLabel( "SCH:   DST:  YR:  GD.S:       ",
			9,"Current Scheduling: School, District, Year and Grade",true,false);
	private PAMSLabel runLabel =  new PAMSLabel( "ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:",
		9,"Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.",
		true,false);
	/**
	 * Opens the progress window with the PAUSE and CANCEL PASS controls. It builds a new window
	 * and a new progress bar on every call, so CONTINUE calls it again.
	 */
	private void showProgress(){
	
		pBar =  new uGabProgress(3); 
		progressFrame = new JWindow( this);
		progressFrame.setBounds( 5, 445,  790, 85 );
		JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER));
		JLabel blankLabel2 = new JLabel("     ");
		JLabel blankLabel3 = new JLabel("     ");
		blankLabel2.setBackground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setForeground(panelbg);
		PAMSButton cancelPassB = new PAMSButton( " CANCEL PASS ", "Terminate This AutoScheduling Pass: Change Parameters");
		pauseB = new PAMSButton( "PAUSE AUTO PASS","This will Stop Scheduling Passes but if continued, will continue scheduling");
		southPanel.setBackground( panelbg);
		southPanel.add( runLabel1);
		southPanel.add( pauseB);
		southPanel.add( blankLabel2);
		
		southPanel.add( cancelPassB);
		southPanel.add( blankLabel3);
		southPanel.add( runLabel);
		
		cancelPassB.addActionListener(new ActionListener(){
			public void actionPerformed( ActionEvent ae){
		
				// Cancel sets both flags, so the running pass can stop and is also treated as
				// paused.
				stopThread = true;
				pauseThread = true;
				progressFrame.dispose();	
				
			}
		});	
		Container pBarCon = progressFrame.getContentPane();
		pBarCon.setLayout( new GridLayout( 3,1));
		pBarCon.setBackground( panelbg);
		pBarCon.add( messageL);
		pBarCon.add( pBar);
		pBarCon.add( southPanel);
		pBarCon.show();
		pauseB.setBackground(Color.red);
		pauseB.setForeground(Color.white);
		pauseB.addActionListener(new ActionListener(){
	      public void actionPerformed( ActionEvent ae){ 
		      // This button toggles between pausing and continuing. Continuing rebuilds the
		      // progress window and starts the next prepared scheduling thread.
		      if( ! pauseThread) {
			      pauseThread = true;
				  pauseB.setText( "CONTINUE");
				  pauseB.setBackground(Color.green);
				  pauseB.setForeground(Color.black);
		      } else {
				  pauseThread = false;
				  pauseB.setText( "PAUSE");
				  pauseB.setBackground(Color.red);
				  pauseB.setForeground(Color.white);
				  showProgress();
				  try{
					  ast.start();
				  }catch(Exception exc){}
		      }
		    }
		 });
		// The slider values are pushed to the progress bar only when the mouse is released, not
		// while dragging.
		sl1.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				pBar.setOtherValue(sl1.getValue());
			}
		});
		sl2.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				pBar.setValue(sl2.getValue());
			}
		});
		// The listeners above are added each time showProgress runs, so every call adds another
		// one to sl1 and sl2.
		pBar.setTypeColor(2);
		progressFrame.show();
	}
	
	private boolean pauseThread = false;
	private ResultSet CentralQuery = null;
	private ResultSet StudentQuery = null;
	private Statement stmt = null;
	private Master master = null;
	private JCheckBox changeBox = null;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	//COLORS
	private Color lightBlueColor = new Color( 204, 255, 255);
	public Color panelbg = new Color( 102, 153, 153);
	private Color yellowColor = new Color( 250, 251, 206);
	private Color lightGreenColor = new Color( 204, 255, 204);

  	private JDialog setupDialog = null;
	private JTextField focusT = new JTextField();
	private JTextField titleRefL = new JTextField();
	private Dimension screen = null;
	private Container pane = null;
	private Container tempPane = null;
	private JPanel jPanel1 = new JPanel();
	//title panels
	private JPanel titlePanel = new JPanel();
	private JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER));
	private PAMSLabel titleLabelL = null;
	private PAMSLabel DateLabelL = null;
	private PAMSLabel TimeLabelL = null;
	private DavTimer Timer, davTimer;
	private uGabProgress pBar;
	private JSlider sl1 = new JSlider();
	private JSlider sl2 = new JSlider();
	private JWindow progressFrame = null;
	/**
	 * This thread is replaced at the end of each run so that it can be started again.
	 */
	private autoScheduleThread ast = new autoScheduleThread();

	private JDialog codeDial = null;
	private JScrollPane aScroll;
	private JScrollPane bScroll;
	private JScrollPane cScroll;
	private PAMSComboBox yearFieldC;

	private PAMSCheckBox adjustCPYes = new PAMSCheckBox( 
		"YES", "This program typically comes up with "
		+"better Master Schedules by altering the Class "
		+"Period in which courses are taught", 
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox adjustCPNo = new PAMSCheckBox( 
		" NO", "If Set to No, will only use original Master Schedule", 
		true, yellowColor, panelbg, lightBlueColor);
	
	private PAMSCheckBox stopFirstYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, this program will stop after only one loop",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox stopFirstNo = new PAMSCheckBox( 
		" NO", "This program typically goes through first loop and "
		+"comes up with results for each loop, you make go back to any loops "
		+"results after processing",
		true, yellowColor, panelbg, lightBlueColor);
	
	private PAMSCheckBox overloadYes = new PAMSCheckBox( 
		"YES", "This program typically comes up with solutions for overloaded courses",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox overloadNo = new PAMSCheckBox( 
		" NO", "If Set to No, this program will not schedule overloaded courses",
		true, yellowColor, panelbg, lightBlueColor);
	
	private PAMSCheckBox specialEdYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, this program will Schedule Special Education Students",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox specialEdNo = new PAMSCheckBox( 
		" NO", "This program typically does not schedule Special Education Students",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox coreOnlyYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, only core courses listed in requests will be scheduled",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox coreOnlyNo = new PAMSCheckBox( 
		" NO", "This program typically schedules all types of courses (Core and Electives)",
		true, yellowColor, panelbg, lightBlueColor);
	
	//MANBOX
	private PAMSCheckBox manYes = new PAMSCheckBox( 
		"YES", "Checks Manually Scheduled Items when Entering Courses Into Schedules",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox manNo = new PAMSCheckBox( 
		"NO", "Clear All Schedules and Reschedule All Courses",
		true, yellowColor, panelbg, lightBlueColor);
	//REMBOX
	private PAMSCheckBox remYes = new PAMSCheckBox( 
		"YES", "Clear Out All Previously Scheduled Items Before Starting Your Scheduling Pass",
		true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox remNo = new PAMSCheckBox( 
		"NO", "Do Not Clear Previously Scheduled Items",
		true, yellowColor, panelbg, lightBlueColor);
	
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private PAMSComboBox schoolDistrictC;
	private PAMSComboBox schoolNumC;
	
	/**
	 * Groups each YES/NO pair so that only one of the two can be selected, then sets the starting
	 * choice. Core only, special ed, overload, stop after first loop and adjust class period
	 * follow their boolean fields. Manual defaults to NO, and clearing previously scheduled items
	 * defaults to YES.
	 */
	private void setDefaultBoxes(){
		ButtonGroup coreGroup = new ButtonGroup();
		coreGroup.add( coreOnlyYes);
		coreGroup.add( coreOnlyNo);
		//initial settings
		if(  coreOnly){
			coreOnlyYes.setSelected( true);
		} else coreOnlyNo.setSelected( true);
		//MANBOX
		ButtonGroup manGroup = new ButtonGroup();
		manGroup.add( manYes);
		manGroup.add( manNo);
		//initial settings
		manNo.setSelected( true);
		//REMBOX
		ButtonGroup remGroup = new ButtonGroup();
		remGroup.add( remYes);
		remGroup.add( remNo);
		//initial settings
		remYes.setSelected( true);

		
		//SPECIAL ED
		ButtonGroup specialEdGroup = new ButtonGroup();
		specialEdGroup.add( specialEdYes);
		specialEdGroup.add( specialEdNo);
		//initial settings
		if(  specialEd){
			specialEdYes.setSelected( true);
		} else specialEdNo.setSelected( true);
		
		//OVERLOAD 
		ButtonGroup overloadGroup = new ButtonGroup();
		overloadGroup.add( overloadYes);
		overloadGroup.add( overloadNo);
		//initial settings
		if(  overload){
			overloadYes.setSelected( true);
		} else overloadNo.setSelected( true);
		
		//STOP AFTER FIRST LOOP
		ButtonGroup stopGroup = new ButtonGroup();
		stopGroup.add( stopFirstYes);
		stopGroup.add( stopFirstNo);
		//initial settings
		if(  stopFirst){
			stopFirstYes.setSelected( true);
		} else stopFirstNo.setSelected( true);
		
		//ADJUST CLASS PERIOD 
		ButtonGroup adjustGroup = new ButtonGroup();
		adjustGroup.add( adjustCPYes);
		adjustGroup.add( adjustCPNo);
		//initial settings
		if(  adjustCP){
			adjustCPYes.setSelected( true);
		} else adjustCPNo.setSelected( true);
	}
	
}
