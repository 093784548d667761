/*
 * Shows a modal picker that finds a student of the given year by last name and returns that
 * student's recnum. getList builds the dialog, with a keypad of letters, digits, Spc and Clr above
 * a scrolling list, then blocks in setVisible until getStudent hides it. The first key, typed or
 * clicked, runs buildBox, which queries stu0001 for last names starting with that character and
 * fills the list. Later keys add to stringToFind and move the selection forward to the first line
 * starting with it. A click on a row or Enter copies the id from the chosen line into sidno, and
 * getList then looks up the matching recnum.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import pams.Master;

public class stAlphaFindBox extends JDialog implements ActionListener, KeyListener
{
	/**
	 * Opens with no grade range and no as-of date, so buildBox adds no stgrade filter and getList
	 * filters on stold instead of on dates; a failed DataLink is only printed and leaves dl null.
	 */
	public stAlphaFindBox(Master genericM, String title, String curryear,
				String schoolnum, String schooldis, JFrame parent)
	{
	  setModal(true);
	  setTitle(title);
      toFront();
      requestFocus();
	  master = genericM;
	  this.curryear = curryear;
	  this.schoolnum = schoolnum;
	  this.schooldis = schooldis;
		
		try {dl = new DataLink(master);}
		catch(Exception e)
		{	e.printStackTrace();
			System.out.println("in stAlphaFindBox, exception setdatalink is:  "+e.getMessage());}
	}
	/**
	 * Same as the first constructor but with a grade range; an empty gradelow turns the grade
	 * filter in buildBox off.
	 */
	public stAlphaFindBox(Master genericM, String title, String curryear,
				String schoolnum, String schooldis, JFrame parent,
				String gradelow, String gradehigh)
	{
	  setModal(true);
	  setTitle(title);
      toFront();
      requestFocus();
	  master = genericM;
	  this.curryear = curryear;
	  this.schoolnum = schoolnum;
	  this.schooldis = schooldis;
	  schoolgradeF = gradelow;
	  schoolgradeT = gradehigh;

		try {dl = new DataLink(master);}
		catch(Exception e)
		{ e.printStackTrace();
			System.out.println("in stAlphaFindBox, exception setdatalink2 is:  "+e.getMessage());}
	}
	/**
	 * Builds the DataLink from the given open Connection instead of from master.
	 */
	public stAlphaFindBox(Master genericM, String title, String curryear,
				String schoolnum, String schooldis, JFrame parent,
				String gradelow, String gradehigh, Connection cconn)
	{
	  setModal(true);
	  setTitle(title);
      toFront();
      requestFocus();
	  master = genericM;
	  this.curryear = curryear;
	  this.schoolnum = schoolnum;
	  this.schooldis = schooldis;
	  schoolgradeF = gradelow;
	  schoolgradeT = gradehigh;

		//setting the datalink
		try {dl = new DataLink(cconn);}
		catch(Exception e)
		{ e.printStackTrace();
			System.out.println("in stAlphaFindBox, exception setdatalink3 is:  "+e.getMessage());}

	}
	/**
	 * Adds the school and as-of date switches; a null date becomes an empty string so the later
	 * equals("") checks can't fail on null, and an empty date leaves date filtering off.
	 */
	public stAlphaFindBox(Master genericM, String title, String curryear,
				String schoolnum, String schooldis, JFrame parent, boolean testspecificschBool, boolean testleavedateBool, String asOfDateS)
	{
		try{
	      setModal(true);
	      setTitle(title);
	      toFront();
	      requestFocus();
		  master = genericM;
		  this.curryear = curryear;
		  this.schoolnum = schoolnum;
		  this.schooldis = schooldis;
		  testspecschBool = testspecificschBool;
		  testasofdateBool = testleavedateBool;
		  asofdateS = asOfDateS;
		  if(asofdateS == null)
			asofdateS = "";
		  asofdateS = asofdateS.trim();
		  
		  //setting the datalink
		  try {dl = new DataLink(master);}
		  catch(Exception e)
		  {	e.printStackTrace();
			System.out.println("in stAlphaFindBox, exception setdatalink4 is:  "+e.getMessage());}
	  }
	  catch(Exception e){
			System.out.println("in constructor of 'stAlphaFindBox', exception 'findboxconstructerr' is:  "+e.toString());
	  }

	}
