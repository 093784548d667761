/*
 * Shows a modal pick list of entries built from a codes string, with an on-screen keyboard of
 * letter, digit, Spc and Clr buttons. Typed keys and button clicks both add to the shared
 * stringToFind search prefix. Each then scans forward from the current selection for the first
 * non-blank entry that starts with that prefix, and moves and scrolls the selection there. Enter
 * or a mouse click on the list stores the selected entry's text in result and hides the dialog.
 * Because the dialog is modal and shown inside the constructor, construction returns only after
 * the dialog is hidden, so callers read getData() straight afterwards.
 */
package pams.sped;

import PamsCoreLib.misc.manReader;

import java.awt.Container;
import java.awt.Cursor;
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
import java.sql.Statement;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import pams.Master;
import pams.misc.DB;
import pams.misc.RDB;

public class seNumericAlphaFind extends javax.swing.JDialog implements ActionListener, KeyListener {
    Master master                    = null;
    private boolean first            = true;
    private Container c              = null;
    private final java.awt.Dimension FRAMESIZE = new java.awt.Dimension(267,304);
    private DB           db          = null;
    private RDB          rdb         = null;
    private JList        list        = null;
    private TreeMap      map         = null;
    private Cursor       defc        = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor       waitc       = new java.awt.Cursor(Cursor.WAIT_CURSOR);
    private Connection   con         = null;
    private Connection   mycoconn    = null;
    private Statement             stmt        = null;
    private int                   rec         ;
    private String                sidno       = "0";
    private ResultSet             rs          = null;
    private String                curryear; 
    private String                schoolnum;  
    private String                schooldis;
    private String                schoolgradeF = ""; 
    private String                schoolgradeT = ""; 
    private JScrollPane sp        = new JScrollPane();
    private ListModel lm          = null;
    /**
     * Grows with every typed key or button press. Only the Clr button resets it.
     */
    private String stringToFind   = "";
    /**
     * Scratch text reused by the handlers: first the key or command text, then each entry being
     * compared.
     */
    private String act            ="";
    boolean testspecschBool                 = false;
    boolean testasofdateBool                = false;
    String asofdateS                        = "";
    Vector listV = new Vector(1,1);
    /**
     * Stays empty unless returnrecord found a selected row.
     */
    private String result         = "";

    public seNumericAlphaFind(Master m, String codes ){
            manReader mr = new manReader();
            // The list rows are the elements of the vector parsed from codes.
            listV = mr.getVector(codes);
            master = m;
            initComponents();
    }

