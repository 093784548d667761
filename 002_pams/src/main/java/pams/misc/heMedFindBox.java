/*
 * Shows a modal dialog listing the distinct prescription names, with an on-screen keyboard above
 * the list for incremental search. getList builds the list and keyboard, then blocks in setVisible
 * until a click or Enter calls getStudent. getStudent stores the trimmed choice in prName and
 * hides the dialog, after which getList disposes it and returns prName. Button clicks and typed
 * keys share one search string and move the selection to the first matching entry. Arrow and page
 * keys move the selection directly.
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

import pams.Master;

public class heMedFindBox extends JDialog implements ActionListener, KeyListener {
	

	public heMedFindBox(Master m, String title, JFrame parent) {
		
		super(parent, title, true); 
    
    	    setModal(true);
	    setTitle(title);
	    toFront();
	    requestFocus();
	    
	    master = m;

	}
	
	/********************************************************************

		SETUP GUI

	*******************************************************************/
	
	public String getList() {
		
		
		/* Build the code dialog */
		buildBox();
		
		c = getContentPane();
		setSize(FRAMESIZE);
		setLocation(516,265);
		
		// Runs after buildBox, because the handlers of these buttons read list and lm.
		JPanel kb = getKeyBoard();
		
		c.add (kb, BorderLayout.NORTH);
		c.add ( sp, BorderLayout.CENTER );
		
		
	    // Modal, so this returns only after getStudent hides the dialog or the user closes it.
	    // prName stays '0' when nothing was chosen.
	    setVisible( true );
	    
	    dispose();
	    
	    return prName;	
		
	}
	
	/**
	 * Lays out 40 buttons in a 5 by 8 grid: A to Z, 0 to 9, two blank keys, Spc and Clr. Each
	 * button sends clicks to actionPerformed. Because a button holds the focus, each also sends
	 * key events to the key handlers.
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
		// The blank keys have an empty action command, so they add nothing to the search string
		// and only repeat the search.
		vec.add(new JButton(""));
		vec.add(new JButton(""));
		vec.add(new JButton("Spc"));
		vec.add(new JButton("Clr"));

		Insets is = new Insets(0,0,0,0);
		
		Enumeration enumE = vec.elements();
		
	    while (enumE.hasMoreElements()) {
	    	
	    	JButton ob = (JButton) enumE.nextElement();
	    	tempPanel.add(ob);
	    	ob.addActionListener(this);
	    	ob.addKeyListener(this);
	    	ob.setMargin(is);
	    		    	
	    }
		
	    return tempPanel;
		
	}
	
	/* Key typed events */
	public void keyTyped(KeyEvent e){
		

		// Upper-cased so it matches the upper-cased list entries. Enter picks the current entry
		// through enterPressed, and the method still goes on to append and search.
		act = String.valueOf(e.getKeyChar());
		
		act = act.toUpperCase();
		
		if (act.equals("\n")) enterPressed();
		
		System.out.println(stringToFind);
		
		if (act.equals("Spc")) {
			stringToFind = stringToFind + " ";
		} else
			stringToFind = stringToFind + act;
		
		int g = list.getSelectedIndex();
		
		int x = Math.max(g, 0);
		
		// Search starts at the current selection, so the match must be at or after it; blank
		// entries are stepped over.
		for (int a=x; a<lm.getSize(); a++) {
			
			act = (String) lm.getElementAt(x);
			
			if (act != null && !"".equals(act=act.trim())) {

				if (act.toUpperCase().startsWith(stringToFind)){
					break;
				} else {
					x++;
				}
				
			} else {
				x++;
			}
			
		}
		
		// No scrolling or reselection happens when the match is the entry already selected.
		if (x == g) return;
		
		// Making the rows after x visible first scrolls the view so the match sits near its top
		// rather than at its bottom edge.
		for (int a=0; a<list.getVisibleRowCount(); a++) {
			list.ensureIndexIsVisible(x+a);
		}
		list.ensureIndexIsVisible(x);
		list.setSelectedIndex(x);
		

	}
	
	/**
	 * Page keys move the selection by 10 rows and arrow keys by 1, scrolling first so the new row
	 * is shown.
	 */
	public void keyPressed(KeyEvent e){

		int g = list.getSelectedIndex();
		System.out.println(e.getKeyCode());

		if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			list.ensureIndexIsVisible(g-10);
			list.setSelectedIndex(g-10);
		}
		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			list.ensureIndexIsVisible(g+10);
			list.setSelectedIndex(g+10);
		}
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			list.ensureIndexIsVisible(g-1);
			list.setSelectedIndex(g-1);
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			list.ensureIndexIsVisible(g+1);
			list.setSelectedIndex(g+1);
		}
		
	}
	
	public void keyReleased(KeyEvent e){
	}
			
			
	public void actionPerformed(ActionEvent e) {
		
		
		act = e.getActionCommand();
		
	
		
		System.out.println(stringToFind);
		
		
		if (act.equals("Clr")) {
			stringToFind = "";
			list.ensureIndexIsVisible(0);
			list.setSelectedIndex(0);
			
		} else if (act.equals("Spc")) {
			stringToFind = stringToFind + " ";
		} else
			stringToFind = stringToFind + act;
		
		int g = list.getSelectedIndex();
		
		int x = Math.max(g, 0);
		
		for (int a=x; a<lm.getSize(); a++) {
			
			act = (String) lm.getElementAt(x);
			
			if (act != null && !"".equals(act=act.trim())) {

				if (act.toUpperCase().startsWith(stringToFind)){
					break;
				} else {
					x++;
				}
				
			} else {
				x++;
			}
			
		}
		
		if (x == g) return;
		
		for (int a=0; a<list.getVisibleRowCount(); a++) {
			list.ensureIndexIsVisible(x+a);
		}
		list.ensureIndexIsVisible(x);
		list.setSelectedIndex(x);
				
	}
                

	/********************************************************************

		BUILD CODE BOX	

	*******************************************************************/
	
	private void buildBox() {
			
		String stquery="";		
				
		stquery = "SELECT distinct prname from prescription order by prname asc ";
		
		Vector rowV = new Vector();
		Master master;
	    try {
	    	System.out.println(stquery);
	    	master = this.master;
	    	rs = master.getConnection().createStatement().executeQuery(stquery);
	        
	    	while (rs.next()) {
	    		
	    		String line = "";
	    		
	    		// Null names become empty entries, which the search steps over.
	    		if (rs.getString("prname") != null)
	    			line = rs.getString("prname").trim();

	    		rowV.addElement(line);
	    		
	    	}
	        
	    } catch (SQLException sqle) {
	    	sqle.printStackTrace();
			String message = "SQL Error: " + sqle;
			JOptionPane.showMessageDialog(null, message,
										"Error", JOptionPane.ERROR_MESSAGE);
	    }
		
	    // Built even after an SQL error, so the dialog then shows the rows read before the error.
	    list = new JList(rowV);
	    
	    stringToFind="";
	    
		list.ensureIndexIsVisible(0);
		list.setSelectedIndex(0);
		
	    list.setFont(new Font("",Font.PLAIN,10));
	    
		// lm is the model that both search handlers scan.
		lm = list.getModel();
	    
	    list.addMouseListener(new MouseAdapter() {
	    	  public void mouseClicked(MouseEvent e) {
	    	    list_mouseClicked(e);
	    	  }
	    });
	    
	    // Puts the list into the scroll pane that getList places in the centre.
	    sp.getViewport().add(list);
		
	}

	private void list_mouseClicked(MouseEvent e) {
		getStudent();
	}
	
	private void enterPressed() {
		
		getStudent();
	}
	
	/**
	 * Shared by mouse click and Enter. With no selection the dialog stays open; otherwise hiding
	 * it releases the blocked setVisible in getList.
	 */
	private void getStudent() {
	
		setCursor(waitc);
		
		/* Get selected value */
		Object sel = list.getSelectedValue();
	
		if (sel == null) {
			setCursor(defc);
			return;
		}
		
		prName = sel.toString();
		prName = prName.trim();
		
		setVisible(false);
		
		setCursor(defc);
		
		
	}	
	
	/********************************************************************

		GLOBAL VARS

	*******************************************************************/
	
	private boolean first = true;
	private Container c = null;
	private final Dimension FRAMESIZE = new Dimension(267,304);
	private DB db = null;
	private RDB rdb = null;
	private JList list = null;
	private TreeMap map = null;
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);	
	/**
	 * Returned by getList, and keeps '0' when the dialog closes without a choice.
	 */
	private String prName = "0";
	private Master master = null;
	private ResultSet rs = null;
	private JScrollPane sp = new JScrollPane();
	private ListModel lm = null;
	/**
	 * The accumulated search prefix, reset only by Clr and by buildBox.
	 */
	private String stringToFind = "";
	private String act = "";
	
}