/**
 * Returns the recnum of the picked student, or rec as it stood if the dialog closes with no pick.
 * Because the dialog is modal, setVisible(true) blocks here and returns only after getStudent or
 * the window close hides it.
 */
public int getList()
{
  	contentPane  = getContentPane();
 	setSize(frameSize);
 	setLocation(516,265);

  JPanel kb = getKeyBoard();

  contentPane.add(kb,BorderLayout.NORTH);
  contentPane.add(sp,BorderLayout.CENTER);
  setVisible(true);
	if (sidno.equals("")||sidno.equals("0")) //couldn't trail to nonexistent record
	{;}
  else
  {
	  // Looks up the picked id for curryear with the same school and as-of date rules as buildBox;
	  // without a date it also drops rows whose stold is 'Y'.
	  String querystr = "select recnum,stlcode from stu0001 ";
	  querystr += "where stsidno = '"+quoteLiteral(sidno)+"' and ";
	if(!testspecschBool)
	{
		// Unless the school switch is on, school "700" skips the school and district filter, as
		// buildBox does.
		if(!schoolnum.equals("700"))
	  	{
	  	  querystr += "stschool = '"+quoteLiteral(schoolnum)+"' and ";
	  	  querystr += "stdistrict = '"+quoteLiteral(schooldis)+"' and ";
		}
	}
	else
	{
		querystr += "stschool='"+quoteLiteral(schoolnum)+"' and ";
		querystr += "stdistrict='"+quoteLiteral(schooldis)+"' and ";
	}
//adding in "(stedate is null or stedate<='asofdateS') " if global 'testasofdateBool' var is true & 'asofdateS' var is not blank
	if(testasofdateBool && !asofdateS.equals(""))
		querystr += "(stedate is null or stedate<='"+quoteLiteral(asofdateS)+"') "
					+"and (stldate is null or stldate>'"+quoteLiteral(asofdateS)+"') and ";
	else
		querystr += "stold <> 'Y' and ";
	querystr += "styear = '"+quoteLiteral(curryear)+"' ";
	querystr += "ORDER BY stdistrict,stschool,";
	querystr += "styear,stlname,stfname,stsidno,stlcode,stldate";

	try{
			System.out.println(querystr);
			ResultSet rs = dl.executeQuery(querystr, false);
	// The last row's stlcode is read first: if it is null the cursor stays on the last row,
	// otherwise it moves to the first row, and recnum is read from that row.
	if (rs != null && rs.last())
	{
  		rs.last();
	 		String lcode = rs.getString("stlcode");
		if(lcode == null)
	  	{
	    		rs.last();
	  		System.out.println("Going for last record.");
		}
		if(lcode != null)
	  	{
	    		rs.first();
	  		System.out.println("Going for first record.");
		}			
		// If no row is found, rec keeps its earlier value, which starts at 0.
		rec = rs.getInt("recnum");
	}

	}catch(SQLException e){
			String message = "Error: "+e;
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	}

  }

  dispose();

  return rec;
   }

/**
 * Builds the 5 by 8 keypad from 26 letters, 10 digits, two blank buttons, Spc and Clr, forty
 * buttons filling one cell each. Each button also gets this dialog as key listener, so keys typed
 * while a button has focus still reach keyTyped and keyPressed.
 */
