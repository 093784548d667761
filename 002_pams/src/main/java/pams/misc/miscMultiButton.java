/*
 * Builds a two-part Swing button panel: a wide main button with scaled image icons under the
 * caller's text, and a narrow "?" button to its right that opens a help page named from the module
 * string given to the constructor. Both icon pairs are loaded as resources through the
 * ResourceManager class and scaled to the computed sizes. addActionListener, setActionCommand and
 * setMultiClickThreshhold forward only to the main button, so callers get no events from the help
 * button. The no-argument constructor leaves both buttons null, so those three methods need the
 * five-argument constructor.
 */
package pams.misc;

import PamsCoreLib.locale.Passport;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import resource.ResourceManager;

/*
*	Multi Button object:
*
*	This object is for a compound button.
*	The purpose of this is to have two button along side each other.
*	One on top of the other row wise won't do.
*	therefore, I made a class of it.
*
*	the public methods to use are:
*
*	addActionListener(ActionListener)
*	setActionCommand(String)
*	setMultiClickThreshhold(long)
*
*/
public class miscMultiButton extends JPanel
{
    private ImageIcon one_icon_up = null;
    private ImageIcon one_icon_down = null;

    private ImageIcon two_icon_up = null;
    private ImageIcon two_icon_down = null;

    /**
     * Read when the help button is clicked, to build the page name.
     */
    private String _module = "";

    private JButton one = null;
    private JButton two = null;

    /**
     * Used only to look up the help button's tooltip text by key.
     */
    private Passport passport = null;

    public miscMultiButton(){}

    public miscMultiButton(String text, String Module, int width,
        int height, String tooltip)
    {
	ResourceManager rm = new ResourceManager();
	passport = new Passport();

	one_icon_up = new ImageIcon (rm.getClass().getResource(
	    "/images/newBlue.jpg"));
	one_icon_down = new ImageIcon (rm.getClass().getResource(
	    "/images/newBlue_down.jpg"));
	two_icon_up = new ImageIcon (rm.getClass().getResource(
	    "/images/link_up.gif"));
	two_icon_down = new ImageIcon (rm.getClass().getResource(
	    "/images/link_down.gif"));

        Font defFont = new Font("Lucida Sans", Font.PLAIN, 11);
        Font defFont2 = new Font("Lucida Sans", Font.PLAIN, 10);
        // The help button gets one eighth of the width and the main button the rest less 5 pixels,
        // both 4 pixels shorter than the panel; e.g. width 160 and height 24 give 20 and 135 wide,
        // both 20 tall.
        int twoWidth = width/8;
        int oneWidth = width-twoWidth-5;
        int oneHeight = height-4;

        one = new JButton();
        two = new JButton();

	_module = Module;

	// Align the new Blue Image to the new size of the container.
	Image oneimg = one_icon_up.getImage();
	Image onenewImage = null;
	onenewImage = oneimg.getScaledInstance(oneWidth, oneHeight,
	    java.awt.Image.SCALE_SMOOTH);
	ImageIcon one_imgIcon = new ImageIcon(onenewImage);

	// Align the new Blue Image to the new size of the container.
	Image oneimg2 = one_icon_down.getImage();
	Image onenewImage2 = null;
	onenewImage2 = oneimg2.getScaledInstance(oneWidth, oneHeight,
	    java.awt.Image.SCALE_SMOOTH);
	ImageIcon one_imgIcon2 = new ImageIcon(onenewImage2);

	// The panel's FlowLayout sets the final position, so the preferred size is what actually sizes
	// this button.
	one.setBounds(0,0,oneWidth,oneHeight);
	one.setMargin(new Insets(0,0,0,0));
	one.setMaximumSize(new Dimension(oneWidth,oneHeight));
	one.setPreferredSize(new Dimension(oneWidth,oneHeight));
	one.setFont(defFont);
	one.setOpaque(false);
	one.setFocusPainted(false);
	// With content fill, focus ring and border off, only the scaled icon and the text centred over
	// it are drawn.
	one.setContentAreaFilled(false);
	one.setIcon(one_imgIcon);
	one.setPressedIcon(one_imgIcon2);
	one.setIconTextGap(0);
	one.setHorizontalTextPosition(JButton.CENTER);
	one.setAlignmentX(JButton.CENTER_ALIGNMENT);
	one.setHorizontalAlignment(JButton.CENTER);
	one.setToolTipText(tooltip);
	one.validate();

	one.setText(text);

	// Align the new URL Image to the new size of the container.
	Image img = two_icon_up.getImage();
	Image newImage = null;
	newImage = img.getScaledInstance(twoWidth, oneHeight,
	    java.awt.Image.SCALE_SMOOTH);
	ImageIcon imgIcon = new ImageIcon(newImage);

	// Align the new URL Image to the new size of the container.
	Image img2 = two_icon_down.getImage();
	Image newImage2 = null;
	newImage2 = img2.getScaledInstance(twoWidth, oneHeight,
	    java.awt.Image.SCALE_SMOOTH);
	ImageIcon imgIcon2 = new ImageIcon(newImage2);

        two.setFont(defFont2);
        two.setVerticalTextPosition(JButton.CENTER);
        two.setMargin(new Insets(0,0,0,0));
        two.setPreferredSize(new Dimension(twoWidth,oneHeight));
        two.setIconTextGap(0);
        two.setIcon(imgIcon);
        two.setPressedIcon(imgIcon2);
        two.setOpaque(false);
        two.setText("?");
        two.setToolTipText(passport.getString("miscMultiButton.two_tooltipText1"));
        two.setFocusPainted(false);
        two.setContentAreaFilled(false);
	two.setHorizontalTextPosition(JButton.CENTER);
	two.setAlignmentX(JButton.LEFT_ALIGNMENT);
	two.setHorizontalAlignment(JButton.CENTER);
        two.setIconTextGap(0);

	one.setBorderPainted(false);
	two.setBorderPainted(false);

	// Only the help button gets a listener here; its click hands a page address built from _module
	// to OpenURL.
	two.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		OpenURL("http://www.helpdocs.example/docs/"+ _module + ".html");
	    }
	});

	// LEADING alignment with zero gaps places the two buttons edge to edge from the left.
	FlowLayout myFlow = new FlowLayout(FlowLayout.LEADING,0,0);
	setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
	setLayout(myFlow);
	setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
	setPreferredSize(new Dimension(width,height));

	add(one);
	add(two);

	validate();
    }

    public void addActionListener(ActionListener al)
    {
	one.addActionListener(al);
    }

    public void setActionCommand(String s)
    {
	one.setActionCommand(s);
    }

    public void setMultiClickThreshhold(long mct)
    {
	one.setMultiClickThreshhold(mct);
    }

    /**
     * Errors from BrowserLauncher are printed and swallowed, so a failed click shows nothing in
     * the window.
     */
    private void OpenURL(String URL)
    {
	try
	{
	    BrowserLauncher.openURL(URL);
	} catch(Exception ble) {
	    System.out.println("Unable to open URL "+URL+" reason: "+ble);
	}
    }
}
