/*
 * Builds a menu bar with a single icon-styled Web menu whose items and nested submenus each open a
 * fixed web page in the desktop browser. The constructors run Main, which loads the up and down
 * icons, styles and fills the menus through SetButtons, and then adds Web to the bar. The bar
 * registers itself as the listener of every leaf item, so actionPerformed maps each click to an
 * address by comparing the event source against the item fields, and OpenURL hands that address to
 * BrowserLauncher. setBounds rescales the two icons whenever the bar is resized, so the Web menu's
 * picture keeps filling the bar.
 */
package pams.misc;

import PamsCoreLib.misc.PamsColor;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import resource.ResourceManager;

public class miscLinkBar extends JMenuBar implements ActionListener
{
    /**
     * Top-level menu and the only component added to the bar; getMenu returns it so callers can
     * reach the whole item tree.
     */
    private JMenu  Web              = new JMenu("Web");

    private JMenuItem Training      = new JMenuItem("Training");

    private JMenuItem BelbeTec        = new JMenuItem("BelbeTec");

    private JMenuItem BlackBoard    = new JMenuItem("Blackboard");

    private JMenuItem TeacherNet    = new JMenuItem("TeacherNet");

    private JMenuItem LADoETR       = new JMenuItem("LA DoE TRES");

    /**
     * Submenu nested in Web; it holds general items plus the two regional submenus below it.
     */
    private JMenu Links             = new JMenu("Links");

    private JMenuItem USDoE         = new JMenuItem("US Dept of Education");

    private JMenuItem USSenate      = new JMenuItem("US Senate");

    private JMenuItem USHoR         = new JMenuItem("US House of Representatives");

    private JMenuItem TXDoE         = new JMenuItem("TX Dept of Education");

    private JMenuItem NSBA          = new JMenuItem("National School Board Association");

    private JMenuItem NCES          = new JMenuItem("NCES");

    private JMenuItem EDGAR         = new JMenuItem("E.D.G.A.R.");

    private JMenuItem AskEric       = new JMenuItem("Ask Eric");

    private JMenuItem WTCNO         = new JMenuItem("World Trade Center - New Orleans");

    private JMenuItem RedHat        = new JMenuItem("RedHat Linux");

    private JMenu LA                = new JMenu("Louisiana");

    private JMenuItem LADoE         = new JMenuItem("LA Dept of Education");

    private JMenuItem LALeg         = new JMenuItem("LA Legislature");

    private JMenuItem LASBA         = new JMenuItem("LA School Board Association");

    private JMenuItem LAMSA          = new JMenuItem("LA Middle School Association");

    private JMenuItem LADoESPS      = new JMenuItem("LA DoE SPS (Sponsor Site System) Manual");

    private JMenuItem LADoESPC      = new JMenuItem("LA DoE SPC (School Calendar System) Manual");

    private JMenuItem LADoECur      = new JMenuItem("LA DoE CUR (Curriculum) Manual");

    private JMenuItem LADoEPEP      = new JMenuItem("LA DoE PEP (Profile of Educational Personnel) Manual");

    private JMenuItem LADoESIS      = new JMenuItem("LA DoE SIS (Student Information Systems) Manual");

    private JMenuItem LADoESTS      = new JMenuItem("LA DoE STS (Student Transcript System) Manual");

    private JMenuItem LADoEASR      = new JMenuItem("LA DoE ASR (Annual School Report) Manual");

    private JMenuItem LADoETRES     = new JMenuItem("LA DoE TRES (Training Reg. & Eval. System) Manual");

    private JMenu MS                = new JMenu("Mississippi");

    private JMenuItem MSDoE         = new JMenuItem("MS Dept of Education");

    private JMenuItem MSInfo        = new JMenuItem("MSIS Information Page");

    private JMenuItem MSSco         = new JMenuItem("MS Scott County Schools");

    private JMenuItem MSGul         = new JMenuItem("MS Gulfport Schools");

    private Color BGColor           = null;

    /**
     * Icons are loaded once in Main; setBounds reads their images as the source for each rescale,
     * so these originals are never replaced.
     */
    private ImageIcon icon_up       = null;

    private ImageIcon icon_down     = null;

    private resource.ResourceManager rm = null;

    /**
     * Returns the live menu rather than a copy, so changes made by the caller show up in this bar.
     */
    public JMenu getMenu() { return Web; }

    public miscLinkBar()
    {
	super();
	Main();
    }

    public miscLinkBar(Color BackColor)
    {
	super();
	BGColor=BackColor;
	Main();
    }

    /**
     * Icons must be loaded before SetButtons runs, because SetButtons installs them on Web; both
     * images must be present on the classpath.
     */
    private void Main()
    {
	rm=new resource.ResourceManager();
	// A path with a leading slash is looked up from the classpath root through ResourceManager's
	// class, not relative to its package.
	icon_up=new ImageIcon(rm.getClass().getResource("/images/link_up.gif"));
	icon_down=new ImageIcon(rm.getClass().getResource("/images/link_down.gif"));
	// A transparent bar lets the parent's background show behind the etched border and the icon.
	setOpaque(false);
	SetButtons();
	setBorderPainted(true);

	setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

	add(Web);
    }