JPanel getKeyBoard() {
	JPanel tempPanel = new JPanel();
	Vector vec = new Vector(1,1);

	tempPanel.setLayout(new GridLayout(5,8,0,0));
	vec.add(new JButton("A"));
	vec.add(new JButton("B"));
	vec.add(new JButton("C"));
	vec.add(new JButton("D"));
	vec.add(new JButton("E"));
	vec.add(new JButton("F"));
	vec.add(new JButton("G"));
	vec.add(new JButton("H"));
	vec.add(new JButton("I"));
	vec.add(new JButton("J"));
	vec.add(new JButton("K"));
	vec.add(new JButton("L"));
	vec.add(new JButton("M"));
	vec.add(new JButton("N"));
	vec.add(new JButton("O"));
	vec.add(new JButton("P"));
	vec.add(new JButton("Q"));
	vec.add(new JButton("R"));
	vec.add(new JButton("S"));
	vec.add(new JButton("T"));
	vec.add(new JButton("U"));
	vec.add(new JButton("V"));
	vec.add(new JButton("W"));
	vec.add(new JButton("X"));
	vec.add(new JButton("Y"));
	vec.add(new JButton("Z"));
	vec.add(new JButton("0"));
	vec.add(new JButton("1"));
	vec.add(new JButton("2"));
	vec.add(new JButton("3"));
	vec.add(new JButton("4"));
	vec.add(new JButton("5"));
	vec.add(new JButton("6"));
	vec.add(new JButton("7"));
	vec.add(new JButton("8"));
	vec.add(new JButton("9"));
	// A blank button sends an empty command; with no list yet that runs buildBox with an empty
	// prefix, so the like pattern is just % and every last name for the year within the other
	// filters is listed.
	vec.add(new JButton(""));
	vec.add(new JButton(""));
	vec.add(new JButton("Spc"));
	vec.add(new JButton("Clr"));
	
	Insets is = new Insets(0,0,0,0);
	Enumeration enumE = vec.elements();

	while(enumE.hasMoreElements()) {
	    JButton ob = (JButton) enumE.nextElement();
	    tempPanel.add(ob);
	    ob.addActionListener(this);
	    ob.addKeyListener(this);
	    ob.setMargin(is);
	}

	return tempPanel;
    }
/**
 * A typed key works like a keypad click: with no list yet it runs buildBox with that character;
 * once a list exists, control characters are ignored and printable ones extend stringToFind. Enter
 * also calls enterPressed before this check.
 */
public void keyTyped(KeyEvent e)
{		
	act = String.valueOf(e.getKeyChar());
	act = act.toUpperCase(); // lowercase is not used 
	if(act.equals("\n"))
		enterPressed();	
	if (first == false) 
	{	
		if (Character.isISOControl(e.getKeyChar()))
			return;
		System.out.println(stringToFind);
		if (act.equals("Spc")) 
			stringToFind += " ";
		else 
			stringToFind += act;
		int g = list.getSelectedIndex();

		// The scan starts at the current selection, or at 0 if none, and only moves forward,
		// skipping blank lines; act is reused for each row's text. Example: rows ADAMS, ALLEN,
		// ANDERS with ADAMS selected and stringToFind "A"; typing L makes it "AL", ADAMS fails,
		// the scan stops at index 1 and ALLEN is selected.
		int x = Math.max(g, 0);
		
		for(int i = x; i<lm.getSize(); i++) {	
			act = (String) lm.getElementAt(x);
			if(act == null || "".equals(act = act.trim()))
				{ x++; continue; }
			if( act.toUpperCase().startsWith(stringToFind)) 
				break;
			else x++;
		}
		// The current row already matches, so nothing moves.
		if (x == g)
			return;

		// Bringing the following rows into view before the match itself scrolls the match toward
		// the top of the viewport rather than the bottom edge.
		for (int i=0; i < list.getVisibleRowCount(); i++)
			list.ensureIndexIsVisible(x+i);
		list.ensureIndexIsVisible(x);
		list.setSelectedIndex(x);
		return ;
	}
	else 
	{
		if (act.equals("Spc") && act.equals("Clr")) 
			return;
		buildBox();
	}
}
/**
 * Arrow keys move one row and Page Up or Page Down ten rows from the current selection, scrolling
 * the target into view before selecting it.
 */
public void keyPressed(KeyEvent e) {
	// nothing to scroll before the list has been built
	if (list == null)
		return;
	int g = list.getSelectedIndex();

	System.out.println(e.getKeyCode());

	if (e.getKeyCode()==KeyEvent.VK_PAGE_UP)
	{		
		list.ensureIndexIsVisible(g-10);
		list.setSelectedIndex(g-10);
	}
	if (e.getKeyCode()==KeyEvent.VK_PAGE_DOWN)
	{		
		list.ensureIndexIsVisible(g+10);
		list.setSelectedIndex(g+10);
	}
	if (e.getKeyCode()==KeyEvent.VK_UP)
	{		
		list.ensureIndexIsVisible(g-1);
		list.setSelectedIndex(g-1);
	}
	if (e.getKeyCode()==KeyEvent.VK_DOWN)
	{		
		list.ensureIndexIsVisible(g+1);
		list.setSelectedIndex(g+1);
	}
}

public void keyReleased(KeyEvent e) {
}

