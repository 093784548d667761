/*
 * Builds the discipline command center window: a screen-wide frame whose menu bar opens posting,
 * report, audit and utility windows, with an HTML intro pane in the centre and a button strip
 * along the bottom. The constructor assembles these pieces in a fixed order. Every menu item is
 * wired back to this frame's actionPerformed, which matches the item's label against the name
 * constants and constructs the matching window with master. Hovering a menu title reloads the
 * intro pane from the manual text for that menu. Closing or quitting disposes any Terms of Use
 * window this frame opened.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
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

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscLinkBar;
import pams.misc.miscViewlet;
import pams.misc.stButton;
import pams.sis.siDisciplineAudit;

public class diDashboard extends JFrame implements ActionListener, MouseListener
{
	/**
	 * These colours are private to this frame: panelColor matches diColor.cPanelTeal, greenColor
	 * backs the intro panel, and yellowColor colours the menu titles and backs the button strip.
	 */
	private Color greenColor = new Color(139, 229, 184);
    private Color panelColor = new Color(102, 153, 153);
    private Color pinkColor = new Color(254, 82, 212);
    private Color yellowColor = new Color(250,251,206);
    
    /**
     * These cursors are swapped in around each window that gets opened, so the pointer shows a
     * wait cursor while that window's constructor runs.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private JMenu aboutMenu, reportsMenu, auditlistsMenu, postMenu, utilitiesMenu;
    private JMenuBar menubar;
    private JPanel buttonPanel,introPanel;
    private JEditorPane introTextArea = new JEditorPane("text/html","");
    private Master master = null;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Built lazily by createMenus on the first getMenus call; it holds the JMenu titles in bar
     * order.
     */
    private Vector menus;
    /**
     * Filled by setScreenDisplay and used only to size the frame.
     */
    private int screenHeight;
    private int screenWidth = 0;
    /**
     * The most recent Terms of Use window, which stays null until the Terms button is first
     * pressed; cleanup disposes it.
     */
    private miscDoTerms showTerms;
    private stButton helpB, quitB, termsB;

    
    /**
     * Each item name serves both as the menu label and as its action command, so actionPerformed
     * finds the item by comparing against these same constants; changing one string changes both
     * at once.
     */
    private static final String PostMenuName = "POST DISCIPLINE";
    private static final String PostMenuItemName1 = "Discipline Posting and Reporting";

    private static final String ReportsMenuName = "REPORTS";
    private static final String ReportsMenuItemName1 = "Frequency Report";
    private static final String ReportsMenuItemName2 = "Student Statistic Review";
    private static final String ReportsMenuItemName3 = "Referral List";
    private static final String ReportsMenuItemName4 = "Suspension/Expulsion List";
    private static final String ReportsMenuItemName5 = "Detention List";
    private static final String ReportsMenuItemName6 = "Students Without Referrals";
    private static final String ReportsMenuItemName7 = "Discipline Grid";
    private static final String ReportsMenuItemName8 = "Point System";
    private static final String ReportsMenuItemName9 = "Ethnic/Gender/Grade Analysis";
    private static final String ReportsMenuItemName10 = "Incident & Action Taken Matrix";
    private static final String ReportsMenuItemName11 = "Incident & Action Taken Matrix II";
    private static final String ReportsMenuItemName12 = "Action Summary Report";
    private static final String ReportsMenuItemName13 = "Teacher/Grade Report";
    private static final String ReportsMenuItemName14 = "Hot List";
    private static final String ReportsMenuItemName15 = "Discipline Utility";
    private static final String ReportsMenuItemName16 = "SIS Incident Frequency Report";
    private static final String ReportsMenuItemName17 = "Suspension Occurrence Report";
    private static final String ReportsMenuItemName18 = "Unsafe Schools Report";
    private static final String ReportsMenuItemName19 = "Student Hearing Placement";


    private static final String AuditsMenuName = "AUDITS";
    private static final String AuditsMenuItemName1 = "Discipline SIS Audit";
    private static final String AuditsMenuItemName2 = "Referral Number Audit";

    private static final String UtilitiesMenuName = "UTILITIES";
    private static final String UtilitiesMenuItemName1 = "Referral Export to File";

    private static final String AboutMenuName = "ABOUT";
    private static final String AboutMenuItemName1 = "Program Information";

    public diDashboard(Master m)
    {
        master = m;

        // Order matters: introPanel and buttonPanel must exist before setConPane adds them, and
        // setToolTips needs the buttons that setButtonPanel creates.
        setMenuBar();
        setScreenDisplay();
        setBackground(panelColor);
        setIntroPanel();
        setButtonPanel();
        setConPane();
        setVisible(true);
        setToolTips();

        // Closing the window from its frame control runs cleanup, so an open Terms of Use window
        // is disposed along with this one.
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                cleanup();
            }
        });
    }

    /**
     * Fixed version text, shown in the title bar and passed to the About dialog.
     */
    public static String Version()
    { return("02.19.07 VA"); }

    private void setButtonPanel()
    {
    	// Because the row count is non-zero, GridLayout ignores the 8 and derives the columns from
    	// the component count. The seven components added below therefore become seven equal cells
    	// with 10-pixel gaps.
    	buttonPanel = new JPanel(new GridLayout(1,8,10,10));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Only the 30-pixel height counts here: the South region of BorderLayout stretches the
        // panel to the frame width.
        buttonPanel.setPreferredSize(new Dimension(0,30));
        buttonPanel.setBackground(yellowColor);
        miscViewlet viewlt = new miscViewlet("discipline",yellowColor);
        quitB = new stButton("Quit");
        quitB.setMnemonic('q');
        helpB = new stButton("Help");
        helpB.setMnemonic('h');
        termsB = new stButton("Terms of Use");
        termsB.setMnemonic('t');
        helpB.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
        	{ helpB_actionPerformed(); }
        });
        termsB.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
        	{ termsB_actionPerformed(); }
        });
        quitB.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
        	{ quitB_actionPerformed(); }
        });
        // Empty labels at both ends keep the viewlet, the buttons and the link bar off the outer
        // edges.
        buttonPanel.add(new JLabel());
        buttonPanel.add(viewlt);
        buttonPanel.add(quitB);
        buttonPanel.add(helpB);
        buttonPanel.add(termsB);
        buttonPanel.add(new miscLinkBar(yellowColor));
        buttonPanel.add(new JLabel());
    }

    private void setConPane()
    {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(panelColor);
        // "Center" and "South" are BorderLayout region names; the intro panel takes all the space
        // the 30-pixel strip leaves.
        conPane.add(introPanel, "Center");
        conPane.add(buttonPanel, "South");
    }

    /**
     * Replaces the intro pane with the manual text stored under code, read line by line from the
     * vector manualReader returns. It relies on that vector being non-null.
     */
    private void getIntro(String code)
    {
    	StringBuffer info = new StringBuffer("");
		manualReader mReader = new manualReader();
		Vector vec = mReader.getVector(code,1);
		Enumeration enumE = vec.elements();
		while(enumE.hasMoreElements())
		{
			String line = enumE.nextElement().toString();
			// Plain lines get a <br> so each keeps its own line once rendered as HTML, while lines
			// holding list tags or a rule are left without one. For example, "Welcome" becomes
			// "Welcome<br>" but "<li>Reports" is kept as is. The "ol>" and "ul>" tests match both
			// opening and closing tags.
			if(line.indexOf("<li>") < 0 && line.indexOf("ol>") < 0 && line.indexOf("ul>") < 0 && line.indexOf("<hr>") < 0)
				info.append(line + "<br>\n");
		    else
			    info.append(line + "\n");
	    }
		introTextArea.setText(info.toString());
		// Resets the caret so the scroll pane shows the top of the new text instead of keeping the
		// old scroll position.
		introTextArea.setCaretPosition(0);
    }

    private void setIntroPanel()
    {
        if(introPanel == null)
            introPanel= new JPanel(new BorderLayout());
        // The 80-pixel empty border sits outside the lowered bevel, leaving a green margin around
        // the framed text.
        EmptyBorder eb = new EmptyBorder(80,80,80,80);
        BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
        introPanel.setBackground(greenColor);
        introPanel.setBorder(new CompoundBorder(eb,bb));
        introPanel.setLayout(new BorderLayout());
        introTextArea.setFont(new Font("Arial New",Font.BOLD,10));
        introTextArea.setEditable(false);
        // With no horizontal scrollbar the HTML wraps to the pane width. The vertical bar is
        // always shown, so the width stays the same whatever the text length.
        JScrollPane jsp = new JScrollPane(introTextArea,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Loads the default intro; hovering a menu title later replaces it through mouseEntered.
        getIntro("diDashboardIntro");
        introPanel.add(jsp, "Center");
    }

    private void setMenuBar()
    {
        menubar = new JMenuBar();
        // getMenus builds the menus on first use, so the menu fields are set once this call
        // returns.
        JMenu[] menus = getMenus();

        for(int i = 0; i < menus.length; i++)
           menubar.add(menus[i]);
        menubar.setBackground(panelColor);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
        setJMenuBar(menubar);
    }

    /**
     * Returns the menus as an array in the order createMenus added them, building them only on the
     * first call.
     */
    private JMenu[] getMenus()
    {
        if( menus == null)
            createMenus();
        return (JMenu[]) menus.toArray(new JMenu[0]);
    }

    private void setScreenDisplay()
    {
        screenHeight =  (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        // Trims one twenty-fifth off the height using integer division: a 1080-pixel screen gives
        // 1080 - 43 = 1037.
        screenHeight = screenHeight - (screenHeight/25);
        setSize(screenWidth,screenHeight);
        setTitle("Discipline Command Center                        v" + this.Version());
    }

    /**
     * Must run after setButtonPanel, which creates the three buttons these calls use.
     */
    private void setToolTips()
    {
        quitB.setToolTipText("Quit this application");
        helpB.setToolTipText("Display application specific help");
        termsB.setToolTipText("Display Terms of Use");
    }

    public void actionPerformed(ActionEvent e)
    {
        // The command is the menu item's own label, set in createMenuItem, so this chain is an
        // exact string comparison against the name constants.
        String event = e.getActionCommand();
   /** ABOUT AND POST DISCIPLINE MENU ITEMS **/
   if(event.equals(this.AboutMenuItemName1))
      showAboutDialog();
   else if (event.equals(this.PostMenuItemName1))
   {
	       // Each branch shows the wait cursor, constructs the chosen window with master, and
	       // restores the default cursor, so the cursor changes only while the constructor runs on
	       // the event thread. The new window is kept only in a local, so this frame holds no
	       // reference to it afterwards.
	       this.setCursor(this.wCURSOR);
	       discReports dtDisc = new discReports(master);
	       this.setCursor(this.dCURSOR);
   }
   /** REPORTS MENU ITEMS **/
   else if(event.equals(this.ReportsMenuItemName1))
   {
       this.setCursor(this.wCURSOR);
       difreq dFreq = new difreq(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName2))
   {
       this.setCursor(this.wCURSOR);
       diDiscAtnGpa satrep =new diDiscAtnGpa(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName3))
   {
	       this.setCursor(this.wCURSOR);
	       diReferral diRef = new diReferral(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName4))
   {
       this.setCursor(this.wCURSOR);
       diISSList issl = new diISSList(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName5))
   {
       this.setCursor(this.wCURSOR);
       diDetenList dlist = new diDetenList(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName6))
   {
	       this.setCursor(this.wCURSOR);
	       diNoDiscipline dno = new diNoDiscipline(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName7))
   {
	       this.setCursor(this.wCURSOR);
	       diNewGrid dng = new diNewGrid(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName8))
   {
	       this.setCursor(this.wCURSOR);
	       diPoints pnts = new diPoints(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName9))
   {
       this.setCursor(this.wCURSOR);
       diEthGenGra eggr = new diEthGenGra(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName10))
   {
    	   this.setCursor(this.wCURSOR);
    	   diIncAct incAct = new diIncAct(master);
    	   this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName11))
   {
	       this.setCursor(this.wCURSOR);
	       diAct2 invact = new diAct2(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName12))
   {
	       this.setCursor(this.wCURSOR);
	       diFullReport dfull = new diFullReport(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName13))
   {
       this.setCursor(this.wCURSOR);
       diTeachReport dstg = new diTeachReport(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName14))
   {
	       this.setCursor(this.wCURSOR);
	       diHotList dhl = new diHotList(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName15))
   {
	       this.setCursor(this.wCURSOR);
	       diSuspendCount dsc = new diSuspendCount(master);
	       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName16))
   {
	      this.setCursor(this.wCURSOR);
	      diSISIncident dsi = new diSISIncident(master);
	      this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName17))
   {
       this.setCursor(this.wCURSOR);
       diSuspReport dsusp = new diSuspReport(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName18))
   {
       this.setCursor(this.wCURSOR);
       diUnsafeSchools dunsafe = new diUnsafeSchools(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.ReportsMenuItemName19))
   {
       this.setCursor(this.wCURSOR);
       discStuRefTrend dsrt = new discStuRefTrend(master);
       this.setCursor(this.dCURSOR);
   }
   /** AUDIT MENU ITEMS **/
   else if(event.equals(this.AuditsMenuItemName1))
   {
       this.setCursor(this.wCURSOR);
       siDisciplineAudit sda = new siDisciplineAudit(master);
       this.setCursor(this.dCURSOR);
   }
   else if(event.equals(this.AuditsMenuItemName2))
   {
	       this.setCursor(this.wCURSOR);
	       diRealignment dra = new diRealignment(master);
	       this.setCursor(this.dCURSOR);
   }
   /** UTILITIES MENU ITEMS **/
   else if(event.equals(this.UtilitiesMenuItemName1))
   {
       this.setCursor(this.wCURSOR);
       diReferralExport dre = new diReferralExport(master);
       this.setCursor(this.dCURSOR);
   }
   else
   {
      // Reached only by a command with no branch above. Every item createMenus adds has a branch,
      // so this dialog appears only if a menu item is added without a matching one.
      showErrorDialog("Menu Item Not Available",event+" Menu Item Is A Future Implementation.");
   }
    }

    /**
     * Disposes the Terms of Use window if one was opened; it is called both on window close and
     * from Quit.
     */
    public void cleanup()
    {
        if(showTerms != null)
            showTerms.dispose();
    }

    public void mouseClicked(MouseEvent me)
    {}

    /**
     * Hovering a menu title loads that menu's description from the manual into the intro pane. The
     * text stays until another title is hovered, since mouseExited does not restore it.
     */
    public void mouseEntered(MouseEvent me)
    {
        Object obj = me.getSource();

        if(obj == postMenu)
        {
        	getIntro("diPostMenu");
        }
        else if(obj == reportsMenu)
            getIntro("diReportsMenu");

        else if(obj == auditlistsMenu)
            getIntro("diAuditsMenu");

        else if(obj == utilitiesMenu)
        	getIntro("diUtilitiesMenu");

        else if(obj == aboutMenu)
            getIntro("diAboutMenu");
    }

    public void mouseExited(MouseEvent me)
    {
        // Puts the hovered title's background back to panelColor, the same value createMenus set.
        Object obj = me.getSource();

        if(obj == postMenu)
        {
        	postMenu.setBackground(panelColor);
        }
        else if(obj == reportsMenu)
        	reportsMenu.setBackground(panelColor);

        else if(obj == auditlistsMenu)
        	auditlistsMenu.setBackground(panelColor);

        else if(obj == utilitiesMenu)
        	utilitiesMenu.setBackground(panelColor);

        else if(obj == aboutMenu)
            aboutMenu.setBackground(panelColor);

    }

    public void mousePressed(MouseEvent me)
    {}

    public void mouseReleased(MouseEvent me)
    {}

    private void helpB_actionPerformed()
    {
    	this.setCursor(this.wCURSOR);
        // Opens the help screen keyed to this dashboard; the wait cursor covers only its
        // construction.
        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpdiDashboard");
        this.setCursor(this.dCURSOR);
    }

    private void quitB_actionPerformed()
    {
        // Disposes the Terms window first, then this frame. Report windows opened from the menus
        // are not referenced here and stay open.
        this.cleanup();
        this.dispose();
    }

    private void termsB_actionPerformed()
    {
        this.setCursor(this.wCURSOR);
        // Each press creates a new window and overwrites showTerms, so cleanup reaches only the
        // latest one.
        showTerms = new miscDoTerms();
        this.setCursor(this.dCURSOR);
    }

    /**
     * Adds a Ctrl accelerator built from the given character. Unlike the one-argument overload, it
     * sets no action command and registers no listener.
     */
    private JMenuItem createMenuItem(String name, char mnemonic)
    {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic,InputEvent.CTRL_MASK,false));
        return menuItem;
    }

    private JMenuItem createMenuItem(String name)
    {
        JMenuItem menuItem = new JMenuItem(name);
        // Using the label as the action command is what lets actionPerformed dispatch by name.
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    private void createMenus()
    {
        // Each menu below gets the same font and colours, with this frame as its MouseListener.
        // The order of the menus.add calls is the left-to-right order on the bar.
        menus = new Vector();

        /**     POST DISCIPLINE MENU     **/
        postMenu = new JMenu(this.PostMenuName);
        postMenu.setBackground(panelColor);
        postMenu.setForeground(yellowColor);
        postMenu.setFont(new Font("Arial",Font.BOLD,10));
        // Registering this frame drives the hover intro text in mouseEntered and the background
        // reset in mouseExited.
        postMenu.addMouseListener(this);
        postMenu.add(createMenuItem(this.PostMenuItemName1));
        menus.add(postMenu);
        
        /**     REPORTS MENU     **/
        reportsMenu = new JMenu(this.ReportsMenuName);
        reportsMenu.setFont(new Font("Arial",Font.BOLD,10));
        reportsMenu.setBackground(panelColor);
        reportsMenu.setForeground(yellowColor);
        reportsMenu.addMouseListener(this);
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName1));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName2));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName3));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName4));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName5));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName6));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName7));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName8));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName9));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName10));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName11));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName12));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName13));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName14));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName15));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName16));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName17));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName18));
        reportsMenu.add(createMenuItem(this.ReportsMenuItemName19));
        menus.add(reportsMenu);

        /**     AUDITS MENU     **/
        auditlistsMenu = new JMenu(this.AuditsMenuName);
        auditlistsMenu.setFont(new Font("Arial",Font.BOLD,10));
        auditlistsMenu.setBackground(panelColor);
        auditlistsMenu.setForeground(yellowColor);
        auditlistsMenu.addMouseListener(this);
        auditlistsMenu.add(createMenuItem(this.AuditsMenuItemName1));
        auditlistsMenu.add(createMenuItem(this.AuditsMenuItemName2));
        menus.add(auditlistsMenu);

        /**     UTILITIES MENU     **/
        utilitiesMenu = new JMenu(this.UtilitiesMenuName);
        utilitiesMenu.setFont(new Font("Arial",Font.BOLD,10));
        utilitiesMenu.setBackground(panelColor);
        utilitiesMenu.setForeground(yellowColor);
        utilitiesMenu.addMouseListener(this);
        utilitiesMenu.add(createMenuItem(this.UtilitiesMenuItemName1));
        menus.add(utilitiesMenu);

        /**     ABOUT MENU     **/
        aboutMenu = new JMenu(this.AboutMenuName);
        aboutMenu.setFont(new Font("Arial",Font.BOLD,10));
        aboutMenu.setBackground(panelColor);
        aboutMenu.setForeground(yellowColor);
        aboutMenu.addMouseListener(this);
        aboutMenu.add(createMenuItem(this.AboutMenuItemName1));
        menus.add(aboutMenu);
    }

    private void showAboutDialog()
    {
    	AboutDialogBox adb = new AboutDialogBox(this,"Discipline Command Center","diDashboard",this.Version());
    	Dimension adbSize = adb.getPreferredSize();
    	Dimension frmSize = this.getSize();
    	Point loc = this.getLocation();
    	// Centres the dialog on this frame. With the frame at x 100 and 1000 wide, and the dialog
    	// 400 wide, x is (1000 - 400)/2 + 100 = 400; y is worked out the same way.
    	adb.setLocation((frmSize.width-adbSize.width)/2+loc.x, (frmSize.height-adbSize.height)/2+loc.y);
		adb.setModal(true);
		// Because the dialog is modal, show blocks until it is closed.
		adb.show();
    }

    private void showErrorDialog(String title, String message)
    {
        // Shown with the error icon and centred on this frame; actionPerformed uses it for menu
        // commands it has no branch for.
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
