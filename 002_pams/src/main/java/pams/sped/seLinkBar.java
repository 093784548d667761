/*
 * A "SER" menu drawn with image icons and white text. Its items, including a Calendar submenu of
 * year items, open fixed web addresses in the browser through BrowserLauncher. actionPerformed
 * matches the event source by reference and passes the matching address to OpenURL. menuItemImport
 * is added to the menu but gets no listener here, and menuItemIEPImport is created but not added;
 * both are public.
 */
package pams.sped;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

import pams.misc.BrowserLauncher;

import resource.ResourceManager;

public class seLinkBar extends JMenu implements ActionListener{

    private JMenuItem menuItemSer = new JMenuItem("SER");
    private JMenu menuCalendar = new JMenu("Calendar");
	private JMenuItem menuItemCal2005 = new JMenuItem("2005");
	private JMenuItem menuItemCal2006 = new JMenuItem("2006");
	private JMenuItem menuItemCal2007 = new JMenuItem("2007");
	private JMenuItem menuItemCal2008 = new JMenuItem("2008");
	private JMenuItem menuItemCal2009 = new JMenuItem("2009");
    private JMenuItem menuItemDate0506 = new JMenuItem("0506 Dates To Remember");
    public  JMenuItem menuItemImport = new JMenuItem("Import Student Data");
    public  JMenuItem menuItemIEPImport = new JMenuItem("IEP Import");

    /**
     * Kept so SetButtons can apply the background again after configuring icons and text.
     */
    private Color BGColor = null;
    private ResourceManager rm = new ResourceManager();

    public seLinkBar() {
        Main();
    }

    public seLinkBar(Color BackColor) {
        setBackground(BackColor);
        BGColor = BackColor;
        Main();
    }

    private void Main() {
        setDoubleBuffered(true);
        setBorder(BorderFactory.createEmptyBorder());
        SetButtons();
        setText("SER");
    }

    private void SetButtons() {
        // Images are looked up on the classpath through ResourceManager's class; a missing image
        // yields a null URL and construction fails.
        ImageIcon icon_up = new ImageIcon(rm.getClass().getResource("/images/link_uplgt1.gif"));
        ImageIcon icon_down = new ImageIcon(rm.getClass().getResource("/images/link_downlgt1.gif"));
        setPressedIcon(icon_down);
        setSelectedIcon(icon_down);
        setIcon(icon_up);
        setForeground(Color.white);
        setHorizontalTextPosition(SwingConstants.CENTER);

        if (BGColor != null) {
            setBackground(BGColor);
        }

        // add returns the item it was given, so each listener is attached in the same statement.
        menuCalendar.add(menuItemCal2005).addActionListener(this);
        menuCalendar.add(menuItemCal2006).addActionListener(this);
        menuCalendar.add(menuItemCal2007).addActionListener(this);
        menuCalendar.add(menuItemCal2008).addActionListener(this);
        menuCalendar.add(menuItemCal2009).addActionListener(this);


        add(menuItemSer).addActionListener(this);
        add(menuCalendar);
        add(menuItemDate0506).addActionListener(this);
        add(menuItemImport);

    }

    /**
     * Errors from BrowserLauncher are printed and not rethrown, so a failed launch never reaches
     * the menu's caller.
     */
    private void OpenURL(String URL) {
        try {
			BrowserLauncher.openURL(URL);
        }
        catch (Exception e) {
            System.out.println("Unable to open URL " + URL + " reason: " + e);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == menuItemSer) {
            OpenURL("https://serp.doe.louisiana.gov/ser");
        } else if (e.getSource() == menuItemCal2005) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/2658.pdf");
		} else if (e.getSource() == menuItemCal2006) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/2657.pdf");
		} else if (e.getSource() == menuItemCal2007) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/2616.pdf");
		} else if (e.getSource() == menuItemCal2008) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/6985.pdf");
		} else if (e.getSource() == menuItemCal2009) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/6986.pdf");
		} else if (e.getSource() == menuItemDate0506) {
			OpenURL("http://www.doe.state.la.us/lde/uploads/6512.pdf");
		} else if (e.getSource() == menuItemDate0506) {
            OpenURL("http://www.doe.state.la.us/lde/uploads/6512.pdf");
		}
    }
}
