package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar holding a single menu that fills it, so it can sit in a row of buttons and open its
 * menu (e.g. the columns to hide) like a drop-down button.
 */
public class ComboMenuBar extends JMenuBar {

    private JMenu menu;

    public ComboMenuBar(JMenu menu) {
        this.menu = menu;
        setLayout(new BorderLayout());
        // Not opaque, so the bar's own background shows behind the menu.
        menu.setOpaque(false);
        add(menu, BorderLayout.CENTER);
    }

    /**
     * @param popupColor background of the menu's drop-down list
     */
    public ComboMenuBar(JMenu menu, Color popupColor) {
        this(menu);
        menu.getPopupMenu().setBackground(popupColor);
    }

    /** The bar's color and text color are the menu's too. */
    public void setForeground(Color color) {
        super.setForeground(color);
        // JMenuBar's constructor can set colors before menu is assigned, so it may be null here.
        if (menu != null)
            menu.setForeground(color);
    }
}
