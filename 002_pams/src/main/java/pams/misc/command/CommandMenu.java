/*
 * A menu entry that is itself a JMenu wrapping one Command; CommandMenuBar creates it for commands
 * flagged isSubMenu. Like CommandMenuItem, it can be built from loose values or from a Command,
 * and a Command's icon is scaled to 15 by 15 pixels. initialize sets the background and replaces
 * null command text with an empty string.
 */
package pams.misc.command;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

import pams.misc.MyStatics;
import pams.sched.scUtility;

class CommandMenu extends JMenu
{
    Command cmd = null;
    String group = null;
    String subGroup = null;

    final static String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

    public CommandMenu(String text, String toolTip, String group, String subGroup, ImageIcon icon, ActionListener listener) {
        this.setBackground(scUtility.newLtGreen);
        cmd = new Command(group, subGroup, text, toolTip, icon, listener);
        super.setSelected(false);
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

    public CommandMenu(Command cmd) {
        addActionListener(cmd.a);
        setText(cmd.text);
        group = cmd.group;
        subGroup = cmd.subGroup;
        this.cmd = cmd;
        if (cmd.icon != null)
            setIcon(new ImageIcon(cmd.icon.getImage().getScaledInstance(15, 15, Image.SCALE_DEFAULT)));
        initialize();
    }

    public CommandMenu(Command cmd, boolean allowIcons_) {
        addActionListener(cmd.a);
        setText(cmd.text);
        group = cmd.group;
        subGroup = cmd.subGroup;
        this.cmd = cmd;
        // Without allowIcons_ the entry shows text only, even when the Command has an icon.
        if (cmd.icon != null && allowIcons_)
            setIcon(new ImageIcon(cmd.icon.getImage().getScaledInstance(15, 15, Image.SCALE_DEFAULT)));
        initialize();
    }

    public void initialize() {
        this.setBackground(MyStatics.newLtGreen);
        if (cmd.text == null)
            cmd.text = "";
    }

    public boolean hasSeperator() {
        return true;
    }
}
