package pams.misc;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane that keeps all its tabs in one run instead of wrapping them into several rows;
 * when they do not fit, arrow buttons scroll through them.
 */
public class SingleRowTabbedPane extends JTabbedPane {

    /**
     * @param tabPlacement TOP, BOTTOM, LEFT or RIGHT
     * @param buttonPlacement where the caller wants the scroll arrows; the pane puts them at the
     *        trailing end of the tab run
     */
    public SingleRowTabbedPane(int tabPlacement, int buttonPlacement) {
        // SCROLL_TAB_LAYOUT is what keeps the tabs in one run with arrow buttons.
        super(tabPlacement, JTabbedPane.SCROLL_TAB_LAYOUT);
    }
}
