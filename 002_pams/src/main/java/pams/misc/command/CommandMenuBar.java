/*
 * Turns a CommandModel into a Swing menu bar. Each group becomes a top-level JMenu, and, subgroup
 * by subgroup, each command becomes a CommandMenu if flagged isSubMenu or a CommandMenuItem
 * otherwise, with separators between subgroups. Every entry gets a mouse listener that shows a
 * plain item's tooltip in the optional status bar and clears it on release or exit. After the
 * menus are filled, mnemonics and accelerators are derived from the item texts, and the public
 * setters let callers override them by menu index and caption. setCommandModel rebuilds everything
 * for a new model.
 */
package pams.misc.command;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import pams.misc.statusbar.StatusBar;
import pams.sched.scUtility;

public class CommandMenuBar extends JMenuBar {

    /**
     * One menu per group, in getGroupNames order; this index is the menuIndex that the public
     * setters take.
     */
    private JMenu[] menus;
    private boolean allowIcons_ = false;
    private Vector allMenuItems = new Vector();
    private CommandModel model_;
    private Vector commandMenus_;

    private StatusBar statusBar_;

    private Vector oldMnemonics = new Vector();

    /**
     * Holds the entry being built in mainInitialize; the mouseEntered handler also overwrites it
     * with the hovered item.
     */
    JMenuItem cmi;

    CommandMenu cm_;