    /**
     * Wires the menu tree in the order it appears on screen: Web, then Links inside Web, then the
     * two regional menus inside Links.
     */
    private void SetButtons()
    {
	// Web is drawn as a picture button: no filled content area, the icon as its background, and
	// the text centred on top of it with no gap.
	Web.setContentAreaFilled(false);
	Web.setIcon(icon_up);
        Web.setPressedIcon(icon_down);
        Web.setIconTextGap(0);
        Web.setForeground(new Color(0,0,0));
        Web.setHorizontalTextPosition(SwingConstants.CENTER);
        Web.setAlignmentX(JButton.LEFT_ALIGNMENT);
        Web.setHorizontalAlignment(SwingConstants.CENTER);
	// Only Web's direct children are coloured here; everything under Links gets its colour from
	// the loops at the end of this method.
	Training.setBackground(PamsColor.MENU_YELLOW);
	BelbeTec.setBackground(PamsColor.MENU_YELLOW);
	BlackBoard.setBackground(PamsColor.MENU_YELLOW);
	TeacherNet.setBackground(PamsColor.MENU_YELLOW);
	LADoETR.setBackground(PamsColor.MENU_YELLOW);
	Links.setBackground(PamsColor.MENU_YELLOW);

	// JMenu.add returns the item it was given, so the listener is attached to the item itself in
	// the same statement.
	Web.add(Training).addActionListener(this);
	Web.add(BelbeTec).addActionListener(this);
	Web.add(BlackBoard).addActionListener(this);
	Web.add(TeacherNet).addActionListener(this);
	Web.add(LADoETR).addActionListener(this);
        // Submenus get no listener; only leaf items are matched in actionPerformed.
        Web.add(Links);

	Links.add(USDoE).addActionListener(this);
	Links.add(USSenate).addActionListener(this);
	Links.add(USHoR).addActionListener(this);
	Links.add(TXDoE).addActionListener(this);
	Links.add(NSBA).addActionListener(this);
	Links.add(NCES).addActionListener(this);
        Links.add(EDGAR).addActionListener(this);
	Links.add(AskEric).addActionListener(this);
	Links.add(WTCNO).addActionListener(this);
	Links.add(RedHat).addActionListener(this);
        // The separator takes an item slot in Links, which is why the colouring loop below must
        // skip null entries.
        Links.addSeparator();
	Links.add(LA);
        Links.add(MS);

	LA.add(LADoE).addActionListener(this);
	LA.add(LALeg).addActionListener(this);
	LA.add(LASBA).addActionListener(this);
        LA.add(LAMSA).addActionListener(this);
	LA.add(LADoESPS).addActionListener(this);
	LA.add(LADoESPC).addActionListener(this);
	LA.add(LADoECur).addActionListener(this);
	LA.add(LADoEPEP).addActionListener(this);
	LA.add(LADoESIS).addActionListener(this);
	LA.add(LADoESTS).addActionListener(this);
	LA.add(LADoEASR).addActionListener(this);
	LA.add(LADoETRES).addActionListener(this);

	MS.add(MSDoE).addActionListener(this);
	MS.add(MSInfo).addActionListener(this);
	MS.add(MSSco).addActionListener(this);
	MS.add(MSGul).addActionListener(this);

        // getItem returns null for a separator and includes nested menus, so this pass also
        // colours the LA and MS submenu headers.
        for(int i=0;i<Links.getItemCount();i++)
        {
           JMenuItem tmp=Links.getItem(i);
           if(tmp!=null)
           {
              tmp.setBackground(PamsColor.MENU_YELLOW);
           }
        }

        for(int i=0;i<LA.getItemCount();i++)
        {
           JMenuItem tmp=LA.getItem(i);
           if(tmp!=null)
           {
              tmp.setBackground(PamsColor.MENU_YELLOW);
           }
        }

        for(int i=0;i<MS.getItemCount();i++)
        {
           JMenuItem tmp=MS.getItem(i);
           if(tmp!=null)
           {
              tmp.setBackground(PamsColor.MENU_YELLOW);
           }
        }

    }

    /**
     * Any failure to launch the browser is printed to standard output and swallowed, so a bad
     * address or a missing browser never throws out of the click handler.
     */
    private void OpenURL(String URL)
    {
	 try {
	     BrowserLauncher.openURL(URL);
	 }
	 catch(Exception ble) {
	     System.out.println("Unable to open URL " + URL + " reason: " + ble);
	 }
    }

