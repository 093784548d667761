package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.text.StyledEditorKit;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscLinkBar;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * Main window for the LaGearUp portal: a menu bar, an intro/help text pane and a Quit / Terms of
 * Use button row.
 */
public class stGearupPortal extends JFrame implements ActionListener, MouseListener {

	
    /* Program specific declarations */
    private static final String PROGRAM = "LAGEARUP PORTAL";
    private static final String VERSION = "11.25.08 SWS";
    
    //Master
    private Master master;
    
    //KEY PERMISSIONS   
    private boolean hasKP;      //Boolean to tell you if you need to check for security
    private String schoolNumberS; 
    private String schoolDistrictS; 
    private String Permit;
    private String LoginS;
    
    // Menu declarations  
    private JMenuBar menubar;
    private Vector menus;
    
    //Color declarations  
    private Color panelColor = new Color(102,153,153);                  //keppel
    private Color yellowColor = new Color(250,251,206);                 //halfbutter
    private Color greenColor = new Color(139, 229, 184);                //babygreen
    private Color pinkColor = new Color(254,82,212);                    //wildpink
    
    //Cursor stuff
    private Cursor dCURSOR = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);     //the default cursor
    private Cursor wCURSOR = new Cursor(java.awt.Cursor.WAIT_CURSOR);        //wait cursor for long processes

    //Get screen size  
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private int screenHeight;
    private int screenWidth = 0;
    
    //images for IDE
    private ResourceManager rm = new ResourceManager();
    
    //Container declarations  
    private JPanel introPanel;
    
    //Components for intro panel  
    private JTextPane introTextArea;
  
    //button panel
    private JPanel buttonPanel;
    
    //buttons for button panel
    private JButton quitB;
    private JButton termsB;
    private miscDoTerms showTerms;

    private PAMSComboBox disListB;
        
    // Menu variable declarations  
    private JMenu connectionMenu;
    private JMenu gearupMenu;

    // Menu item declarations  
    private static final String connectionMenuName = "CONNECTION";
    private static final String connectionMenuItemName1 = "Choose Database Connection";

    private static final String gearupMenuName = "LAGEARUP";
    private static final String gearupMenuItemName1 = "LaGearUp Report";

    /**
     * Standalone constructor used by main; master stays null, so the LaGearUp report and
     * connection change have no Master to work with.
     */
    public stGearupPortal () {
        try {
            
            setMenuBar();
            setScreenDisplay();
            setBackground(panelColor);
            setIntroPanel();
            setButtonPanel();
            setConPane();
            setVisible(true);
            setToolTips();
            
            addWindowListener(
			     new WindowAdapter() {
			     public void windowClosing(WindowEvent we) {
			     cleanup();
				 }
			     }
			     );

        }//end try
        catch (Exception e) {
            e.printStackTrace();
        } //end catch
    }//end constructor

    //***************** Second Constructor for MASTER ********************
    public stGearupPortal(Master m)
    {
    //SET MASTER
    master = m;
    
	//check to see if KP is in system to verify permissions and set Permit
    //IF keyPermission is present, check for permission...
	if (m.pk.equalsIgnoreCase("Y")) {
		   
		//gets information from key permissions
        hasKP = true;
	  	// With key permissions on, secadd supplies the permit, school, district and login for this
	  	// program.
	  	secadd thisAdd = new secadd(m, "Stu Master", "LaGearup Portal");
		//get a permit value
        Permit = thisAdd.passType;
		//get the school permit value
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        //get LoginS
        LoginS = thisAdd.login;
		
        //check for bad permit
		if (Permit.equals("NA")){
		
		// On a denied permit the method returns before any frame setup, so the frame is never
		// built or shown; only this warning dialog appears.
		JDialog messWindow = new JDialog();
		Container tempCon = messWindow.getContentPane();
		tempCon.setLayout(new GridLayout(1,1));
		PAMSLabel WarningMessage = new PAMSLabel("Warning Permission Denied", "",true, false);
		tempCon.add(WarningMessage);
		messWindow.addWindowListener(

                            			new WindowAdapter() {
                                                   public void windowClosing(WindowEvent we) {
                                                   // This disposes the portal frame, not messWindow, so
                                                   // closing the warning leaves the dialog itself open.
                                                   dispose();
                                                                                       }
			                                   }
                               			);
		messWindow.setBounds(150,250,500,50);
		messWindow.setVisible(true);
				                                   
		return;
            }
     }//end of HAS KP --------------------------------------------------
	 //otherwise set permission
     else
     {
        // Without key permissions every user gets read/write.
        Permit = "RW";
     }

	 try {
          
           setMenuBar();
           setScreenDisplay();
           setBackground(panelColor);
           setIntroPanel();
           setButtonPanel();
           setConPane();
           // The frame is shown before tooltips are set, so the tooltips are attached to buttons
           // already on screen.
           setVisible(true);
           setToolTips();
            
          // Closing the window only disposes the Terms of Use window; the frame itself follows the
          // JFrame default close operation.
          addWindowListener(
			     new WindowAdapter() {
			     public void windowClosing(WindowEvent we) {
			     cleanup();
				 }
			     }
			     );

        } //end try
        catch (Exception e) {
           e.printStackTrace();
        } //end catch
     }
    public static void main ( String[] args ) {
        new stGearupPortal ();
    }//end main class

    private void setMenuBar() {

        menubar = new JMenuBar();
        JMenu [] menus = getMenus();

        for ( int i = 0; i < menus.length; i++ ) {
            menubar.add ( menus[i] );
        }//end for
         
        menubar.setBackground(panelColor);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
        setJMenuBar ( menubar );
    }//end getMenuBar method

    /**
     * Menus are built once and reused on later calls because the Vector is cached.
     */
    private JMenu [] getMenus() {
        if(menus == null)
            createMenus();

        return ( JMenu [] )menus.toArray(new JMenu[0]);
    }//end getMenus method

    private void createMenus() {

        menus = new Vector();
        
        //Create menus
        connectionMenu = new JMenu ( connectionMenuName );
        connectionMenu.setBackground(panelColor);
        connectionMenu.setForeground(yellowColor);
        connectionMenu.setFont(new Font("Arial",Font.BOLD,10));
        connectionMenu.addMouseListener(this);
        menus.add ( connectionMenu );

        gearupMenu = new JMenu ( gearupMenuName );
        gearupMenu.setBackground(panelColor);
        gearupMenu.setForeground(yellowColor);
        gearupMenu.setFont(new Font("Arial",Font.BOLD,10));
        gearupMenu.addMouseListener(this);
        menus.add ( gearupMenu );

        //Add menu items
        connectionMenu.add ( createMenuItem ( connectionMenuItemName1 ));
        gearupMenu.add ( createMenuItem ( gearupMenuItemName1 ));

    }//end createMenus method

    /**
     * Accelerator variant; it adds no action listener, so an item built here fires nothing through
     * actionPerformed.
     */
    private JMenuItem createMenuItem ( String name, char mnemonic ) {
        JMenuItem menuItem = new JMenuItem (name);
        menuItem.setAccelerator( KeyStroke.getKeyStroke(mnemonic, InputEvent.CTRL_MASK, false));
        return menuItem;
    }

    /**
     * The menu text doubles as the action command, which actionPerformed compares against the menu
     * name constants.
     */
    private JMenuItem createMenuItem ( String name ) {
        JMenuItem menuItem = new JMenuItem (name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    public void setScreenDisplay() {
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth(); 

        // Leaves room for a taskbar, e.g. 1080 high becomes 1080 - 43 = 1037.
        screenHeight -= (screenHeight/25);	// Reduce height by about 1/25
                                        	

        setSize(screenWidth, screenHeight);

        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        String TITLE = PROGRAM;
        FontMetrics fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));
		  // Pads the program name with spaces until it is at least 360 pixels wide in 10pt
		  // Helvetica, so the rest of the title starts at a fixed offset.
		  while(fontMetrics.stringWidth(TITLE) < 360)
		     {
		     TITLE = TITLE + " ";
		     }
        setTitle(TITLE +  "Program: stGearupPortal " + getVersion());
     }//end setScreenDisplay method
 
    public String getVersion() { return VERSION; }	
	
    /**
     * The panel is created only once; later calls reset its border, layout and text pane.
     */
    public void setIntroPanel() {
        if(introPanel == null)
           introPanel = new JPanel(new BorderLayout());

        EmptyBorder eb = new EmptyBorder(80,80,80,80);
        BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);

        introPanel.setBackground ( greenColor );
        introPanel.setBorder ( new CompoundBorder(eb,bb) );
        introPanel.setLayout(new BorderLayout());

        introTextArea = new JTextPane();
        introTextArea.setBackground(yellowColor);
        introTextArea.setFont(new Font("Arial New",Font.BOLD,10));
        introTextArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane ( introTextArea );

        //Insert text into introTextArea using the manualReader
		  getIntro("stGearupIntro");
          introPanel.add ( "Center", scrollPane );
        
    }//end setIntroPanel method
 
    /**
     * Loads the help lines stored under code, one per line, and scrolls the pane back to the top.
     */
    public void getIntro(String code)
    {
    StringBuffer info = new StringBuffer("");
    manualReader mReader = new manualReader();
	//set and grab the vector using the Function Name
  	Vector vec  = mReader.getVector(code, 1);
    // An empty vector leaves the pane blank.
    Enumeration enumE = vec.elements();
	while (enumE.hasMoreElements())
		{
		info.append(enumE.nextElement().toString() + "\n" );
		}
	introTextArea.setText(info.toString());
    introTextArea.setCaretPosition(0);
	}//end getIntro
	
    public void setButtonPanel() {
        
	//set a grid layout for panel
        buttonPanel = new JPanel(new GridLayout(1,7, 10,10));
        // Add raised bevel border to button panel
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Set preferred size of button panel
        buttonPanel.setPreferredSize ( new Dimension (0,30) );
        //set background color of panel
        buttonPanel.setBackground(yellowColor);
        //make quitButton and mnemonic
        quitB = new JButton("Quit");
        quitB.setMnemonic('q');
        termsB = new JButton("Terms of Use");
        termsB.setMnemonic('t');
        // Add listener to "Terms of Use" button
        termsB.addActionListener(
	      				new ActionListener() {
	  					public void actionPerformed(ActionEvent e) {
						termsB_actionPerformed(e);
						}
				     		}
				);	// end anonymous ActionListener for termsB
	
	 // Add listener to "Quit" button
        quitB.addActionListener(
 				 	new ActionListener() {
	 					public void actionPerformed(ActionEvent e) {
	  					quitB_actionPerformed(e);
	  				 					}
	 	}

		);	// end anonymous ActionListener for quitB
        
        // Add components to buttonPanel
        buttonPanel.add(new JLabel(""));
        buttonPanel.add(new JLabel(""));
        buttonPanel.add(quitB);
        buttonPanel.add(termsB);
        buttonPanel.add(new miscLinkBar(greenColor));
        buttonPanel.add(new JLabel(""));
        buttonPanel.add(new JLabel(""));
      
	  
    }//end setButtonPanel
 
    private void termsB_actionPerformed(ActionEvent e) {
	setCursor(wCURSOR);
	// Kept in a field so cleanup can dispose it when the portal closes; each click replaces the
	// earlier reference.
	showTerms = new miscDoTerms();
	setCursor(dCURSOR);
    }//end termsB_actionPerformed method
 
    private void quitB_actionPerformed(ActionEvent e) {
	  	cleanup();
	  	dispose();
    }//end quitB_actionPerformed method
 
    public void setConPane() {
        Container conPane =	null;
		conPane = getContentPane();

		conPane.setLayout(new BorderLayout());
		conPane.setBackground(panelColor);
		conPane.add(introPanel, BorderLayout.CENTER);
		conPane.add(buttonPanel, BorderLayout.SOUTH);
    }//end setConPane method

    public void setToolTips() {
       
       	quitB.setToolTipText("Quit this application");
       	termsB.setToolTipText("Display Terms of Use");
    }//end setToolTips method

    /**
     * Safe to call twice; Quit calls it directly and the window listener may call it again.
     */
    public void cleanup(){
		if(showTerms != null)
        showTerms.dispose();
    }//end cleanup method
 
    public void actionPerformed ( ActionEvent e ) {
        String event = e.getActionCommand();

        if ( event.equals(connectionMenuItemName1) ) {
             listDBS();
        }
        if ( event.equals(gearupMenuItemName1) ) {
            
	    	setCursor(wCURSOR);                         //show busy cursor
            stLaGearup laGearupReport = new stLaGearup ( master );    //open the LaGearUp report
	    	setCursor(dCURSOR);                         //change to default cursor
        } 
    }//end actionPerformed method
    
    // Begin MouseListener implementation
    public void mouseClicked(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {
    	
            Object obj;
            obj = me.getSource();
            if (obj == gearupMenu)
            {gearupMenu.setBackground(panelColor);}
            if (obj == connectionMenu)
            {connectionMenu.setBackground(panelColor);}
            }
    /**
     * Hovering a menu highlights it and swaps the intro pane to that menu's help text; mouseExited
     * restores only the color.
     */
    public void mouseEntered(MouseEvent me) {
	
    	Object obj;
	obj = me.getSource();
        if (obj == gearupMenu)
        {
	//Set the intro panel to text 
        introTextArea.setEditorKit(new StyledEditorKit());
        gearupMenu.setBackground(pinkColor);
        getIntro("helpstLaGearup");
	}
        if (obj == connectionMenu)
        {
	//Set the intro panel to text 
        introTextArea.setEditorKit(new StyledEditorKit());
        connectionMenu.setBackground(pinkColor);
        getIntro("helpstConnectionMenu");
	}
    }
    // End MouseListener implementation
    
     private PAMSComboBox ComboLoader(String code) {
               
    manualReader manualLoader = new manualReader();
    PAMSComboBox tempBox = new PAMSComboBox();
    
    //set the combo and has selected item
    tempBox = manualLoader.getBox(code);
    // Makes sure the list holds exactly one blank entry, placed first and selected, so no database
    // is chosen by default.
    tempBox.removeItem("");
    tempBox.insertItemAt("",0);
    tempBox.setSelectedItem("");
    return tempBox;
    }
 
    private void listDBS() {
    disListB = this.ComboLoader("districts_db");
    JDialog jd = new JDialog ( this, "New Connection Selection" );
    jd.setSize ( new Dimension ( 450, 170 ));
    jd.setLocation ( 175, 150 ); 
    Container jc = jd.getContentPane();
    jc.setLayout ( new BorderLayout());
            
    //Create connection selection panels
    JPanel mainP   = new JPanel ( new BorderLayout() );
    JPanel topP    = new JPanel ( new GridLayout(2,1) );
    JPanel selwP   = new JPanel ( );

    JPanel selcP   = new JPanel (new GridLayout(8,1));
    JPanel selP    = new JPanel ( new BorderLayout() );

    JPanel selbP   = new JPanel ( );
    JPanel buttonP = new JPanel ( new GridLayout(1,5) );
   
    //Set Opaque
        mainP.setBackground(PamsColors.butter);
        topP.setOpaque(false);
        selwP.setOpaque(false);
        selcP.setOpaque(false);
        selbP.setOpaque(false);
        selP.setOpaque(false);
        buttonP.setOpaque(false);
    
    //Create labels
    PAMSLabel topL1 = new PAMSLabel("Please choose a new database connection");
    PAMSLabel topL2 = new PAMSLabel("");
    
    //Add to topP Panel
    topP.add(topL1);
    topP.add(topL2);
    disListB.setOpaque(false);
    selbP.add(disListB);
    // Fixed widths push the combo box to the right of the dialog and reserve height below it.
    selwP.setPreferredSize(new Dimension(175,1));
    selbP.setPreferredSize(new Dimension(1,81));
    selP.add(selwP, BorderLayout.WEST);
    selP.add(selcP, BorderLayout.CENTER);
    selP.add(selbP, BorderLayout.SOUTH);        
            
    //Create buttons and set to grid
    miscButton drOkB        = new miscButton("Ok");
    miscButton drCancelB    = new miscButton("Cancel");
            
    //Add to button panel
    buttonP.add(new PAMSLabel(""));
    buttonP.add(drOkB);
    buttonP.add(new PAMSLabel(""));
    buttonP.add(drCancelB);
    buttonP.add(new PAMSLabel(""));
            
    //Set button listeners
    drOkB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                // Entries look like "label - dbname"; only the text after the first hyphen is
                // used, e.g. "Some District - dist01" gives "dist01". Without a hyphen indexOf
                // gives -1 and the whole string is kept.
                String dbname = disListB.getSelectedItem().toString();
                dbname = dbname.substring(dbname.indexOf("-")+1, dbname.length());
                dbname = dbname.trim();
                master.changeConnection(dbname);
                jd.dispose();
                }
            });
    
    drCancelB.addActionListener(
    
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                jd.dispose();
                }
            });
    
    // Put panels in mainP
        mainP.add(topP,BorderLayout.NORTH);

        mainP.add(selP,BorderLayout.CENTER);

        mainP.add(buttonP,BorderLayout.SOUTH);


    //Add mainP to jd
	 jc.add(mainP,BorderLayout.CENTER);
            
    //Show jd
    jd.setVisible(true);
  
  }//end of listDBS
	
}//end stGearupPortal Class