/**
 * Button presses arrive with the button's text as the command. Clr resets at any time, even before
 * a list exists; other buttons follow the same rules as keyTyped, and Spc adds a space to
 * stringToFind once a list is shown.
 */
public void actionPerformed(ActionEvent e) 
{
	act = e.getActionCommand();	
	if(act.equals("Clr"))
	{
		clearBox();
		return;
	}
	if (first == false) 
	{	
		System.out.println(stringToFind);
		if (act.equals("Spc")) 
			stringToFind += " ";
		else 
			stringToFind += act;
		int g = list.getSelectedIndex();
		int x = Math.max(g, 0);
		for(int i = x; i<lm.getSize(); i++) {	
			act = (String) lm.getElementAt(x);
			if(act == null || "".equals(act = act.trim()))
				{ x++; continue; }
			if( act.toUpperCase().startsWith(stringToFind)) 
				break;
			else x++;
		}
		if (x == g)
			return;
		for (int i=0; i < list.getVisibleRowCount(); i++)
			list.ensureIndexIsVisible(x+i);
		list.ensureIndexIsVisible(x);
		list.setSelectedIndex(x);
		return ;
	}
	else {
		if (act.equals("Spc") && act.equals("Clr")) 
			return;
		buildBox();
	}
}
/**
 * Returns to the start state: the next key runs a fresh query, and stringToFind restarts empty so
 * an old prefix doesn't carry over.
 */
private void clearBox() 
{	
    first = true;
	sp.getViewport().removeAll();
	repaint();
	stringToFind = "";
}
/**
 * Runs the name query for the key held in act and shows the rows; that key also becomes the first
 * character of stringToFind. Setting first to false makes later keys search the list instead of
 * querying again.
 */
private void buildBox() {		
	first = false;
	// quotes in the typed character are doubled so they stay inside the SQL literal
	String limit = "WHERE styear = '"+quoteLiteral(curryear)+"' and stlname like '"+act.replace("'","''")+"%' ";
	stringToFind += act;
	String stquery = "";
	String orderby = "";
	String grquery = "";
	// An empty schoolgradeF means no grade filter. Example: from -1 to 3 gives stgrade '-1' OR
	// stgrade from '0' to '3'; from 2 to 5 gives a plain range from '2' to '5'.
	if (!schoolgradeF.equals(""))
	{
	// grade -1 is matched on its own, apart from the range starting at 0
	if(schoolgradeF.equals("-1"))
	{	if(schoolgradeT.equals("-1"))
			grquery = " and stgrade = '-1' ";
		else
			grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+quoteLiteral(schoolgradeT)+"')) ";
	}
	else
	{	grquery = " and (stgrade >= '"+quoteLiteral(schoolgradeF)+"' and stgrade <= '"+quoteLiteral(schoolgradeT)+"') ";}
	}

	if(!testspecschBool)
	{
		// Without the school switch, school "700" drops the school and district filter and sorts
		// by name first, so one list spans all schools and districts for the year.
		if(!schoolnum.equals("700"))
	  	{
			// DISTINCT ON keeps one row per value of its columns, the first under ORDER BY, so
			// those columns must lead the order by in the same order; stold at the end orders rows
			// within each group.
			stquery ="SELECT distinct on (stdistrict,stschool,styear,stlname,stfname,stmidname,stsidno) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool FROM stu0001 ";
			limit  += "and stschool = '"+quoteLiteral(schoolnum)+"' and stdistrict = '"+quoteLiteral(schooldis)+"' ";
			orderby = " order by stdistrict,stschool,styear,stlname,stfname,stmidname,stsidno,stold";
		}
		else
		{
			stquery="SELECT distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool FROM stu0001 ";
			orderby = " order by stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear";
		}
	}
	else
	{
		stquery ="SELECT distinct on (stdistrict,stschool,styear,stlname,stfname,stmidname,stsidno) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool FROM stu0001 ";
		limit  += " and stschool='"+quoteLiteral(schoolnum)+"' and stdistrict='"+quoteLiteral(schooldis)+"' ";
		orderby = " order by stdistrict,stschool,styear,stlname,stfname,stmidname,stsidno,stold";
	}
//adding in "(stedate is null or stedate<='asofdateS') " if global 'testasofdateBool' var is true & 'asofdateS' var is not blank
	if(testasofdateBool && !asofdateS.equals(""))
		limit += " and (stedate is null or stedate<='"+quoteLiteral(asofdateS)+"') "
					+"and (stldate is null or stldate>'"+quoteLiteral(asofdateS)+"') ";

	// The parts join as select and from, then the where text, the grade filter and the order by;
	// grquery begins with " and", so it must follow limit.
	stquery += limit + grquery + orderby;

	Vector rowV = new Vector();
	String line = "";	
	try
	{
System.out.println(stquery);
		rs = dl.executeQuery(stquery, false);
	    while (rs.next()) 
	    {
			// Each line is the last name followed, when present, by first name, middle name,
			// grade, school, stold and id, joined by spaces; getStudent reads the id back from the
			// end of this line, so stsidno must stay last.
			line = rs.getString("stlname").trim();
			if (rs.getString("stfname") != null)
				line += " "+rs.getString("stfname").trim();
			if (rs.getString("stmidname") != null)
				line += " "+rs.getString("stmidname").trim();
			if (rs.getString("stgrade") != null)
				line += " "+rs.getString("stgrade").trim();
			if (rs.getString("stschool") != null)
				line += " "+rs.getString("stschool").trim();
			if (rs.getString("stold") != null)
				line += " "+rs.getString("stold").trim();
			if (rs.getString("stsidno") != null)
				line += " "+rs.getString("stsidno").trim();
			rowV.addElement(line);
	    }
	}
	catch(SQLException sqle)
	{
		// After a query error the list is still built from the rows read so far.
		sqle.printStackTrace();
		String message = "SQL Error: "+sqle;
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	}

	list = new JList(rowV);
	list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
	list.setFont(new Font("",Font.PLAIN,10));
	// Selecting row 0 gives the forward scan a start and lets Enter pick the top row at once.
	list.setSelectedIndex(0);

	lm = list.getModel();

	// A single click picks a student; the mouse press has already moved the selection to the
	// clicked row.
	list.addMouseListener(new MouseAdapter() { public void mouseClicked(MouseEvent e) {list_mouseClicked(e);} } );

	// Adding to the viewport makes the new list the scroll pane's view, taking the place clearBox
	// emptied.
	sp.getViewport().add(list);
}
    // doubles single quotes so the value stays inside an SQL string literal
    private static String quoteLiteral(String s) {
	// A null value comes back as null, which string concatenation writes as the word null.
	return (s == null) ? null : s.replace("'", "''");
    }
    private void list_mouseClicked(MouseEvent e) {
	getStudent();
    }
    private void enterPressed() {
	getStudent();
    }
