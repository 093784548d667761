package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.SwingWorker;

/**
 *PAMSLink T0 PAMSiT
 **/
public class siTableTrans extends JFrame implements ActionListener, MouseListener{

	// our TableInfo Objects for sponsor, calendar, and switches
	private TableInfo sponsorInfo, calendarInfo, switchesInfo;

	private Vector schoolsMinus700 = new Vector(); // minus 700
	private Vector years, schools;   // for setup comboBoxes
	private HashMap calendar_hmp = new HashMap(); // a Vector for each school(s)
	private HashMap switches_hmp = new HashMap();  // a Vector for each school
	private Vector sponsor_vtr = new Vector(25);    // all CO sponsor records except 700*

	// for reading Data from Sponsor, Calendar, And Switches Tables
	private ResultSet genRs = null;  // general purpose resultset
	private Statement stmt = null;

	boolean debug = false; // set for outputting to screen "println"

	private myProgressBar progressBar;

	// for keeping names of failed Uploads
	private String failedSchools = "";

	// for the look and feel
	private Color panelbg = new Color(102,153,153);        // panel background color
	private Color gold = new Color(250, 251, 206);         // yellow font color
	private Color greenColor = new Color(215,227,227);     // used as background color for progressBar dialog
	private Color darkBlue = new Color(149,181,234);       // blue on buttons
	private Color mediumGreen = new Color(108,255,146);    // light green on buttons

	private JButton continueBTN = new JButton("Continue"),
			quitBTN = new JButton("Quit");

	// controlling variables
	private boolean success = true;
	private boolean isRunning = false;

	// for comboBoxes
	private JComboBox schoolB, yearB;

	private int progressCounter = 0;

	// for the progressBar
	private JLabel lbl = new JLabel("");

	// for the checkBoxes
	private JCheckBox sponsorK = new JCheckBox(),
			calendarK = new JCheckBox(),
			switchesK = new JCheckBox();

	public siTableTrans(){
		jbInit();  // setup various data and the Connection
	}

	public siTableTrans(Master m) {
		// no implementation
		jbInit();
	}

        public static void main(String[] args) {
		new siTableTrans();
        }

