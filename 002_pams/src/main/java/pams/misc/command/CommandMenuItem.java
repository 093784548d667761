/*
 * A plain menu item wrapping one Command. CommandMenuBar creates it for every command not flagged
 * isSubMenu and later reads it through cmd to set keys and status text. It can be built from loose
 * values, which become a new Command, or from an existing Command whose icon is scaled to 15 by 15
 * pixels.
 */
package pams.misc.command;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import pams.misc.MyStatics;

class CommandMenuItem extends JMenuItem
{
    Command cmd = null;
    String group = null;
    String subGroup = null;

    final static String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

    public CommandMenuItem(String text, String toolTip, String group, String subGroup, ImageIcon icon, ActionListener listener) {
        cmd = new Command(group, subGroup, text, toolTip, icon, listener);
        if (listener != null)
            addActionListener(listener);
        if (text != null)
            setText(text);
        if (icon != null)
            setIcon(icon);
        this.group = group;
        this.subGroup = subGroup;
        initialize();
    }

    public CommandMenuItem(Command cmd) {
        addActionListener(cmd.a);
        setText(cmd.text);
        group = cmd.group;
        subGroup = cmd.subGroup;
        this.cmd = cmd;
        if (cmd.icon != null)
            setIcon(new ImageIcon(cmd.icon.getImage().getScaledInstance(15, 15, Image.SCALE_DEFAULT)));
        initialize();

    }

    public CommandMenuItem(Command cmd, boolean allowIcons_) {
        addActionListener(cmd.a);
        setText(cmd.text);
        group = cmd.group;
        subGroup = cmd.subGroup;
        this.cmd = cmd;
        // With allowIcons_ false, the item shows text only, even when the Command has an icon.
        if (cmd.icon != null && allowIcons_)
            setIcon(new ImageIcon(cmd.icon.getImage().getScaledInstance(15, 15, Image.SCALE_DEFAULT)));
        initialize();

    }

    public void initialize() {
        this.setBackground(MyStatics.newLtGreen);
        // Key assignment in CommandMenuBar reads the length of cmd.text, so null text is replaced
        // by an empty string here.
        if (cmd.text == null)
            cmd.text = "";
    }

    public boolean hasSeperator() {
        return true;
    }
}