/**
 * Copies the selected line's id into sidno and hides the dialog, which lets getList continue; with
 * no list or no selection the dialog stays open.
 */
private void getStudent()
{
	setCursor(waitc);

	Object sel = (list == null) ? null : list.getSelectedValue();
	if(sel == null)
	{
	   setCursor(defc);
	   return;
	}		
	
	// the student id is the last 7 characters of the list line
    sidno = sel.toString();
	int sidnolen = sidno.length();
	// Keeps the last 7 characters, so the id must be exactly 7 characters long; a line ending in
	// 0012345 gives sidno 0012345.
	sidno = sidno.substring(sidnolen-7,sidnolen);
	
	setVisible(false);

	setCursor(defc);
}
/**
 * True until buildBox shows a list; decides whether a key queries the database or searches the
 * list.
 */
private boolean	first = true;
private Container contentPane = null;
private final Dimension frameSize = new Dimension(267,304);

private Master master = null;

private DB db = null;
private RDB rdb = null;
private JList list = null;
private TreeMap map = null;
private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

private int rec;

/**
 * Starts as "0" so getList skips the lookup when no student is picked.
 */
private String sidno = "0";
private ResultSet rs = null;
private String curryear;
private String schoolnum;
private String schooldis;
private String schoolgradeF = "";
private String schoolgradeT = "";
private JScrollPane sp = new JScrollPane();
private ListModel lm = null;
/**
 * Prefix built from the keys, upper case, matched against each row upper-cased.
 */
private String stringToFind = "";
private String act = "";

/**
 * When true, both queries filter by schoolnum and schooldis, even for school "700".
 */
boolean testspecschBool = false;
/**
 * With asofdateS non-empty, rows must have stedate null or on or before that date and stldate null
 * or after it.
 */
boolean testasofdateBool = false;
String asofdateS = "";
DataLink dl = null;
}