	/*
	 * Create interface components and Obtain Central Office connection
	 * Display the GUI information
	 */
	private void jbInit() {
		// create the connection with the Central Office Database
		try{
			stmt = PAMSFrame.getConnection().createStatement();
		} catch(SQLException e) {
			e.printStackTrace();
			String message = "Error: "+e;
	                JOptionPane.showMessageDialog(this,
				"Could not establish Connection with DataBase.",
				"Error", JOptionPane.ERROR_MESSAGE);
			closeProgram();
        	} //end try-catch

		// set the title of the application
		setTitle(getVersion());

		// get years and schools for setup
		getSetUpInfo();

		// set-up our comboboxes
		yearB = new JComboBox(years );
		yearB.setEditable(false); //yearB

		// set up various colors
		yearB.setBackground(gold);

		// set up schools combo box, only non-0700 schools
		schoolB = new JComboBox(schools );
		schoolB.setEditable(false); //schoolB
		schoolB.setBackground(gold);

		// for a gap on the edges
		JPanel mainP = new JPanel(new BorderLayout());
		mainP.setBackground(panelbg);
		mainP.setForeground(gold);
		mainP.setBorder(BorderFactory.createEmptyBorder(15,20,20,10)); // top,left,bottom,right

		// add components
		JPanel topP = new JPanel(new FlowLayout());
		topP.setBackground(panelbg);
		topP.setForeground(gold);

		JPanel bottomP = new JPanel(new FlowLayout(FlowLayout.CENTER,35,20)); // hgap, vgap
		bottomP.setBackground(panelbg);
		bottomP.setForeground(gold);

		// create a center Panel (Grid Layout) to be used for adding comp
		JPanel centerP = new JPanel(new GridLayout(6,1));
		centerP.setBackground(panelbg);
		centerP.setForeground(gold);

		// create the panels to add to the centerP created above
		JPanel cbxPNL = new JPanel(new FlowLayout());
		cbxPNL.setBackground(panelbg);
		cbxPNL.setForeground(gold);
		JPanel sponsorcbxPNL = new JPanel(new FlowLayout());
		sponsorcbxPNL.setBackground(panelbg);
		sponsorcbxPNL.setForeground(gold);
		JPanel calendarcbxPNL = new JPanel(new FlowLayout());
		calendarcbxPNL.setBackground(panelbg);
		calendarcbxPNL.setForeground(gold);
		JPanel switchescbxPNL = new JPanel(new FlowLayout());
		switchescbxPNL.setBackground(panelbg);
		switchescbxPNL.setForeground(gold);
		JPanel yearcbxPNL = new JPanel(new FlowLayout());
		yearcbxPNL.setBackground(panelbg);
		yearcbxPNL.setForeground(gold);

		// set back ground colors for the checkboxes
		sponsorK.setBackground(panelbg);
		calendarK.setBackground(panelbg);
		switchesK.setBackground(panelbg);

		// Add components, program title first
		JLabel progL = new JLabel("Sponsor/Calendar/Switches Distribution Program", JLabel.CENTER);
		progL.setForeground(gold);
		progL.setFont( new Font("Arial", Font.BOLD, 15));
		topP.add(progL);

		// school selection with combo box
		JLabel distLBL = new JLabel("Select destination School(s): ");
		distLBL.setForeground(gold);
		distLBL.setFont(new Font("arial", Font.BOLD, 12));
		cbxPNL.add(distLBL); // school selection
		cbxPNL.add(schoolB);
		centerP.add(cbxPNL);

		/*
		 * Select Data to Distribute
		 */
		// a separator label for the distribution checkbox
		JLabel dataLBL = new JLabel("Select Data to Distribute: ",JLabel.CENTER);
			dataLBL.setForeground(gold);
			dataLBL.setFont(new Font("arial", Font.BOLD, 12));
		centerP.add(dataLBL);  // add it to the Grid Layout

		// sponsor checkbox
			sponsorcbxPNL.add(sponsorK);
			JLabel spon = new JLabel("Sponsor Data");
			spon.setForeground(darkBlue);
			sponsorcbxPNL.add(spon);
		centerP.add(sponsorcbxPNL);

		// calendar checkbox
			calendarcbxPNL.add(calendarK);
			JLabel cal = new JLabel("Calendar Data");
			cal.setForeground(darkBlue);
			calendarcbxPNL.add(cal);
		centerP.add(calendarcbxPNL);

		// switches checkbox
			switchescbxPNL.add(switchesK);
			JLabel swit = new JLabel("Switches Data");
			swit.setForeground(darkBlue);
			switchescbxPNL.add(swit);
		centerP.add(switchescbxPNL);

		// year to distribute
			JLabel yearLBL = new JLabel("Select Year: ");
			yearLBL.setForeground(gold);
			yearLBL.setFont(new Font("arial", Font.BOLD, 12));
			yearcbxPNL.add(yearLBL);

			yearcbxPNL.add(yearB);
		centerP.add(yearcbxPNL);
		// end of data selection section

		// declare and set up the buttons for the Program
		Dimension d = new Dimension(95, 30);
		quitBTN.setBackground(darkBlue);
		quitBTN.setFocusPainted(false);
		quitBTN.setPreferredSize(d);
		quitBTN.setActionCommand("quit");
		quitBTN.addActionListener(this);
		quitBTN.addMouseListener(this);

		continueBTN.setBackground(darkBlue);
		continueBTN.setFocusPainted(false);
		continueBTN.setPreferredSize(d);
		continueBTN.setActionCommand("continue");
		continueBTN.addActionListener(this);
		continueBTN.addMouseListener(this);

		// Add buttons to bottom Panel
		bottomP.add(continueBTN);
		bottomP.add(quitBTN);

		// Add the Components (panels) to main Panel
		mainP.add(topP,BorderLayout.NORTH);
		mainP.add(centerP,BorderLayout.CENTER);
		mainP.add(bottomP,BorderLayout.SOUTH);

		// Add the main Panel to the Content Pane
		getContentPane().add(mainP);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeProgram();
		}} ); // end Window Listener

		// set the icon to the PAMS gear
		setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));

		// rough sizing
		pack();
		setResizable(false);

		// but use a special location
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();

		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;

		setLocation(((screenSize.width - frameSize.width) / 2),
			((screenSize.height - frameSize.height) / 2));

		setVisible(true);
	} // end jbInit

	/*
	 * Mouse Listeners for buttons
	 */
	public void mouseEntered(MouseEvent e) {
		if (e.getComponent() instanceof JButton)
			((JButton)e.getComponent()).setBackground(mediumGreen);
	} // end mouseEntered

	public void mouseExited(MouseEvent e) {
		if (e.getComponent() instanceof JButton)
			((JButton)e.getComponent()).setBackground(darkBlue);
	} // end mouseExited

	public void mouseReleased(MouseEvent e) {
		// no implementation
	}

	public void mousePressed(MouseEvent e) {
		// no implementation
	}

	public void mouseClicked(MouseEvent e) {
		// no implementation
	}

	/**
	 * The set of actionPerformed commands 
	 * @param e an ActionEvent
	 */
  public void actionPerformed (ActionEvent  e){
    String command = e.getActionCommand ();

    // Quit program
	    if (command.equals ("quit")){
		    closeProgram();
	    }
    // Begin transfer of data
	    else if (command.equals ("continue")){
		    continueAction();
	    }
  }


  private void continueAction(){
	  boolean go = false;

	  // only if we are not currently running
	  if(!isRunning){
		  // This flag blocks a second run. It is cleared by the progress timer when a run ends, or
		  // right away when no table was selected.
		  isRunning = true;
		  // initialize controlling variables
		  success = true;
		  failedSchools = "";

		  // The sponsor info is built even when sponsor data is not selected, because school names
		  // and IPs come from it.
		  if(sponsorInfo == null){
			sponsorInfo = new TableInfo( stmt, "sponsor", yearB.getSelectedItem().toString().trim() );
		  }
		  else{  // check to see if year has changed
			// A change of year rebuilds the info and first clears the collected rows, so rows from
			// different years never mix.
			if( !sponsorInfo.getYear().equals( yearB.getSelectedItem().toString().trim() )){
				sponsor_vtr.clear();
				sponsorInfo = new TableInfo( stmt, "sponsor", yearB.getSelectedItem().toString().trim() );
			}
		  }

		  // if yes decided
		  if(sponsorK.isSelected()){
			go = true;
		  }

		  if(calendarK.isSelected()){
			if(calendarInfo == null){
				calendarInfo = new TableInfo( stmt, "calendar", yearB.getSelectedItem().toString().trim() );
			}
			else if( !calendarInfo.getYear().equals( yearB.getSelectedItem().toString().trim() )){
				// The calendar and switches maps are cleared only when the year changes. If the
				// same year is chosen again, the existing TableInfo and its rows are reused.
				calendar_hmp.clear();
				calendarInfo = new TableInfo( stmt, "calendar", yearB.getSelectedItem().toString().trim() );
			}
			go = true;
		  }

		  if(switchesK.isSelected()){
			 if(switchesInfo == null){
				switchesInfo = new TableInfo( stmt, "switches", yearB.getSelectedItem().toString().trim() );
			 }
			 else if( !switchesInfo.getYear().equals( yearB.getSelectedItem().toString().trim() )){
				switches_hmp.clear();
				switchesInfo = new TableInfo( stmt, "switches", yearB.getSelectedItem().toString().trim() );
			 }

			 go = true;
		  }

		  // make the distribution of the data
		  if(go){
			transferData();
		  }
		  else{
			displayMessage("Nothing to do!\nNo tables were selected to distribute.");
			isRunning = false;
		  }
	  }
	  else{
		  displayMessage("Distribution Process is already running.");
	  }
  }


	/** General Display Methods **/

	/**
	 * Display a error message
	 *
	 * @param error a message for the user
	 */
  public void displayError(String error){
	JOptionPane.showMessageDialog(this, error, "Error", JOptionPane.ERROR_MESSAGE);
  }

	/**
	 * Display information message
	 *
	 * @param message a message for the user
	 */
  public void displayMessage(String message){
	JOptionPane.showMessageDialog(this, message, "Information", JOptionPane.INFORMATION_MESSAGE);
  }


	/**
	 * Close, clean up.
	 *  - dispose dialogs
	 *  - close statements and resultsets
	 *  - dispose the frame
	 */
  public void closeProgram(){
	if(debug)System.out.println("Closing");
	try{
		// close statements and resultsets
		if(stmt != null) stmt.close();
		if(genRs != null) genRs.close();
		if(progressBar!=null) progressBar.dispose();

		// reset / reclaim memory
		sponsor_vtr.clear();
		sponsorInfo = null;
		calendarInfo = null;
		switchesInfo = null;
	} catch(SQLException ex){
		displayError("Warning\nProgram was unable to cleanly close Resultsets.");
	} // end try-catch
	setVisible(false);
	super.dispose();
   // The statement is closed here. Any TableInfo built afterwards would have no usable statement.
   dispose();
  }


	/**
	 * Obtain data necessary to begin operations
	 *   - years and schools needed for ComboBoxes
	 */
  private void getSetUpInfo(){
	years = new Vector();
	schools = new Vector();
	ResultSet tmpRs = null;
	Vector tmp = new Vector();

	try{
		// getting the years
		tmpRs = stmt.executeQuery(
		"select distinct on (year) spyear, " +
		"case when to_number(substr( spyear,1,2 ), '99' )>80 " +
		"then '19' || substr( spyear,1,2 ) " +
		"else '20' || substr( spyear,1,2 ) " +
		"end as year from sponsor " +
		"where  btrim(spyear) != '' and spyear is not null " +
		"order by year DESC");
		while(tmpRs.next()) years.add(tmpRs.getString("spyear"));

		// get school list
		tmpRs = stmt.executeQuery("select distinct spyear, " +
		"btrim(spdistrict) || '~' || btrim(spschool) as school, " +
		"btrim(spname) as name from sponsor " +
		"where spyear is not null and spschool is not null and spname is not null " +
		"and spschool not like '700%' and sppamsisite is not null and btrim(sppamsisite) != '' " +
		"order by spyear desc");

		// add schools, no duplicates, no 700 sites, schools without names
		while( tmpRs.next() ){
			// Only the first row for each "district~school" is kept. Since rows are sorted by year
			// descending, the name shown comes from the newest year.
			if( !tmp.contains( tmpRs.getString("school") )) {
				tmp.add( tmpRs.getString("school") );
				schools.add( tmpRs.getString("school")+" "+tmpRs.getString("name") );
			}
		}

		// insert the "ALL" in spot 0 and continue
		schools.add(0, "DISTRIBUTE TO ALL SITES");
		tmpRs.close();
	} catch(SQLException ex){
		JOptionPane.showMessageDialog(this, "Unable to load years and schools setup data.\n"+ex,
			"ERROR", JOptionPane.ERROR_MESSAGE );
	}

  } // end getSetUpInfo