    private void initComponents(){ 
        c = getContentPane ();
            setSize ( FRAMESIZE );
            setLocation(516,265);
        list = new JList(listV);
        // Preselecting row 0 makes the first search start at the top of the list.
        list.setSelectedIndex(0);
        lm = list.getModel();
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked (MouseEvent e) {
                    list_mouseClicked (e);
            }
        });
        sp.getViewport().add(list);
        JPanel kb = getKeyBoard();
        c.add(kb,"North");
        c.add(sp,"Center");
        setModal ( true );
        // On a modal dialog this call blocks until returnrecord hides the dialog.
        setVisible ( true );
    }
    
    JPanel getKeyBoard(){
        JPanel     tempPanel    = new JPanel ();
        Vector      vec        = new Vector(1,1);
        // The 40 buttons fill 5 rows of 8: 26 letters, 10 digits, two blank buttons, then Spc and
        // Clr.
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
        vec.add(new JButton(""));
        vec.add(new JButton(""));
        vec.add(new JButton("Spc"));
        vec.add(new JButton("Clr"));
        Insets is = new Insets(0,0,0,0);
        Enumeration jj = vec.elements();
        while(jj.hasMoreElements()){
            JButton ob = (JButton)jj.nextElement();
            tempPanel.add(ob);
            // Buttons take keyboard focus, so the key listener on each one routes physical typing
            // to keyTyped.
            ob.addActionListener(this);
            ob.addKeyListener(this);
            ob.setMargin(is);
        }
        return tempPanel;
    }
    
    public void keyTyped(KeyEvent e){
       act	= String.valueOf(e.getKeyChar());
       System.out.println("act = "+act);
       act = act.toUpperCase();
       // Enter closes the dialog with the current selection, but the code below still runs and the
       // newline is also added to the prefix.
       if (act.equals("\n")) {
           enterPressed();
        }
       System.out.println(stringToFind);	
	if (act.equals("Spc")) {
            stringToFind = stringToFind+" ";
        } 
       else {
            stringToFind= stringToFind+act;
        }   
        int g = list.getSelectedIndex();
	int x = g;
	int test = 0;
	boolean alpha = false;
	// A key that parses as a digit is matched against the whole entry. Any other key takes the
	// letter branch.
	try {  
	    test = Integer.parseInt(String.valueOf(e.getKeyChar()));
	 } 
	 catch(NumberFormatException nfe) {
	     alpha = true;
	 }
	 System.out.println("e.getKeyChar = "+e.getKeyChar());
	 if (alpha) {
	     for(int a=g; a < lm.getSize(); a++) {
		  act	= (String)lm.getElementAt(x);
		  // letters match against the text after the 5-character code prefix
		  act = (act==null || act.length() < 5) ? "" : act.substring(5,act.length());
		  if(act==null || "".equals(act=act.trim())) { x++; continue; }
		  if(act.toUpperCase().startsWith(stringToFind)) break;
		  x++;
	     }
	  }
	  else {
	      for(int a=g; a < lm.getSize(); a++) {
		  act	= (String)lm.getElementAt(x);
		  // Digits compare the full entry, so typing 0, 1, 2 finds the first entry at or after the
		  // selection that begins "012".
		  if(act==null || "".equals(act=act.trim())) { x++; continue; }
		  if(act.toUpperCase().startsWith(stringToFind)) break;
		  x++;
	      }
	      
	  }
       // x equals g when the current row already matches, or when the list is empty, so the
       // selection stays put.
       if(x==g) return;
       // Making rows x through x+visibleRowCount-1 visible first, then x itself, puts the match
       // near the top of the view. Example: with 8 visible rows and a match at 40, row 47 is
       // revealed, so 40 shows at the top.
       for(int a=0; a < list.getVisibleRowCount(); a++) {
      	  list.ensureIndexIsVisible(x+a);
       }
           list.ensureIndexIsVisible(x);
           list.setSelectedIndex(x);
    }
    public void keyPressed(KeyEvent e){
	int g = list.getSelectedIndex();
	  // Page keys move the selection by 10 rows. The arrow keys below move it by one.
	  if (e.getKeyCode() == e.VK_PAGE_UP) {
	      list.ensureIndexIsVisible(g-10);
	      list.setSelectedIndex(g-10);
	  }
	  if (e.getKeyCode() == e.VK_PAGE_DOWN) {
	      list.ensureIndexIsVisible(g+10);
	      list.setSelectedIndex(g+10);
	  }
	  if (e.getKeyCode() == e.VK_UP) {
	      list.ensureIndexIsVisible(g-1);
	      list.setSelectedIndex(g-1);
	  }
	  if (e.getKeyCode() == e.VK_DOWN) {
	      list.ensureIndexIsVisible(g+1);
	      list.setSelectedIndex(g+1);
	  }
    }
    public void keyReleased(KeyEvent e){ }
    /**
     * Handles on-screen buttons the same way keyTyped handles keys, except that every entry is
     * compared in full, with no 5-character prefix skipped.
     */
    public void actionPerformed (ActionEvent e) {
        act = e.getActionCommand();
        System.out.println(stringToFind);
	// After Clr the scan below runs with an empty prefix. It stops at the first non-blank entry at
	// or after row 0.
	if (act.equals("Clr")) {
           stringToFind ="";
           list.ensureIndexIsVisible(0);
                list.setSelectedIndex(0);
        }
        else 
            if (act.equals("Spc")) {
               stringToFind = stringToFind+" ";
            } 
        else {
            // The two blank buttons send an empty command, so they leave the prefix unchanged.
            stringToFind= stringToFind+act;
        }
	int g = list.getSelectedIndex();
	int x = g;
	System.out.println("lm.getSize() = "+lm.getSize());
	// The scan only runs forward from the selection. Rows above it are not reached until Clr moves
	// the selection back to 0.
	for(int a=g; a < lm.getSize(); a++) {
            act	= (String)lm.getElementAt(x);
            if(act==null || "".equals(act=act.trim())) { x++; continue; }
            if(act.toUpperCase().startsWith(stringToFind)) break;
            x++;
	}
	if(x==g) return;
	for(int a=0; a < list.getVisibleRowCount(); a++) {
            list.ensureIndexIsVisible(x+a);
	}
            list.ensureIndexIsVisible(x);
	    list.setSelectedIndex(x);
    }
    private void list_mouseClicked(MouseEvent e){
        enterPressed();
    }
    private void enterPressed(){
            returnrecord();
    }

    private void returnrecord (){
        // A wait cursor shows while the selection is read. The default cursor is restored on both
        // exits.
        this.setCursor(waitc);
            java.lang.Object sel = list.getSelectedValue();
        // With nothing selected the dialog stays open and result keeps its earlier value.
        if(sel == null) { this.setCursor(defc);  return; }
            result = sel.toString();
        // Hiding the dialog releases the blocked setVisible call in initComponents, so the
        // constructor returns.
        this.setVisible(false);
            this.setCursor(defc);
    }

    
    /**
     * Returns the chosen row's text, or "" if no row was chosen.
     */
    public String getData() { return result; }
    
	
}