    /**
     * mainInitialize is deferred to the event thread and needs model_, so a model must be set
     * before that queued call runs.
     */
    public CommandMenuBar() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mainInitialize();
            }
        });
    }

    public CommandMenuBar(CommandModel model) {
        model_ = model;
        mainInitialize();
    }

    public CommandMenuBar(CommandModel model, StatusBar statusBar) {
        model_ = model;
        statusBar_ = statusBar;
        mainInitialize();
    }

    public CommandMenuBar(CommandModel model, StatusBar statusBar, boolean allowIcons) {
        model_ = model;
        statusBar_ = statusBar;
        allowIcons_ = allowIcons;
        mainInitialize();
    }

    private void mainInitialize() {
        this.removeAll();
        commandMenus_ = new Vector();

        Container c = this;

        int nGrps = model_.getGroupNames().length;
        menus = new JMenu[nGrps];
        System.out.println("Number of groups:" + nGrps);
        for (int i = 0; i < nGrps; i++) {
            String group = model_.getGroupNames()[i];
            scUtility.initUI();
            menus[i] = new JMenu(group);

            menus[i].getPopupMenu().setBorder(BorderFactory.createEtchedBorder());
            menus[i].getPopupMenu().setBackground(scUtility.newLtGreen);
            // Subgroup names come back as group.subGroup keys, such as File.Open, and
            // getCommandSubGroup matches on that whole key.
            Object[] subGroups = model_.getSubGroupNames(group);
            int nSubGrps = subGroups.length;
            for (int k = 0; k < nSubGrps; k++) {
                String subgroup = subGroups[k].toString();
                CommandModel cm2 = model_.getCommandSubGroup(subgroup);
                int size2 = cm2.size();
                for (int n = 0; n < size2; n++) {
                    scUtility.initUI();

                    Command cmd = cm2.get(n);
                    if (cmd.isSubMenu) {

                        cmi = new CommandMenu(cmd, allowIcons_);

                    } else {
                        cmi = new CommandMenuItem(cmd, allowIcons_);
                    }

                    menus[i].add(cmi);
                    allMenuItems.add(cmi);

                    cmi.addMouseListener(new MouseAdapter() {
                        public void mouseEntered(MouseEvent e) {
                            Object o = e.getSource();
                            // Submenu entries leave the status bar alone; every other source is a
                            // CommandMenuItem, and its Command tooltip is shown.
                            if (o instanceof CommandMenu) {
                                return;
                            }
                            cmi = (CommandMenuItem) e.getSource();
                            String msg = ((CommandMenuItem) cmi).cmd.toolTip;
                            if (statusBar_ != null)
                                statusBar_.setText(msg);
                        }

                        public void mouseClicked(MouseEvent e) {
                        }

                        public void mousePressed(MouseEvent e) {
                        }

                        public void mouseReleased(MouseEvent e) {

                            if (statusBar_ != null)
                                statusBar_.setText("");
                        }

                        public void mouseExited(MouseEvent e) {
                            if (statusBar_ != null)
                                statusBar_.setText("");
                        }
                    });
                }
                // Separators go between subgroups, never after the last one.
                if (k != nSubGrps - 1)
                    menus[i].addSeparator();
            }
            this.add(menus[i]);
        }
        // Both passes scan the finished menus, so they run only after every entry has been added.
        initMnemonics();
        initAccelerators();

    }

    public void setCommandModel(CommandModel model) {
        model_ = model;
        mainInitialize();
    }

    // Gives each item Ctrl plus the first letter of its text not yet taken; "Help" items get F1
    private void initAccelerators() {
        // Keys already taken are tracked across all menus, so no two items on the bar share an
        // accelerator. For items Open then Options, Open takes Ctrl+O; Options finds O taken and
        // takes Ctrl+P, since VK_A plus ('p' minus 'a') is VK_P.
        Vector oldAccs = new Vector();
        for (int i = 0; i < menus.length; i++) {
            JMenu menu = menus[i];

            int size1 = menu.getItemCount();
            for (int h = 0; h < size1; h++) {
                Object o = menu.getItem(h);
                // getItem returns null for entries that are not menu items, such as separators, so
                // those are skipped.
                if (o == null) {
                } else {
                    // Submenu entries get no accelerator.
                    if (o instanceof CommandMenu) {
                    } else {
                        CommandMenuItem cmi = (CommandMenuItem) menu.getItem(h);
                        String text = cmi.cmd.text;
                        int size2 = cmi.cmd.text.length();
                        // Empty text runs zero passes and leaves the item without an accelerator.
                        for (int j = 0; j < size2; j++) {
                            Character c = new Character(text.charAt(j));
                            KeyStroke ks;
                            // A Help item yields F1 at every character, so a second Help item
                            // finds F1 taken each time and gets no accelerator.
                            if (text.indexOf("Help") == 0)
                                ks = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
                            else
                                ks = KeyStroke.getKeyStroke(KeyEvent.VK_A + Character.toLowerCase(c.charValue()) - 'a', KeyEvent.CTRL_MASK);
                            if (oldAccs.contains(ks)) {
                            } else {
                                cmi.setAccelerator(ks);
                                oldAccs.add(ks);
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    private void initMnemonics() {
        int size = allMenuItems.size();
        for (int i = 0; i < menus.length; i++) {
            JMenu menu = menus[i];
            // A top menu's mnemonic is the first character of its group name, so group names must
            // not be empty.
            menu.setMnemonic(menu.getText().charAt(0));
            // Reset for each menu, so mnemonics are unique only within one menu. In a menu holding
            // Save then Save As, Save gets S, and Save As skips S and takes a.
            oldMnemonics = new Vector();

            int size1 = menu.getItemCount();
            for (int h = 0; h < size1; h++) {
                Object o = menu.getItem(h);
                if (o == null) {
                } else {
                    if (o instanceof CommandMenu) {
                    } else {
                        CommandMenuItem cmi = (CommandMenuItem) menu.getItem(h);
                        String text = cmi.cmd.text;
                        int size2 = cmi.cmd.text.length();
                        for (int j = 0; j < size2; j++) {
                            Character c = new Character(text.charAt(j));
                            if (oldMnemonics.contains(c)) {
                            } else {
                                cmi.setMnemonic(c.charValue());
                                oldMnemonics.add(c);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets ks on every plain item of menu menuIndex whose text equals caption, ignoring case;
     * submenu entries are passed over. An index outside menus throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setAcceleratorAt(int menuIndex, String caption, KeyStroke ks) {
        JMenu menu = menus[menuIndex];
        int size = menu.getItemCount();
        for (int i = 0; i < size; i++) {
            Object o = menu.getItem(i);
            if (o == null) {
            } else {
                if (o instanceof JMenu) {
                } else {
                    JMenuItem menuItem = (JMenuItem) o;
                    String text = menuItem.getText();
                    if (text.equalsIgnoreCase(caption)) {
                        if (!(menuItem instanceof JMenu)) {
                            menuItem.setAccelerator(ks);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the mnemonic of top-level menu menuIndex itself; no item inside it changes.
     */
    public void setMnemonicAtForTop(int menuIndex, String caption, char mnemonic) {
        JMenu menu = menus[menuIndex];
        menus[menuIndex].setMnemonic(mnemonic);
    }

    /**
     * Unlike setAcceleratorAt, this also matches submenu entries, and every entry whose text
     * equals caption, ignoring case, gets the mnemonic.
     */
    public void setMnemonicAt(int menuIndex, String caption, char mnemonic) {
        JMenu menu = menus[menuIndex];
        int size = menu.getItemCount();
        for (int i = 0; i < size; i++) {
            JMenuItem menuItem = menu.getItem(i);
            if (menuItem == null) {
            } else {
                String text = menuItem.getText();
                if (text.equalsIgnoreCase(caption))
                    menuItem.setMnemonic(mnemonic);
            }
        }
    }
}