/*
         Class Declarations
*/


	/**
	 *   ====== TABLE INFO ========
	*		  CLASS
	 */
	private class TableInfo{

		private HashMap metaHMP = new HashMap();
		private HashMap infoHMP;
		private String theTableName = "";
		private String theYear = "";
		private Statement tableStmt = null;

		public TableInfo( Statement st, String tableName, String year ){

			if( year != null ) theYear = year;
			if( tableName != null ) theTableName = tableName;

			tableStmt = st;

			if(tableStmt != null){
				makeTableClass();
			}

		} // end constructor


		private void makeTableClass(){
			ResultSet rs = null;

			String yearName = "";
			String schoolName = "";
			String districtName = "";
			if(theTableName.equals("sponsor")){
				yearName = "spyear";
				schoolName = "spschool";
				districtName = "spdistrict";
			} // end if
			else if(theTableName.equals("calendar")){
				yearName = "clyear";
				schoolName = "clschool";
				districtName = "cldistrict";
			}
			else if(theTableName.equals("switches")){
				yearName = "swyear";
				schoolName = "swschool";
				districtName = "swdistrict";
			}
			else{
				System.out.println("invalid tableName: "+theTableName);
				return;
			}

			StringBuffer insertB = new StringBuffer("");  // starting incomplete insert string
			StringBuffer valuesB = new StringBuffer("");  // same as above

			// common part to be re-used
			insertB.append("INSERT INTO "+theTableName+" ( ");
			valuesB.append(" VALUES ( ");

			int d=0, i=0;
			try{
				// get metaData
				if(debug)System.out.println("theTableName:"+theTableName+", yearName:"+yearName+", theYear:"+theYear);
				rs = tableStmt.executeQuery("select * from "+theTableName+
					" where " +yearName+" = '"+theYear+"' "+
					"and " +districtName+" is not null and btrim("+districtName+") != '' ");
				// column count plus 1 as the upper bound of the 1-based column loop
				d = rs.getMetaData().getColumnCount()+1;

				String type = "";
				for(i=1; i<d; i++)
				{
					// Columns whose names start with "recnum" are left out of both the metadata
					// and the insert statements, so the destination assigns its own recnum from
					// its sequence.
					if(!rs.getMetaData().getColumnName(i).startsWith("recnum"))
					{
						type = rs.getMetaData().getColumnTypeName(i);
						// A bpchar type is turned back into a declarable type using its display
						// size, for example char(10), so it can be used in "alter table ... add
						// column" on a destination.
						if(type.equals("bpchar")){
							type = "char("+Integer.toString(rs.getMetaData().getColumnDisplaySize(i)) + ")";
						}

						metaHMP.put(  rs.getMetaData().getColumnName(i), type);
					}
				} // end for
			} catch(SQLException ex){
				JOptionPane.showMessageDialog(null, "Unable to build "+theTableName+" MetaData.\n"+ex,
					"ERROR", JOptionPane.ERROR_MESSAGE );
			}

			String str = "";
			try{
				// get table data to build insert statements
				// reset the resultset to beginning
				rs.beforeFirst();
				if(debug) System.out.println("districtName: "+districtName+", schoolName: "+schoolName);

				// schoolsMinus700 is filled only while building the sponsor TableInfo. The
				// calendar grouping below reads it, so the sponsor info has to be built before the
				// calendar info.
				if( theTableName.equals("sponsor") ) schoolsMinus700.clear();

				while( rs.next() )
				{
					// get the name of this site, schoolName may be null
					String name = "";
					// A null school column throws on trim(), and the row is then keyed with an
					// empty school part, such as "12~".
					try{ name = rs.getString(schoolName).trim(); } catch(Exception e){ name = ""; }

					// the site is a concatenation of district and school name
					String site = rs.getString(districtName).trim() + "~" +
						name;

					// for our duplicate school numbers
					if( theTableName.equals("sponsor") ) schoolsMinus700.add( rs.getString("spschool").trim() );

					// to set up a fresh SQL insert statement
					insertB.delete(insertB.toString().indexOf("(")+2, insertB.length() ); // chop the end of insertB
					valuesB.delete(valuesB.toString().indexOf("(")+2, valuesB.length() );  // chop the end of valuesB

					for(i=1; i<d; i++)
					{
						if(!rs.getMetaData().getColumnName(i).startsWith("recnum"))
						{
							// Every column but the last ends with a comma and the last ends with
							// ")". This only closes the lists if the last column of the table is
							// not a recnum column.
							if(i<d-1) // to assure the insertion of a null for the null fields across the table
							{
								if( rs.getString(i)== null) str = "null,";
								else str = "'"+rs.getString(i).trim().replace("'", "''")+"',";

								insertB.append(  rs.getMetaData().getColumnName(i)+",");
								valuesB.append(str);
							} // end if ==
							else
							{
								if( rs.getString(i) == null) str = "null)";
								else str = "'"+rs.getString(i).trim().replace("'", "''")+"')";

								insertB.append(rs.getMetaData().getColumnName(i)+")");
								valuesB.append(str);
							} // end if==
						} // end if ==
					} // end for

					// here is where they are put in the Vectors for sponsor and calendar
					if( theTableName.equals("sponsor") ){
						sponsor_vtr.add( insertB.toString() + valuesB.toString() );
					}// end if sponsor
					else if(theTableName.equals("calendar")){
						String school;

						// used as the HashMap Key   clschool could be null
						try{ school = rs.getString("clschool").trim(); } catch(Exception ex){ school = "DEF"; }
						// Calendar rows with a blank school, or with a school number that appeared
						// among the sponsor rows, are grouped under "DEF". The key then has the
						// form "district~DEF~clcode".
						if( school.trim().equals("") || schoolsMinus700.contains(school) ) school = "DEF";

						// for the default calendar
						String dist;
						try{ dist = rs.getString("cldistrict").trim(); } catch(Exception ex){ dist = ""; }
						String code;
						try{ code = rs.getString("clcode").trim(); } catch(Exception ex){ code = ""; }

						// the key includes: district, school, clcode
						String key = dist+"~"+school+"~"+code;

						if( !calendar_hmp.containsKey(key) ){
							calendar_hmp.put( key, new Vector() );
						}

						((Vector) calendar_hmp.get(key)).add( insertB.toString() + valuesB.toString() );
					} // end if calendar
					else if(theTableName.equals("switches")){

						if( !switches_hmp.containsKey(site) ) switches_hmp.put( site, new Vector() );
						((Vector) switches_hmp.get(site)).add( insertB.toString() + valuesB.toString() );

					} // end if switches
				} // end while(rs.next())

				if(debug) if(theTableName.equals("sponsor")) for(int k=0; k<sponsor_vtr.size(); k++)
					System.out.println(sponsor_vtr.get(k).toString());

				if( theTableName.equals("calendar") ){
					Iterator it1 = calendar_hmp.keySet().iterator();
					while(it1.hasNext()){
						String tmp = it1.next().toString();
						System.out.println("calendar key:"+tmp+":");
						Vector tmp_vtr = (Vector) calendar_hmp.get(tmp);
						for(int j=0; j<tmp_vtr.size(); j++) System.out.print(tmp_vtr.get(j).toString()+", ");
					}
				} // end if

				if(debug) if( theTableName.equals("switches") ){
					Iterator it1 = switches_hmp.keySet().iterator();
					while(it1.hasNext()){
						String tmp = it1.next().toString();
						System.out.println("switches key:"+tmp+":");
						Vector tmp_vtr = (Vector) switches_hmp.get(tmp);
						for(int j=0; j<tmp_vtr.size(); j++) System.out.print(tmp_vtr.get(j).toString()+", ");
						System.out.println();
					}
				} // end if

			} catch(SQLException ex){
				displayError("Unable to create insert string from Central Office.\n"+ex);
			} // end try-catch

			if(theTableName.equalsIgnoreCase("sponsor")){
			  if(!theYear.equals("")){
			     // build a hashmap with key=sponsor school and value=name sppamsisite
			     infoHMP = new HashMap(d-1, 0.7f);

				String sponsorSQL = "select btrim(spname) as spname, " +
						"btrim(spschool) as spnumber, " +
						"btrim(sppamsisite) as sppamsisite from sponsor " +
						"where spyear = '"+theYear+"' "+
						"and spname is not null and btrim(spname) != '' " +
						"and spschool is not null and btrim(spschool) != '' " +
						"and sppamsisite is not null and btrim(sppamsisite) != '' ";

				try{
					// reset the resultset, and re-use
					rs = tableStmt.executeQuery(	sponsorSQL );
					while(rs.next()){

						if( !rs.getString("spnumber").equals("") &&
								!rs.getString("spname").equals("") &&
								!rs.getString("sppamsisite").equals(""))
						{

							str = rs.getString("spnumber");
							// Only the text before the first space is used as the key. A spnumber
							// of "701 A" is stored under "701".
							if( str.indexOf(" ") > -1 ) str = str.substring(0,str.indexOf(" "));
							// The stored value has the form "name^site". getSchoolName and
							// getSchool_IP split it at the first "^".
							infoHMP.put( str,
								rs.getString("spname") + "^" + rs.getString("sppamsisite") );
						} // end if(spnumber)

					} // end while(rs.next()

				} catch(SQLException e){
					JOptionPane.showMessageDialog(null, "Unable to build Sponsor name, number and IP hashMap.\n"+e,
						"ERROR", JOptionPane.ERROR_MESSAGE );
				}
			  } // end if theYear
			} // end if equalsIgnoreCase("sponsor")

			try{ rs.close();} catch(SQLException e){}
		} // end makeTableClass


		/**
		 * Each school in the list adds the full sponsor record count, because every school
		 * receives all sponsor rows. Calendar works the same way with all calendar rows. For
		 * switches, only entries whose map key equals the school string are counted.
		 */
		public int getTaskSize(Vector theSchools){
			int size = 0;

			if( theTableName.equals("sponsor") ){

				Iterator it = theSchools.iterator();
				while( it.hasNext() ){
					// every school receives all sponsor records
					it.next().toString();
					size += sponsor_vtr.size();
				}

			}
			else if( theTableName.equals("calendar") ){

				// every school receives all calendar records
				int calendarRows = 0;
				Iterator cal = calendar_hmp.values().iterator();
				while( cal.hasNext() ) calendarRows += ((Vector) cal.next()).size();

				size += calendarRows * theSchools.size();
			}
			else if( theTableName.equals("switches") ){

				Iterator it = theSchools.iterator();
				while( it.hasNext() ){
					String school = it.next().toString();

					if( switches_hmp.containsKey(school) ){
						size += ((Vector) switches_hmp.get(school)).size();
					}

				}
			}

			return size;
		} // end getTaskSize


		public HashMap getMetaData(){ return metaHMP; }

		public String getYear(){ return theYear; }


		/**
		 * This works only for the sponsor table, which is the only one with infoHMP built. The
		 * other tables return null. The key order follows HashMap iteration and is not sorted.
		 */
		public String[] getSchools(){
			if( theTableName.equalsIgnoreCase("sponsor") ){
				Iterator it = infoHMP.keySet().iterator();

				String[] tmp = new String[ infoHMP.size() ];
				int i = 0;
				while(it.hasNext()){
					tmp[i++] = it.next().toString();
				}

				return tmp;
			}
			else return null;
		} // end getSchools


		public String getSchool_IP(String aSchool){
			if( theTableName.equalsIgnoreCase("sponsor") ){
				String str = "";
				if( infoHMP.containsKey(aSchool) ){
					str = infoHMP.get(aSchool).toString();
					str = str.substring(str.indexOf("^")+1, str.length() );
				}

				return str;
			}
			else return "";
		} // end getSchoolIP


		public String getSchoolName(String aSchool){
			if( theTableName.equalsIgnoreCase("sponsor") ){
				String str = "";
				if( infoHMP.containsKey(aSchool) ){
					str = infoHMP.get(aSchool).toString();
					// This keeps the text before the first "^". An unknown school gives an empty
					// string.
					str = str.substring(0, str.indexOf("^") );
					if(debug) System.out.println("aSchool:"+aSchool+": str:"+str+":");
				}

				return str;
			}
			else return "";
		} // end getSchoolName

	} // end class TableInfo







	/**
	 * =============== TRANSFER DATA ============
	 */

	/**
	 * Method to collect the destination school(s) and start the
	 * progress dialog that runs the distribution.
	 */
  public void transferData(){
	String school = schoolB.getSelectedItem().toString().trim();
	Vector schools = new Vector();  // may be just one school

	// check for the ALL option
	if( school.indexOf(" ") > -1 ) school = school.substring(0,school.indexOf(" "));

	if( school.startsWith("DISTRIBUTE") ){
		String tmpSchool = "";

		for( int idx=0; idx<schoolB.getItemCount(); idx++ )
		{
			tmpSchool = schoolB.getItemAt(idx).toString().trim();
			if( tmpSchool.indexOf(" ") > -1 ) tmpSchool = tmpSchool.substring(0,tmpSchool.indexOf(" "));

			if(debug){
				if( tmpSchool.indexOf("~") > 0 )
					System.out.println("school:"+tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length()) + ", IP:" + sponsorInfo.getSchool_IP( tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length()) ) );
				else
					System.out.println("school:"+tmpSchool + ", IP:" + sponsorInfo.getSchool_IP( "700" ) );
			} // end if(debug)

			// When distributing to all sites, the ALL entry, entries starting with "700", and any
			// site sharing the IP of school "700" are all skipped. This keeps the Central Office
			// from being written to as a destination.
			if( !tmpSchool.startsWith("DISTRIBUTE") &&
				!tmpSchool.startsWith("700") && !sponsorInfo.getSchool_IP( tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length()) ).equals(
				sponsorInfo.getSchool_IP( "700" ) ) )
			schools.add(tmpSchool);
		}
	}
	else  schools.add(school);

	if(debug) {
		Iterator it = schools.iterator();
		while(it.hasNext())
			System.out.println("iterator schools:"+it.next()+":");
	}

	// there may be no destination other than the Central Office
	if(schools.size() > 0){
		// The progress dialog is modal and starts the work in its constructor. This call returns
		// only after the dialog is closed.
		progressBar = new myProgressBar(schools);


  } // end if


  }


	/**
	 * Method for data transfer between the CO and one school.
	 *
	 * @param aSite a district number and school number separated by '~'
	 */
	private void transToSchool(String aSite){
		// get the school name, the school number follows the '~'
		String aSchool = aSite;
		// The school number is the text after "~". For "12~345" the lookup key is "345".
		String schoolName = sponsorInfo.getSchoolName( aSchool.substring( aSchool.indexOf("~")+1, aSchool.length() ) );
		lbl.setText("Establishing a connection to school "+schoolName+"...");

		if(debug) System.out.println("In transToSchool-school:"+aSchool+", schoolName:"+schoolName+":");

		Connection connection = null;
		Statement tstmt = null;

		String ipaddr = sponsorInfo.getSchool_IP( aSchool.substring(aSchool.indexOf("~")+1,aSchool.length()) );

		// check for 700 site same IP as Destination site
		if(ipaddr.equals(sponsorInfo.getSchool_IP( "700" ))){
			displayMessage("Sorry, cannot upload data to a site having the same IP as the Central Office!\n"+
				"Skipping site "+schoolName+" and continuing UpLoad Process.");
			return;
		}

		if(debug) System.out.println("school: "+aSchool.substring(aSchool.indexOf("~")+1,aSchool.length())+", ipaddress:"+ipaddr );

		if(!ipaddr.equals("")){
			try{
				// establish a connection with the target database
				System.out.println(ipaddr);
				connection = DriverManager.getConnection(
					"jdbc:postgresql://"+ipaddr+"/pams", "postgres", "DB_PASSWORD" );
					tstmt = connection.createStatement();

			} catch (SQLException exc1) {
				exc1.printStackTrace();
				displayError("Error: "+exc1);
				// Failed school names are joined with "^". The final message splits them on "^" to
				// list them.
				failedSchools += ( schoolName+"^" );

				// if there is an install connection and it is not closed
				try{
					if(tstmt != null) tstmt.close();
					if(connection != null) connection.close();
				} catch(SQLException e){
					e.printStackTrace();
					success = false;
					return;
				}
				success = false;
				return;
			} // end try-catch()

			lbl.setText("Connection to "+schoolName+" established...continuing upload.");
			// begin action for each school
			try{
				// All selected tables for one school are loaded inside a single transaction. They
				// are either all committed or all rolled back together.
				tstmt.execute("begin");
			}
			catch(SQLException e){
			   displayError("ERROR...\nCould not begin transaction.\nCannot process distribution.\n"+e);
			   try{
					if(tstmt != null) tstmt.close();
					if(connection != null) connection.close();
				} catch(SQLException ex){
					ex.printStackTrace();
					success = false;
					return;
				}
				success = false;
				return;
			} // end try-catch

			/* processing for tables */
			// only distribute the data Tables that were selected
			boolean schoolSuccess = true;
			if( sponsorK.isSelected() && schoolSuccess)
				schoolSuccess = distributeTable(aSchool, "sponsor", tstmt);
			if( calendarK.isSelected() && schoolSuccess)
				schoolSuccess = distributeTable(aSchool, "calendar", tstmt);
			if( switchesK.isSelected() && schoolSuccess)
				schoolSuccess = distributeTable(aSchool, "switches", tstmt);

			// success of the data load has been decided
			if(!schoolSuccess) {
				success = false;
				String errorMessage = "Warning...distribution failed.\nPlease note all other error messages.";
				try{ tstmt.execute("rollback"); } catch(SQLException x){
					errorMessage += "\nProgram was unable to rollback transaction.";
					System.err.println("Rollback error: "+x);
				} finally { 
					displayError(errorMessage);
				}
			} // end if success
			else{
				try{ tstmt.execute("commit"); } catch(SQLException ex){
					displayError("Could not commit the transaction");
					if(debug) ex.printStackTrace();
					try{
						connection.rollback();
					} catch(SQLException x){
						displayError("Warning...\nCould not commit or rollback transaction.\n"+x);
					} // end try-catch
					success = false;
				} // end try-catch
			} // end else

			 // tidy up for next school TO distribute
			 try{
				// The connection is closed whatever the outcome, so each school opens its own
				// connection.
				if(tstmt != null) tstmt.close();
				if(connection != null) connection.close();
			} catch(SQLException ex){
				displayError("Notice: Program was unable to cleanly close Database Connections.");
			}

		} // end if ipaddr exists
		else{
			// A school with no sponsor IP marks the whole run as failed. Its name is not added to
			// failedSchools.
			displayError("ERROR\n\nThere was no IP address for "+schoolName+" in Sponsor Table.");
			success = false;
		}
	} // end transToSchool()





	/**
	 * Method to distribute records to specified School's table.
	 * @param site the district number and school number of the
	 * destination, separated by '~'.
	 * @param table the table to distribute to, one table per call
	 * @param st current open Statement
	 * return true if all was successful
	 */
	private boolean distributeTable( String site, String table, Statement st ){
		String theSite = site;
		String tableName = table;
		Statement tstmt = st;

		// site must contain "~". The part before it is the district and the part after it is the
		// school number.
		String schoolNumber = site.substring( site.indexOf("~")+1, site.length() ).trim();
		String districtNumber = site.substring(0, site.indexOf("~") ).trim();
		String nameOfSchool = sponsorInfo.getSchoolName(schoolNumber);
		String name = "", type = "", tmpStr = "";
		HashMap hmp = new HashMap(), to_hmp = new HashMap();
		ResultSet destination = null;
		int i=0, d=0;
		int internalRecordCounter = 0;
		StringBuffer insertB = new StringBuffer(""), valuesB = new StringBuffer("");

		lbl.setText( "Beginning upload of "+tableName+" data to "+nameOfSchool+"." );

		String yearName = "";
		String schoolName = "";
		String districtName = "";
		if(tableName.equals("sponsor")){
			yearName = "spyear";
			schoolName = "spschool";
			districtName = "spdistrict";
		} // end if
		else if(tableName.equals("calendar")){
			yearName = "clyear";
			schoolName = "clschool";
			districtName = "cldistrict";
		}
		else if(tableName.equals("switches")){
			yearName = "swyear";
			schoolName = "swschool";
			districtName = "swdistrict";
		}

		/*
		 *  We need to make sure the recnum and :recnum_seq are synced
		 */
		int maxRecnum = 0;
		int last_value = 0;
		ResultSet setup = null;
		try{
			// get the maximum recnum, the sequence must be this value
			setup = tstmt.executeQuery( "select max(recnum) as max from "+tableName );
			// On an empty table, max(recnum) is null and getInt returns 0.
			if( setup.next() ) maxRecnum = setup.getInt("max");

			// get the sequence value
			setup = tstmt.executeQuery( "select last_value from "+tableName+"_recnum_seq" );
			if( setup.next() ) last_value = setup.getInt("last_value");

			// do they match?
			if( last_value < maxRecnum ){
				// The sequence is behind the highest recnum. These four steps first move it to the
				// current maximum so that renumbering cannot collide with existing values. They
				// then renumber every row, reset the sequence to its min_value and renumber again.
				// The result is recnum values running consecutively from min_value, with
				// last_value equal to the new maximum.
				tstmt.execute("select setval( '"+tableName+"_recnum_seq', (select max(recnum) from "+tableName+" ))");
				tstmt.execute("update "+tableName+" set recnum = nextval('"+tableName+"_recnum_seq')");
				tstmt.execute("select setval('"+tableName+"_recnum_seq', ( select min_value from "+tableName+"_recnum_seq ) )");
				tstmt.execute("update "+tableName+" set recnum = nextval('"+tableName+"_recnum_seq')");
			}

			setup.close();
		} catch(SQLException ex){
			System.out.println("Failed correcting recnum/last_value for "+tableName+" table.\n"+ex);
			if(setup != null) try{ setup.close(); } catch(SQLException e){}
		}

		// we need to get rid of all records having districtNumber for this particular destination in Year...
		try{
			// The match uses a prefix on the district: district "1" also removes rows of districts
			// "10", "12" and so on for the selected year. The year comes from the sponsor info, so
			// all tables share it.
			tstmt.executeUpdate("delete from "+tableName +" where "+districtName+" like '"+districtNumber+"%' and "+
				yearName+" = '"+sponsorInfo.getYear()+"'");
		} catch(SQLException e){
			System.out.println("Error deleting records from target's "+tableName+" table.\n"+e);
			// Returning false makes transToSchool roll back. The delete is undone along with
			// anything else done so far for this school.
			return false;
		}

		// check the destination's table tableName columns with our HashMap, add the columns they
		//  don't have, or rename and re-add the ones with a different type
		try{
			// Only the result metadata is needed. "limit 1" still describes every column, even on
			// an empty table.
			destination = tstmt.executeQuery("select * from "+tableName+" limit 1"); // just enough to build the metadata
			d = destination.getMetaData().getColumnCount()+1;
		}
		catch(SQLException e){
			System.out.println("Error getting metadata column count.\n"+e);
			if(destination != null) try{ destination.close(); } catch(SQLException ex){}
		}

		// update to_hmp for later use
		to_hmp.clear();
		try{
			for(i=1; i<d; i++){

				// to collect information to add a column if that column doesn't exist
				type = destination.getMetaData().getColumnTypeName(i);
				// take care of bpchar
				if(type.equals("bpchar")){ type = "char("+Integer.toString(destination.getMetaData().getColumnDisplaySize(i)) + ")"; }
				to_hmp.put(  destination.getMetaData().getColumnName(i), type  ); // store the name,type
			} // end for

			if(destination != null) try{ destination.close(); } catch(SQLException e) {}
		}catch(Exception ex){
			System.out.println("Error building to_hmp.\n"+ex);
			if(destination != null) try{ destination.close(); } catch(SQLException e) {}
			return false;
		}

		hmp.clear();
		// The central metadata is cloned so that the comparison below never changes the shared
		// TableInfo map.
		if( tableName.startsWith("sponsor") )  hmp = (HashMap) sponsorInfo.getMetaData().clone(); // to compare clone to our clone
		if( tableName.equals("calendar") )  hmp = (HashMap) calendarInfo.getMetaData().clone(); // all calendars same
		if( tableName.equals("switches") )   hmp = (HashMap) switchesInfo.getMetaData().clone();

		// same work for sponsor, calendar and switches tables
	  Iterator it = hmp.keySet().iterator();
	  while(it.hasNext())
	  {
		name = it.next().toString();     // the column name
		type = hmp.get(name).toString(); // the column type
		if(debug) System.out.println("in while, name:"+name+": type:"+type+":");

		if(name != null && type != null)
		{
			// does our column exist on target

			if( !to_hmp.containsKey(name) )
			{
				// add the columns than need to exist
				try{
					// A column that exists centrally but not on the destination is added with the
					// central type, so the insert statements' column lists will resolve.
					tstmt.execute("alter table "+tableName+" add column "+name+" "+type );
				} catch(SQLException ex){
					System.out.println("Error altering "+tableName+" table by adding column "+
						name+", type "+type+".\n"+ex);
					// If adding the column fails, the loop moves on to the next column. The later
					// insert naming this column will then fail and abort the table.
					continue;
				} // end try-catch
			} // end if == true
			else /* they both have the same column name, check the type */
			{
				// If a column's type differs, the destination's copy is kept as name_invalid and a
				// fresh column of the central type takes its name.
				if(!type.equals(to_hmp.get(name).toString())){  // a mis-match, rename them on the target database
					to_hmp.put(name, type);
					try{
						tstmt.execute("alter table "+tableName+" rename column "+name+" to "+name+"_invalid");
						tstmt.execute("alter table "+tableName+" add column "+name+" "+type);
					} catch(SQLException e){
						System.out.println("Error altering table "+tableName+" to rename column "+name+" to "+name+"_invalid");
					}
				}
			} // end else both columns exist on target

		} // end if (name,type != null)

	  } // end while




		// create our run time insert statement and store the complete insert statement on a Vector
	  Vector insertVector=null;
	  if(tableName.startsWith("sponsor"))	insertVector = (Vector) sponsor_vtr.clone();

	   if(tableName.equals("calendar"))
	   {
		// we need to get all calendar records district-wide, then append the default too
		insertVector = new Vector(1,1);
		// The default calendar key for this district would be "district~DEF". For "12~345" it is
		// "12~DEF".
		String defSite = theSite.substring(0, theSite.indexOf("~")+1) + "DEF";
		if(debug) System.out.println("defSite: "+defSite);

		String key;
		// Every calendar group is copied, across all districts, keys and the DEF groups.
		Iterator inc = calendar_hmp.keySet().iterator();
		while( inc.hasNext() ){
			key = inc.next().toString().trim();  // district, school, clcode
			if(key != null && !key.equals("")){
				System.out.println("Key: "+key);
				insertVector.addAll( (Vector) ((Vector) calendar_hmp.get(key) ).clone() );
			}
		} // end while

	   }
	   // switches_hmp.get returns null for a site with no switches rows.
	   if(tableName.equals("switches")) insertVector = (Vector) ((Vector) switches_hmp.get(theSite)).clone();

	   String eachRow = "";
	   it = insertVector.iterator();
	   // An empty insert list counts as a failure for this table. The school's whole transaction
	   // is then rolled back.
	   if(!it.hasNext()) return false; // nothing to insert
	   else
	   {
		if(debug)
		while(it.hasNext()) System.out.println("it:"+it.next().toString()+":");

		// refresh the iterator
		it = insertVector.iterator();

		// insert a row from insertVector, one at a time
		internalRecordCounter = 0;
		while(it.hasNext())
		{
			 try{
				eachRow = (String) it.next();
			} catch(Exception e){
				System.out.println("Error in eachRow: J"+eachRow);
				continue;
			}

			if(eachRow != null && !eachRow.trim().equals("")){
				if(debug) System.out.println("eachRow:"+eachRow);

				lbl.setText("Uploading "+tableName+" record "+(internalRecordCounter++)+" to "+nameOfSchool+".");
				// progressCounter is shared with the polling loop in ActualTask. It is incremented
				// once per attempted insert, across all schools and tables.
				++progressCounter;

				try{
					tstmt.executeUpdate(eachRow);
				}
				catch(SQLException sq){
					JOptionPane.showMessageDialog(this, "Distribution of "+tableName+" data was aborted.\n"+sq, "SQL ERROR",
					JOptionPane.ERROR_MESSAGE);
					System.out.println("Insertion error:"+eachRow);
					// The first failing insert stops this table. The remaining rows are not tried.
					return false;
				} // end try-catch
			} // end if
		} // end while
	    } // end else

	   insertVector.clear();

	  // if we got here, we have a success
	  lbl.setText( "Completed upload of "+tableName+" data to school "+nameOfSchool+"." );
	return true;
	} // end distributeTable()

  private String getVersion(){
	StringBuffer sb = new StringBuffer("BelbeTec  siTableTrans v02.01.06dwr");
	while(sb.length() < 75) sb.insert(7," ");
	return sb.toString();
  }









	/*
		 This is the dialog to keep track of the on-going process
		 of distribution.
		*/
	private class myProgressBar extends JDialog{

		public final static int ONE_SECOND = 1000;
		private JProgressBar progressBar;
		private Timer timer;
		private LongTask setupTask;
		private int workLength = 0;
		private Vector schoolVTR;

		public myProgressBar( Vector schoolList ) {
			// we are using a JDialog to show the progress
			super.setTitle("BelbeTec Distribution Progress");
			// The dialog keeps its own copy of the list, so later changes to the caller's Vector
			// do not affect the run.
			schoolVTR = (Vector) schoolList.clone();

			setupTask = new LongTask(schoolVTR);  // here the schoolList is decided on
			lbl.setFont(new Font("Dialog", Font.BOLD, 12));

			// The window cannot be closed while the distribution runs. It closes only from the
			// timer once the task is done.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setSize(450,85);

			// The bar's maximum is the expected record count from getTaskSize. If that count is 0,
			// the timer finds the task done on its first tick.
			progressBar = new JProgressBar(0, setupTask.getLengthOfTask());
			progressBar.setValue(0);
			progressBar.setStringPainted(true);

			Container contentPane = getContentPane();
			contentPane.setBackground(greenColor);
			contentPane.setLayout(new GridLayout(2,1));

			JPanel jp = new JPanel(new FlowLayout()), jp2 = new JPanel(new FlowLayout() );
			jp2.setBackground(greenColor);
			jp2.add(lbl);

			jp.setBackground(greenColor);
			jp.add(progressBar);

			contentPane.add(jp);
			contentPane.add(jp2);

			//Create a timer.
			timer = new Timer(ONE_SECOND, new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// This runs every second on the event thread. It mirrors current, which the
					// worker polling loop updates.
					progressBar.setValue(setupTask.getCurrent());
					if (setupTask.done()) {
					Toolkit.getDefaultToolkit().beep();
					timer.stop();
					myProgressBar.this.dispose();

					if(success){ displayMessage("<html><b>NOTICE</b><br>This distribution process has completed.<br>If there were individual upload failures, you would have received<br>those specific error messages.</html>"); }
					else{
						// failedSchools holds names separated by "^". "A^B^" becomes " for A, B,"
						// and then has its last comma removed.
						StringTokenizer tk = new StringTokenizer(failedSchools, "^");
						StringBuffer insert = new StringBuffer(" for ");
						while(tk.hasMoreTokens()) insert.append( tk.nextToken()+", ");
						if( insert.indexOf(",") > -1 ) insert.deleteCharAt( insert.lastIndexOf(",") ); // get rid of the last ","

						displayMessage("<html><b>UPLOAD FAILURE(S)</b><br>Although the Distribution process has completed, one or more uploads have failed.<br>Verify the IP(s)"+ insert +" in the Sponsor records and try again.</html>");
					} // end else

					// This is where a run ends and a new Continue is allowed again.
					isRunning = false;

					}
				}
			});

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		      Dimension frameSize = getSize();

			if (frameSize.height > screenSize.height) {
        	       frameSize.height = screenSize.height;
   			}
    			if (frameSize.width > screenSize.width) {
       		  frameSize.width = screenSize.width;
   			}

	      	setLocation(((screenSize.width - frameSize.width) / 2),
        	((screenSize.height - frameSize.height) / 2));

			contentPane.doLayout();
			// The worker starts before the modal dialog is shown. setVisible(true) blocks this
			// constructor until the timer disposes the dialog.
			setupTask.go();
			timer.start();
			setModal(true);
			setVisible(true);
			toFront();
		} // end constructor
	} // end class myProgressBar

	/**
		* A longtask to monitor the progress of the distribution of data record count.
		*/
	private class LongTask {
		private int lengthOfTask = 0;
		private int current = 0;
		private String statMessage = "";
		private Vector theSchools;

		LongTask( Vector schools ){
			theSchools = (Vector) schools.clone();

			int taskLength = 0;
			// Only selected tables count toward the total. The sponsor info is always present
			// because continueAction builds it on every run.
			if(sponsorK.isSelected()) taskLength += sponsorInfo.getTaskSize(theSchools);
			if(calendarK.isSelected()) taskLength += calendarInfo.getTaskSize(theSchools);
			if(switchesK.isSelected()) taskLength += switchesInfo.getTaskSize(theSchools);

			lengthOfTask = taskLength;
		}

		void go() {
			current = 0;
			progressCounter = 0;

			SwingWorker worker = new SwingWorker() {
				public Object construct() {
					return new ActualTask();
				}
			};
			worker.start();

		} // end go()

		int getLengthOfTask() {
			return lengthOfTask;
		}
		void setLengthOfTask(int len) {
			lengthOfTask = len;
		}
		int getCurrent() {
			return current;
		}
		void setCurrent(int newCurrent) {
			current = newCurrent;
		}
		String getMessage() {
			return statMessage;
		}
		void setMessage(String msg) {
			statMessage = msg;
		 }
		void stop() {
			 current = lengthOfTask;
		}
		boolean done() {
			// done() is also true when the task length is 0. After the loop, ActualTask forces
			// current up to the length.
			return (current >= lengthOfTask);
		}

		/*
			work thread to transfer data
		*/
		public class workThread implements Runnable {
			public void run(){
				if(debug) System.out.println("In thread");

				// do the transfer by school
				Iterator it = theSchools.iterator();
				while(it.hasNext()){
					// Schools are handled one at a time, in list order, on this single thread.
					String school = it.next().toString();
					if(school != null && !school.trim().equals("")){
						transToSchool(school.trim());
					}
				}

		}} // end class workThread
		private class ActualTask{
			ActualTask() {

				Thread qt = new Thread( new workThread() );
				qt.start();

				// The SwingWorker thread polls every 500 ms while the transfer thread runs,
				// copying the shared counter into current.
				while(qt.isAlive()){
					try{
						Thread.sleep(500);
						current = progressCounter;   // progressCounter is set by the work thread
					} catch(InterruptedException e){
						System.out.println("Error in Query Thread: "+e);
					}
				}
				// Once the transfer thread ends, current is forced to the full length. This makes
				// done() true even if fewer records were sent than expected.
				current = lengthOfTask;

			} // end constructor

		} // end class ActualTask
	}
}
