/*
 * A borderless toolbar button tied to one Command, built either from loose values that are wrapped
 * into a new Command or from an existing Command. It listens to its own mouse events to draw
 * feedback: a hover border on entering or clicking, a pressed border on press, and no border on
 * leaving.
 */
package pams.misc.command;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import pams.misc.MyStatics;

class CommandButton extends JButton implements MouseListener {

    Command cmd = null;
    String group = null;
    String subGroup = null;

    public CommandButton(String text, String toolTip, String group, String subGroup, ImageIcon icon, ActionListener listener) {

        cmd = new Command(group, subGroup, text, toolTip, icon, listener);
        if (listener != null)
            addActionListener(listener);
        // The raw tooltip is appended to an HTML prefix so Swing renders it with a colored
        // background and text; the Command-based constructor sets the tooltip as given.
        setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + toolTip);
        if (icon != null)
            setIcon(icon);

        this.group = group;
        this.subGroup = subGroup;
        initialize();
    }

    public CommandButton(Command cmd) {
        addActionListener(cmd.a);
        setToolTipText(cmd.toolTip);
        group = cmd.group;
        subGroup = cmd.subGroup;
        this.cmd = cmd;
        if (cmd.icon != null)
            setIcon(new ImageIcon(cmd.icon.getImage().getScaledInstance(26, 26, Image.SCALE_DEFAULT)));
        initialize();
    }

    public void initialize() {
        setMargin(new Insets(8, 0, 8, 0));
        setVerticalTextPosition(JButton.BOTTOM);
        setHorizontalTextPosition(JButton.CENTER);

        setBorder(null);
        System.out.println("Text = " + cmd.text);
        // Writes back into the shared Command, so later readers of cmd.text see an empty string
        // instead of null.
        if (cmd.text == null) cmd.text = "";
        int len = cmd.text.length() * 8;
        if (len < 50) len = 50;
        setPreferredSize(new Dimension(33, 33));

        setFont(new Font("Ariel", Font.PLAIN, 11));
        setContentAreaFilled(false);

        addMouseListener(this);
    }

    /**
     * Mouse Listener methods
     */
    public void mouseClicked(MouseEvent e) {
        // Reapplies the hover border in place of the pressed border set on press, since release
        // changes nothing.
        mouseEntered(e);
    }

    public void mousePressed(MouseEvent e) {
        setBorder(MyStatics.BUTTON_BORDER2);
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        setBorder(MyStatics.BUTTON_BORDER);
    }

    public void mouseExited(MouseEvent e) {
        setBorder(null);
    }
}
