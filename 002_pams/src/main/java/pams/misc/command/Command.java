/*
 * Describes one user command for the menu bar and button bar: its group and subgroup, text,
 * tooltip, icon and listener, plus flags for button-bar display and submenu form. The constructors
 * differ only in which flags they accept, and any flag not passed stays false. The builder classes
 * read these fields directly and sometimes change them; for example, null text becomes an empty
 * string when a menu or button is built.
 */
package pams.misc.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class Command {
    public String group = null;
    public String subGroup = null;
    public boolean isSubMenu = false;
    public String text = null;
    public String toolTip = null;
    public ActionListener a = null;
    /**
     * Package-private; CommandButtonBar makes a button only for commands that have this set.
     */
    boolean showOnButtonBar_ = false;
    public ImageIcon icon = null;

    public Command(String group, String subGroup, String text, String toolTipText, ImageIcon icon, ActionListener listener) {
        this.group = group;
        this.subGroup = subGroup;
        this.text = text;
        this.toolTip = toolTipText;
        this.icon = icon;
        this.a = listener;
    }

    public Command(String group, String subGroup, String text, boolean showOnButtonBar, String toolTipText, ImageIcon icon, ActionListener listener) {
        this.group = group;
        this.showOnButtonBar_ = showOnButtonBar;
        this.subGroup = subGroup;
        this.text = text;
        this.toolTip = toolTipText;
        this.icon = icon;
        this.a = listener;
    }

    public Command(String group, String subGroup, String text, boolean showOnButtonBar, boolean isSubMenu, String toolTipText, ImageIcon icon, ActionListener listener) {
        this.isSubMenu = isSubMenu;
        this.group = group;
        this.showOnButtonBar_ = showOnButtonBar;
        this.subGroup = subGroup;
        this.text = text;
        this.toolTip = toolTipText;
        this.icon = icon;
        this.a = listener;
    }

    public void actionPerformed(ActionEvent e) {
        return;
    }
}
