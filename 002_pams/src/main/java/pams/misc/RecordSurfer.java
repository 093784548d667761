/*
 * A toolbar panel of buttons and keyboard shortcuts that drives record navigation, saving,
 * deleting, clearing, finding and printing for one DB object. The Delete, Last, Help, Save,
 * Previous and Next buttons send their action commands straight to the DB, which is their
 * listener, while Clear, both Find buttons and both print buttons are handled here. Clicking a
 * text field or picking a combo-box value appends that field's relation name to ordVector, which
 * doFind passes to the DB before searching and doClear empties. The DB's map and boxmap must
 * already be filled when the constructor runs, because assignListeners reads them only once.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;

/**
* <p>Title: RecordSurfer</p>
* <p>Description: This is what navigates a database for either searching or entering data</p>
*/

public class RecordSurfer extends JPanel implements ActionListener,KeyListener {

  /*******************************************************************************************************
   * RecordSurfer Constructor with parameters
   *******************************************************************************************************/
  public RecordSurfer(DB db) {
    //Initialize the member variables
    dataBase=db;

    // Instantiate New Components
    DeleteB     	= new JButton("Delete");
    LastB     	= new JButton("Last >>");
    HelpB       = new JButton("Help");
    ClearB      = new JButton("Clear");
    SaveB       = new JButton("Save");
    PreviousB   = new JButton("< Previous");
    NextB       = new JButton("Next >");
    PrtScrB     = new JButton("Prt Scr");
    PrtRptB     = new JButton("Prt Rpt");
    FindByClickB= new JButton("Find 1");
    FindByTypingB= new JButton("Find 2");

    // Add New Components to the JPanel
    this.add(DeleteB);
    this.add(LastB);
    this.add(HelpB);
    this.add(ClearB);
    this.add(SaveB);
    this.add(PreviousB);
    this.add(NextB);
    this.add(PrtScrB);
    this.add(PrtRptB);
    this.add(FindByClickB);
    this.add(FindByTypingB);

	// Set ActionCommands for listeners
    DeleteB.setActionCommand("Delete");
    LastB.setActionCommand("Last");
    HelpB.setActionCommand("Help");
    ClearB.setActionCommand("Clear");
    SaveB.setActionCommand("Save");
    PreviousB.setActionCommand("Previous");
    NextB.setActionCommand("Next");

	// Assign Listeners to Components
    // normal component listeners
    DeleteB.addActionListener(dataBase);
    LastB.addActionListener(dataBase);
    HelpB.addActionListener(dataBase);
    ClearB.addActionListener(dataBase);
    // Clear gets two listeners: the DB receives the "Clear" command, and this panel also runs
    // doClear, which itself calls dataBase.Clear and resets the order.
    ClearB.addActionListener(this);
	SaveB.addActionListener(dataBase);
    PreviousB.addActionListener(dataBase);
    NextB.addActionListener(dataBase);
    FindByClickB.addActionListener(this);
    FindByTypingB.addActionListener(this);
	PrtScrB.addActionListener(this);
    PrtRptB.addActionListener(this);

    //Set the Tool Tip Texts
    DeleteB.setToolTipText("Delete current record");
    LastB.setToolTipText("Last record");
    HelpB.setToolTipText("Help!!!");
    ClearB.setToolTipText("Clear fields");
    SaveB.setToolTipText("Save current record");
    PreviousB.setToolTipText("Previous record");
    NextB.setToolTipText("Next record");
    PrtScrB.setToolTipText("Print screen");
    PrtRptB.setToolTipText("Run report");
    FindByClickB.setToolTipText("Find by click");
    FindByTypingB.setToolTipText("Find by typing");

    assignListeners();

    // Final Setup of JPanel
    this.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,PanelColor));

    this.setLayout(new FlowLayout());
    this.setBackground(PanelColor);
    this.setVisible(true);
    // The DB starts with its default field order, which ordVector later replaces only when it is
    // non-empty.
    dataBase.setOrder(dataBase.getDefaultOrder());


	// At this point the panel holds only the eleven buttons added above, so the cast below
	// succeeds; adding any other component before this loop would throw ClassCastException.
	comp = this.getComponents();
	// Setting up The Buttons' GUI
	for(int ii=0;ii<comp.length;ii++) {
		JButton btn = (JButton)comp[ii];
		btn.setBackground(buttonColor);
		btn.setMargin( new Insets(0,0,0,0) );
		btn.setPreferredSize( BUTTON_SIZE );
		btn.setFont( BUTTON_FONT );
		// Hover feedback: entering sets PanelColor and leaving sets lightGray, which equals
		// buttonColor's default value.
		btn.addMouseListener( new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				JButton btn=(JButton)e.getSource();
				btn.setBackground(PanelColor);
			}
			public void mouseExited(MouseEvent e) {
				JButton btn=(JButton)e.getSource();
				btn.setBackground(Color.lightGray);
			}
		});
	}
  }

  /*******************************************************************************************************
  * sets the listeners on the elements.
  *******************************************************************************************************/
  public void assignListeners() {
	// Every key in map is cast to JComponent, but only text components get the click-to-order
	// mouse listener and the shortcut key listener.
	Iterator it = dataBase.map.keySet().iterator();
	while (it.hasNext()) {
	  JComponent key = (JComponent)it.next();
	  if( key instanceof JTextComponent ) {
		key.addMouseListener(new PAMSMouseAdapter(dataBase) {
		  public void mouseReleased(MouseEvent e) {
			component_mouseReleased(e);
		  }
		});
		key.addKeyListener(this);
	  }
	}
	// Keys in boxmap may be null and are skipped; selecting a combo value reaches actionPerformed,
	// which adds that box to the order.
	it = dataBase.boxmap.keySet().iterator();
	while (it.hasNext()) {
	  Object key = it.next();
	  if( key==null ) continue;
	  if( key instanceof JComboBox ) {
		((JComboBox)key).addActionListener(this);
		((JComboBox)key).addKeyListener(this);
	  }
	}
  }

	/**
	 * Releases on buttons are ignored. Any release whose modifiers are not exactly BUTTON3_MASK
	 * adds the field, so a plain left click adds it, a right click adds nothing, and a left click
	 * with Shift held still adds it.
	 */
	public void component_mouseReleased(MouseEvent e) {
		Object obj = e.getSource();
		if(obj instanceof JButton){ return; }
		if(e.getModifiers() != InputEvent.BUTTON3_MASK) {
			addToOrder(obj);
		}
		if(e.getModifiers() == InputEvent.BUTTON3_MASK) {
		}
	}

  /*************************************************************************************************************
  * Placeholder for a help dialog.
  *************************************************************************************************************/
  private void doHelpDialog() {
  }

  /*************************************************************************************************************
  * Finds a pattern match based on data in the database.
  *************************************************************************************************************/
  public void doFind() {
	  // Uses the click-built order when there is one; with an empty ordVector the DB keeps
	  // whatever order it already holds, the default after construction or doClear.
	  setCursor(waitCur);
	  if (!ordVector.isEmpty()) {
		  String[] orderArray = new String[ordVector.size()];
		  ordVector.copyInto(orderArray);
		  dataBase.setOrder(orderArray,false);
	  }
	  dataBase.Find();
	  setCursor(defCur);
  }

  /*************************************************************************************************************
  * Creates a FindBox and searches for data based on the data selected.
  *************************************************************************************************************/
  public void doFind1() {
	  setCursor(waitCur);
	  // The FindBox is built lazily on the first call and the same instance is shown again on
	  // later calls; reset runs on both paths.
	  if (fb == null) {
		  fb = new FindBox(dataBase, dataBase.master.getTrademark() + " - FindBox", true);
	  } else {
		  fb.setVisible(true);
	  }
	  fb.reset();
	  setCursor(defCur);
  }

  /*****************************************************************************************************
  * Clears the fields and resets the order to its default state.
  *****************************************************************************************************/
  public void doClear() {
	  // The order vector is emptied before the DB's default order is restored, so the next find
	  // starts from no user choices.
	  ordVector.clear();
	  dataBase.Clear();
	  dataBase.setOrder(dataBase.getDefaultOrder());
  }



  /*****************************************************************************************************
  * Prints the master frame.
  *****************************************************************************************************/
   public void doPrint() {
        /* Prevent double-buffering problems: */
      repaintM = RepaintManager.currentManager(this);
      // Double buffering is switched off on the current RepaintManager before printing the master
      // frame. getPrintJob returns null when the user cancels the print dialog, so nothing is
      // printed then; the page graphics are disposed before the job ends.
      repaintM.setDoubleBufferingEnabled(false);
	  Frame fra = dataBase.master.getMasterFrame();
      PrintJob printJob = fra.getToolkit().getPrintJob(fra,"",null);
      if (printJob != null) {
        Graphics pg = printJob.getGraphics();
        if (pg != null) {
          fra.print(pg);
          pg.dispose();
        }
        printJob.end();
      }
   }


  /*****************************************************************************************************
  * Handles the actions by sending the object to the correct precoess
  ******************************************************************************************************/
  public void actionPerformed(ActionEvent e) {
    // Buttons are matched by identity through equals; a combo-box event only extends the order and
    // triggers no search.
    Object ob = e.getSource();
    if( ob instanceof JComboBox ) {
	  System.out.println("Adding box to order.");
      addToOrder(ob);
    }
    else  if( ob.equals(ClearB) ) {
      doClear();
    }
    else if( ob.equals(FindByClickB) ) {
      doFind1();
    }
    else if( ob.equals(FindByTypingB) ) {
      doFind();
    }
    else if( ob.equals(PrtScrB) ) {
      doPrint();
    }
    else if( ob.equals(PrtRptB) ) {
    }
  }

  private Component comp[];

  private JButton FirstB, LastB, PreviousB, NextB, FindByClickB, FindByTypingB, CustomFindB;
  private JButton PrtScrB, PrtRptB, DeleteB, SaveB, OrderB, ClearB, HelpB;
  private DB dataBase=null;
  /**
   * Relation names in the order the user clicked them, each held at most once.
   */
  private Vector ordVector = new Vector();
  /**
   * True between a Control press and its release, seen through the fields' key listeners; it turns
   * the letter releases below into shortcuts.
   */
  private boolean cntl=false;
  private RepaintManager  repaintM;

  /**
   * Shared by every toolbar button in the constructor's styling loop.
   */
  public final Dimension BUTTON_SIZE = new Dimension(62,27);
  public Color PanelColor = new Color(240,247,193);
  public Color buttonColor = Color.lightGray;
  public final Font BUTTON_FONT = new Font("Sans Serif",Font.BOLD,12);

  private Container p=null;
  private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  FindBox fb = null;

	//--------------------------- INTERFACE IMPLEMENTATION -------------------

	public void keyPressed(KeyEvent ke) {
		int key = ke.getKeyCode();
		if( !cntl && key==KeyEvent.VK_CONTROL ) {
			cntl=true;
		}
	}
	public void keyReleased(KeyEvent ke) {
		int key = ke.getKeyCode();
		// Shortcuts fire when the letter is released while Control is still down: for Ctrl+F, the
		// Control press sets cntl, and releasing F calls doFind. Releasing Control clears the
		// flag.
		if( cntl ) {
			if( key==KeyEvent.VK_CONTROL ) cntl=false;
			else if( key==KeyEvent.VK_F ) doFind();
			else if( key==KeyEvent.VK_C ) doClear();
			else if( key==KeyEvent.VK_N ) dataBase.Next();
			else if( key==KeyEvent.VK_G ) dataBase.Previous();
			else if( key==KeyEvent.VK_P ) doPrint();
			else if( key==KeyEvent.VK_Z ) dataBase.Save();
			else if( key==KeyEvent.VK_6 ) dataBase.Delete();
			else if( key==KeyEvent.VK_L ) doFind1();
		}
	}
	public void keyTyped(KeyEvent ke) {}

	//------------------------------- ORDER METHODS --------------------------

	public void addToOrder(Object ob) {
		// Fields with no relation are ignored. Duplicates are dropped so a field keeps its first
		// position: clicking A, B, then A again leaves [A, B].
		String str = dataBase.getRelation(ob);
		if( str==null ) return;
		if(ordVector.contains(str)) {
			return;
		}
		ordVector.add(str);
	}
	public void doDialog() {
		int selectedValue = JOptionPane.showConfirmDialog(
		dataBase.master.getMasterFrame(),
		"Field already exists in order.  Clear order?",
		"Field Duplicate",
		JOptionPane.YES_NO_CANCEL_OPTION,
		JOptionPane.QUESTION_MESSAGE);

		// Response for Dialog Box
		switch(selectedValue) {
			// JOptionPane.YES_OPTION is 0; No, Cancel and closing the dialog (-1) all leave the
			// order as it is.
			case 0: // Yes option
				ordVector.clear();
				dataBase.setOrder(dataBase.getDefaultOrder());
				break;
			default: // No option or Cancel dialog (nothing)
				break;
		}
	}

}
