/*
 * Builds the scheduler form's toolbar and wires it to a SchedulerDB. Delete, Last, Save, Previous
 * and Next report straight to the database object, while Clear, the two Find buttons and Prt Scr
 * are handled here. The panel also listens to every text field and combo box the database maps.
 * Clicking a field or choosing a combo value appends that field's relation name to ordVector, and
 * right-clicking a field opens help. A find passes ordVector to the database as its order before
 * searching, and clearing empties it and restores the default order.
 */
package pams.SchedulerDB;

import java.awt.BorderLayout;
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
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;

public class SchedRecordSurfer extends JPanel implements ActionListener, KeyListener 
{
	/**
	*
	* Constructor for buttons, etc.
	*
	*/
	public SchedRecordSurfer(SchedulerDB db, String Helper)
	{		
		// Help text key that doHelpDialog passes to ApplicationHelpScreen, both from the Help
		// button and from a right-click on a field.
		HelperString = Helper;
		
		//add the db
		dataBase = db;
					
		//Button Definitions
		DeleteB 			= new JButton("Delete");
		LastB 		= new JButton("Last >>");
		HelpB 				= new JButton("Help");
		ClearB 				= new JButton("Clear");
		SaveB 				= new JButton("Save");
		PreviousB 			= new JButton("< Previous");
		NextB 				= new JButton("Next >");		
		PrtScrB 		= new JButton("Prt Scr");
		PrtRptB 		 	= new JButton("Prt Rpt");
		FindByClickB 		= new JButton("Find 1");
		FindByTypingB 		= new JButton("Find 2");
		
		//Add Them
		add(DeleteB);
		add(LastB);
		add(HelpB);
		add(ClearB);
		add(SaveB);
		add(PreviousB);
		add(NextB);
		add(PrtScrB);
		add(PrtRptB);
		add(FindByClickB);
		add(FindByTypingB);
		
		//Action Commands
		DeleteB.setActionCommand("Delete");
		// Only the buttons heard by dataBase get action commands; the buttons handled here are
		// told apart by comparing the event source in actionPerformed.
		LastB.setActionCommand("Last");
		HelpB.setActionCommand("Help");
		ClearB.setActionCommand("Clear");	
		SaveB.setActionCommand("Save");
		PreviousB.setActionCommand("Previous");
		NextB.setActionCommand("Next");
		
		//Add Listeners
		DeleteB.addActionListener(dataBase);
		LastB.addActionListener(dataBase);
		HelpB.addActionListener(dataBase);
		ClearB.addActionListener(dataBase);
		// Clear reaches both the database and this panel, so besides whatever dataBase does with
		// the command, doClear also empties ordVector and sets the default order again.
		ClearB.addActionListener(this);
		SaveB.addActionListener(dataBase);
		PreviousB.addActionListener(dataBase);
		NextB.addActionListener(dataBase);
		// The find and print buttons are heard only by this panel, not by dataBase.
		FindByClickB.addActionListener(this);
		FindByTypingB.addActionListener(this);
		PrtScrB.addActionListener(this);
		PrtRptB.addActionListener(this);
		
		//Tool Tips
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
		
		//Listen to the fields for ordering, help and shortcut keys
		assignListeners();
		
		//Make Lowered Border	
		setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray, PanelColor));
		
		//Set Layout and Color of Background
		setLayout(new FlowLayout());
		setBackground(PanelColor);
		setVisible(true);
						
		//Set default order
		dataBase.setOrder(dataBase.getDefaultOrder());
		
		// Taken after all the adds, so the array holds only the eleven buttons; the JButton cast
		// in the loop below depends on nothing else being added to this panel.
		comp = this.getComponents();
		
		// A second Help listener beside the one to dataBase, so a Help click also opens the help
		// screen for HelperString.
		HelpB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				doHelpDialog();			
			}
		});
		
		
		for(int ii = 0; ii < comp.length; ii++)
		{
			JButton btn = (JButton)comp[ii];
			btn.setBackground(buttonColor);
			btn.setMargin(new Insets(0, 0, 0, 0));
			btn.setPreferredSize(BUTTON_SIZE);
			btn.setFont(BUTTON_FONT);
			// Hover highlight: entering paints the button in the panel colour, leaving paints it
			// light gray, which matches buttonColor as initialized.
			btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					JButton btn = (JButton)e.getSource();
					btn.setBackground(PanelColor);
					
				} 
				
				public void mouseExited(MouseEvent e)
				{
					JButton btn = (JButton)e.getSource();
					btn.setBackground(Color.lightGray);
				}
			});
		}
		
	} //End Constructor
	
	/**
	*
	* Add Listeners.
	*
	*/
	public void assignListeners()
	{
		// Keys of dataBase.map are the form's components; only text components get the mouse and
		// key listeners, so other component types in that map get no field ordering, help click or
		// shortcuts.
		Iterator it = dataBase.map.keySet().iterator();
		while(it.hasNext())
		{
			JComponent key = (JComponent)it.next();
			if(key instanceof JTextComponent)
			{
				// The anonymous subclass replaces mouseReleased so that the release is routed to
				// this panel's component_mouseReleased.
				key.addMouseListener(new SchedMouseAdapter(dataBase)
				{
					public void mouseReleased(MouseEvent e)
					{
						component_mouseReleased(e);
					}
					
				});
				
				key.addKeyListener(this);
			}
		}
		// Combo boxes come from boxmap instead; choosing a value fires actionPerformed here, which
		// adds the box's relation to the order.
		Iterator it1 = dataBase.boxmap.keySet().iterator();
		while(it1.hasNext())
		{
			Object key = it1.next();
			if(key instanceof JComboBox)
			{
				((JComboBox)key).addActionListener(this);
				((JComboBox)key).addKeyListener(this);
			}
		}
	}
	
	/**
	*
	* If they click on a field, add it to order; a right click shows help
	*
	*/
	public void component_mouseReleased(MouseEvent e)
	{
		Object obj = e.getSource();
		if(obj instanceof JButton)
		{
			return;
		}
		else
		{
			// The modifiers are compared for equality, so only a plain right-click opens help; a
			// right-click with Shift held gives a different mask and is treated as an ordering
			// click.
			if(e.getModifiers() != InputEvent.BUTTON3_MASK)
			{
				addToOrder(obj);
			}
			if(e.getModifiers() == InputEvent.BUTTON3_MASK)	
			{
				doHelpDialog();
			}
		}
	}
	
	private void doHelpDialog()
	{
		// The wait cursor covers the construction of the help screen and is restored once its
		// constructor returns.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen(HelperString);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
	}
	
	
	void butt1_actionPerformed(ActionEvent e) 
	{
		// Hides the dialog stored by doTerms, returns focus to this panel and repaints the master
		// frame behind it.
		termsD.setVisible(false);
		requestFocus();
		dataBase.master.getMasterFrame().repaint();
	}
	
	/**
	 * Builds, but does not show, a non-modal Terms of Use dialog filled from the file named terms,
	 * opened relative to the working directory; the caller must make it visible. Returns null
	 * after showing an error dialog if the file is missing or cannot be read.
	 */
	public JDialog doTerms()
	{
		FileReader fr = null;		
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		
		JDialog jd = new JDialog(fm,"Terms of Use",false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));
		
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    	
		try
		{
			fr = new FileReader("terms");
		}
		catch(FileNotFoundException e){
			opt =  new JOptionPane("Terms of Use File NOT Found!",  opt.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			return null;
		}
		br = new BufferedReader(fr);
		StyleConstants.setFontSize(style, 12 );
		StyleConstants.setForeground(style, Color.black); 
		// Each line is appended at the end of the document with its newline restored, in 12-point
		// black; a BadLocationException ends the reading, but the dialog is still built with the
		// text read so far.
		try {
		    String line;
		    while ((line = br.readLine()) != null)
  			doc.insertString(doc.getLength(), line + "\n", style);
  			} catch (BadLocationException be) {
		} catch(IOException e) {
			opt  = new JOptionPane("Error reading Terms of Use File!", opt.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			return null;
		}
		
		JScrollPane jsp   = new JScrollPane(jtp, 
					    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
					    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jp.add(jsp, BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		bp.add(butt1);
		butt1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				butt1_actionPerformed(e);
			}			
		});
		
		jp.add(bp, BorderLayout.SOUTH);
		// Kept so the OK button's handler can hide this dialog later.
		termsD = jd;
		jd.setLocation(70,70);
		jd.setSize(640,480); 
  	return  jd;
	}
	public void doFind()
	{
		// The clicked fields are copied in click order into an array and set as the database order
		// before Find; with nothing clicked, Find runs under whatever order is current, which is
		// the default after construction or doClear.
		setCursor(waitCur);
		if(!ordVector.isEmpty())
		{
			String str[] = new String[ordVector.size()];
			ordVector.copyInto(str);
			dataBase.setOrder(str, false);
		}
		dataBase.Find();
		setCursor(defCur);	
	}
	
	public void doFind1()
	{
		setCursor(waitCur);
		// The find box is created on first use and kept in fb, and later calls only show it again;
		// reset runs on every call so the box does not carry over the previous search.
		if(fb == null)
		{
			fb = new SchedFindBox(dataBase, dataBase.master.getTrademark() + " - FindBox", true);			
		}
		else
		{
			fb.setVisible(true);
		}
		
		fb.reset();		
		
		setCursor(defCur);
	}
	
	/**
	*
	* Clear DB object and clear order vector.
	*
	*/
	public void doClear()
	{
		ordVector.clear();
		dataBase.Clear();
		dataBase.setOrder(dataBase.getDefaultOrder());
	}
	
	public void doPrint()
	{
		// Double buffering is turned off on this panel's repaint manager before the master frame
		// is printed.
		repaintM = RepaintManager.currentManager(this);
		repaintM.setDoubleBufferingEnabled(false);
		
		Frame fra = dataBase.master.getMasterFrame(); 
		PrintJob printJob = fra.getToolkit().getPrintJob( fra, "", null );
    
		// getPrintJob returns null when the user cancels the print dialog, and then nothing is
		// printed.
		if( printJob != null )
		{
			Graphics pg = printJob.getGraphics();
		
			if( pg != null )
			{
				fra.print( pg );
				pg.dispose();
			} 
			printJob.end();
		} 
	}
	
	/**
	*
	* What to do when someone does what for this class
	*
	*/ 
	public void actionPerformed(ActionEvent e)
	{
		Object ob = e.getSource();
		// Combo boxes arrive here through the listeners set in assignListeners, while buttons are
		// matched by identity.
		if(ob instanceof JComboBox)
		{
			addToOrder(ob);
		}
		else if(ob.equals(ClearB))
		{
			doClear();
		}
		else if(ob.equals(FindByClickB))
		{
			doFind1();
		}
		else if(ob.equals(FindByTypingB))
		{
			doFind();
		}
		else if(ob.equals(PrtScrB))
		{
			doPrint();
		}
		else if(ob.equals(PrtRptB))
		{
			
		}
	} //End Method ActionPerformed
	
	/**
	*
	* What to do when someone presses a special key
	*
	*/
	public void keyPressed(KeyEvent ke)
	{
		int key = ke.getKeyCode();
		
		// Only records that Ctrl went down; the shortcut itself runs when the other key is
		// released, in keyReleased.
		if(!cntl && key == KeyEvent.VK_CONTROL)
		{
			cntl = true;
		}
		
	} //End method keyPressed
	
	/**
	*
	* What to do when someone stops pressing a key
	*
	*/
	public void keyReleased(KeyEvent ke)
	{
		int key = ke.getKeyCode();
		
		// The flag is reset whenever Ctrl is no longer held, so a letter released after Ctrl was
		// let go does nothing; pressing Ctrl, then F, then releasing F runs doFind.
		if(!ke.isControlDown())
		{
			cntl = false;
		}
		if(cntl)
		{
			if(key == KeyEvent.VK_CONTROL)
			{
				cntl = false;
			}
			else if(key == KeyEvent.VK_F) // Find
			{
				doFind();
			}
			else if(key == KeyEvent.VK_C)
			{
				doClear();
			}
			else if(key == KeyEvent.VK_N)
			{
				dataBase.Next();
			}
			else if(key == KeyEvent.VK_G)
			{
				dataBase.Previous();
			}
			else if(key == KeyEvent.VK_P)
			{
				doPrint();
			}
			else if(key == KeyEvent.VK_Z)
			{
				dataBase.Save();
			}
			else if(key == KeyEvent.VK_6) //Delete
			{
				dataBase.Delete();
			}
			else if(key == KeyEvent.VK_L)
			{
				doFind1();
			}
		}
		
	} //End Method keyReleased
	
	public void keyTyped(KeyEvent ke)
	{}
	public void addToOrder(Object ob)
	{
		// getRelation maps a component to its field name, and unmapped components give null and
		// are ignored. Duplicates are skipped so each field keeps its first position: clicking A,
		// B, then A again leaves [A, B].
		String str = dataBase.getRelation(ob);
		if(str == null)
			return;
		if(ordVector.contains(str))
			return;
			
		ordVector.add(str);
	}
	public void doDialog()
	{
		// Yes clears the order and sets the default again; No, Cancel or closing the dialog leave
		// the order as it is.
		int selectedValue = JOptionPane.showConfirmDialog(dataBase.master.getMasterFrame(), "Field already exists in order.  Clear order?", 
				  "Field Duplicate",
				   JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		switch(selectedValue)
		{
			case JOptionPane.NO_OPTION:
				break;
			case JOptionPane.YES_OPTION:
				ordVector.clear();
				dataBase.setOrder(dataBase.getDefaultOrder());
				break;
			default:
				break;
		}
	}
		
	/**
	 * Created by doFind1 on first use and reused afterwards.
	 */
	SchedFindBox fb = null;
	
	private String HelperString;
	private JDialog termsD = null;
	
	//Buttons
	private JButton FirstB, LastB, PreviousB, NextB, FindByClickB, FindByTypingB, CustomFindB, 
	PrtScrB, PrtRptB, DeleteB, SaveB, OrderB, ClearB, HelpB, TermsB;
	
	//Frame for program
	private static JFrame fm = null;
		
	//Database record object
	private SchedulerDB dataBase = null;
	
	private Component[] comp;
	
	//Vector For Ordering...
	private Vector ordVector = new Vector();
	
	//Special Keys	
	private boolean cntl = false;
	
	private RepaintManager repaintM;
	
	//Appearance
	public final Dimension BUTTON_SIZE = new Dimension(62, 27);
	/**
	 * Used for the panel background, the border shading and the hover colour of the buttons.
	 */
	public  Color PanelColor = new Color(240, 247, 193);
	public  Color buttonColor = Color.lightGray;
	public final Font BUTTON_FONT = new Font("Sans Serif", Font.BOLD, 12);
	private Container p = null;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	
private static JOptionPane opt = null;
private static Container pane = null;
	
    private JButton butt1 = new JButton("OK");
}