    /**
     * Compares the event source by reference against each item field; a source that matches none
     * of them is ignored. The two TRES items, LADoETR and LADoETRES, open the same address.
     */
    public void actionPerformed(ActionEvent e)
    {
	if(e.getSource()==Training)
	{
	    OpenURL("http://docs.example/docs/documentation.html");
	}
	else if(e.getSource()==BelbeTec)
	{
	    OpenURL("http://www.belbetec.com/");
	}
	else if(e.getSource()==BlackBoard)
	{
	    OpenURL("http://pdbb.doe.state.la.us/webapps/login");
	}
	else if(e.getSource()==TeacherNet)
	{
	    OpenURL("http://www.teachlouisiana.net/");
	}
	else if(e.getSource()==LADoETR)
	{
	    OpenURL("http://eval.doe.state.la.us/");
	}
        else if(e.getSource()==USDoE)
        {
            OpenURL("http://www.ed.gov/");
        }
        else if(e.getSource()==USSenate)
        {
            OpenURL("http://www.senate.gov/");
        }
        else if(e.getSource()==USHoR)
        {
            OpenURL("http://www.house.gov/");
        }
        else if(e.getSource()==LADoE)
        {
            OpenURL("http://www.doe.state.la.us/");
        }
        else if(e.getSource()==MSDoE)
        {
            OpenURL("http://www.mde.k12.ms.us/");
        }
        else if(e.getSource()==TXDoE)
        {
            OpenURL("http://www.tea.state.tx.us/");
        }
        else if(e.getSource()==LALeg)
        {
            OpenURL("http://www.legis.state.la.us/");
        }
        else if(e.getSource()==LASBA)
        {
            OpenURL("http://www.lsba.com/");
        }
        else if(e.getSource()==LAMSA)
        {
            OpenURL("http://www.lmsaonline.org/");
        }
        else if(e.getSource()==MSInfo)
        {
            OpenURL("http://www.mde.k12.ms.us/msis/");
        }
        else if(e.getSource()==MSSco)
        {
            OpenURL("http://www.scott.k12.ms.us/");
        }
        else if(e.getSource()==MSGul)
        {
            OpenURL("http://www.gulfportschools.k12.ms.us/");
        }
        else if(e.getSource()==LADoESPS)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1211.html");
        }
        else if(e.getSource()==LADoESPC)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1212.html");
        }
        else if(e.getSource()==LADoECur)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1209.html");
        }
        else if(e.getSource()==LADoEPEP)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1214.html");
        }
        else if(e.getSource()==LADoESIS)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1208.html");
        }
        else if(e.getSource()==LADoESTS)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1216.html");
        }
        else if(e.getSource()==LADoEASR)
        {
            OpenURL("http://www.doe.state.la.us/lde/pair/1215.html");
        }
        else if(e.getSource()==LADoETRES)
        {
            OpenURL("http://eval.doe.state.la.us/");
        }
        else if(e.getSource()==NSBA)
        {
            OpenURL("http://www.nsba.org/");
        }
        else if(e.getSource()==NCES)
        {
            OpenURL("http://nces.ed.gov/");
        }
        else if(e.getSource()==EDGAR)
        {
            OpenURL("http://gcs.ed.gov/grntinfo/edgar.htm");
        }
        else if(e.getSource()==AskEric)
        {
            OpenURL("http://www.eric.ed.gov/");
        }
        else if(e.getSource()==WTCNO)
        {
            OpenURL("http://www.wtc-no.org/");
        }
        else if(e.getSource()==RedHat)
        {
            OpenURL("http://www.redhat.com/");
        }
    }

    // Rescales the menu's up/down icons to the new bar size
    public void setBounds(int x,int y,int width,int height)
    {
	// Each resize is logged to standard output.
	System.out.println("resizing "+x+":"+y+":"+width+":"+height);
	int myheight=0;
	int mywidth=0;
	// A zero size on Web means it has not been laid out yet. Once it has, 8 pixels are taken off
	// the icon height, so a bar 30 high gets a 22-pixel icon, while the first call uses the full
	// height.
	if(Web.getHeight()!=0)
	{
	    myheight=height-8;
	}
	else
	{
	    myheight=height;
	}
	if(Web.getWidth()!=0)
	{
	    mywidth=width-8;
	}
	else
	{
	    mywidth=width;
	}
	// Skips scaling when the target size is zero, because getScaledInstance rejects a zero width
	// or height; the bar is still moved and resized.
	if(width==0 || myheight==0)
	{
	    reshape(x,y,width,height);
	    return;
	}
	// Each rescale starts from the original image rather than the last scaled copy, so repeated
	// resizes don't blur the icon.
	Image img = icon_up.getImage();
	Image newImage = null;
	// Scaling is asynchronous; ImageIcon waits for the scaled image to load when it is wrapped.
	newImage=img.getScaledInstance(width,myheight,Image.SCALE_SMOOTH);
	ImageIcon imgIcon=new ImageIcon(newImage);
	Image img2 = icon_down.getImage();
	Image newImage2 = null;
	newImage2=img2.getScaledInstance(width,myheight,Image.SCALE_SMOOTH);
	ImageIcon imgIcon2=new ImageIcon(newImage2);
	Web.setIcon(imgIcon);
        Web.setPressedIcon(imgIcon2);
	// reshape does the actual move and resize; calling setBounds here would re-enter this method.
	reshape(x,y,width,height);
    }
}
