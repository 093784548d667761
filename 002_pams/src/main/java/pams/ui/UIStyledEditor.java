/*
 * Provides an HTML rich-text editor panel: a JTextPane inside a scroll pane, with a right-click
 * popup for clipboard, select-all and styling commands. The constructor builds a table of the
 * pane's own actions before it builds the popup, because the select-all menu item is looked up in
 * that table. getText and setText pass HTML markup straight through to the pane.
 */
package pams.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class UIStyledEditor extends JPanel
{

    private JPanel cPane = null;
    private JTextPane jtp = null;
    private HashMap<Object, Action> actions;
    private JPopupMenu pMen = null;

    public String getText()
    {
        return jtp.getText();
    }

    public void setText(String value)
    {
        jtp.setText(value);
    }

    public UIStyledEditor()
    {
        // A single column with any number of rows, so the one child panel fills the whole area.
        this.setLayout(new GridLayout(0, 1));
        this.setBorder(BorderFactory.createLineBorder(Color.black));
        cPane = new JPanel(new BorderLayout());

        jtp = new JTextPane();
        // With HTML content, getText returns HTML markup and setText parses its argument as HTML.
        jtp.setContentType("text/html");

        // Must run before setupPopup, which reads this table through getActionByName.
        actions = createActionTable(jtp);
        setupPopup();

        MouseListener popupListener = new PopupListener();
        // The popup opens from mouse presses and releases on the text pane.
        jtp.addMouseListener(popupListener);


        JScrollPane sp = new JScrollPane(jtp);

        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        cPane.add(sp, BorderLayout.CENTER);
        this.add(cPane);
    }

    private void setupPopup()
    {
        JMenu jmu = null;
        JMenu sub = null;
        Action action=null;


        pMen = new JPopupMenu();

        jmu = new JMenu("Edit");
        action = new DefaultEditorKit.CutAction();
        // The default action names are internal keys, so each clipboard action is renamed to give
        // its menu item a readable label.
        action.putValue(Action.NAME, "Cut");
        jmu.add(action);

        action = new DefaultEditorKit.CopyAction();
        action.putValue(Action.NAME, "Copy");
        jmu.add(action);

        action = new DefaultEditorKit.PasteAction();
        action.putValue(Action.NAME, "Paste");
        jmu.add(action);

        jmu.addSeparator();
        // Looked up by its editor-kit key in the table built from the pane's actions.
        jmu.add(getActionByName(DefaultEditorKit.selectAllAction));
        pMen.add(jmu);

//        Menus for styles
        jmu = new JMenu("Style");

        sub = new JMenu("Font");
        // The first argument is the menu label; the second is the font family applied to the
        // selection.
        sub.add(new StyledEditorKit.FontFamilyAction("Dialog", "Dialog"));
        sub.add(new StyledEditorKit.FontFamilyAction("DialogInput", "DialogInput"));
        sub.add(new StyledEditorKit.FontFamilyAction("Monospaced", "Monospaced"));
        sub.add(new StyledEditorKit.FontFamilyAction("Serif", "Serif"));
        sub.add(new StyledEditorKit.FontFamilyAction("SansSerif", "SansSerif"));

        jmu.add(sub);


        sub = new JMenu("Face");
        // The styled-editor actions act on the focused text component, not on jtp directly,
        // because their event source is a menu item.
        action = new StyledEditorKit.BoldAction();
        action.putValue(Action.NAME, "Bold");
        sub.add(action);

        action = new StyledEditorKit.ItalicAction();
        action.putValue(Action.NAME, "Italic");
        sub.add(action);

        action = new StyledEditorKit.UnderlineAction();
        action.putValue(Action.NAME, "Underline");
        sub.add(action);
        jmu.add(sub);

        sub = new JMenu("Align");
        // Sets the alignment of the paragraphs under the selection or caret.
        sub.add(new StyledEditorKit.AlignmentAction("Left Align", StyleConstants.ALIGN_LEFT));

        sub.add(new StyledEditorKit.AlignmentAction("Center", StyleConstants.ALIGN_CENTER));

        sub.add(new StyledEditorKit.AlignmentAction("Right Align", StyleConstants.ALIGN_RIGHT));

        sub.add(new StyledEditorKit.AlignmentAction("Justify", StyleConstants.ALIGN_JUSTIFIED));
        jmu.add(sub);


        sub = new JMenu("Size");
        sub.add(new StyledEditorKit.FontSizeAction("6", 6));
        sub.add(new StyledEditorKit.FontSizeAction("8", 8));
        sub.add(new StyledEditorKit.FontSizeAction("10", 10));
        sub.add(new StyledEditorKit.FontSizeAction("12", 12));
        sub.add(new StyledEditorKit.FontSizeAction("14", 14));
        sub.add(new StyledEditorKit.FontSizeAction("18", 18));
        sub.add(new StyledEditorKit.FontSizeAction("20", 20));
        sub.add(new StyledEditorKit.FontSizeAction("24", 24));
        jmu.add(sub);

        sub = new JMenu("Color");
        sub.add(new StyledEditorKit.ForegroundAction("Red", Color.red));

        sub.add(new StyledEditorKit.ForegroundAction("Green", Color.green));

        sub.add(new StyledEditorKit.ForegroundAction("Blue", Color.blue));

        sub.add(new StyledEditorKit.ForegroundAction("Black", Color.black));
        jmu.add(sub);

        sub = new JMenu("Bullets");
        String INSERT_UL_HTML = "<ul><li></li></ul>";
        // Inserts an empty one-item list. Inside an existing UL only the LI is added; elsewhere in
        // BODY the whole UL is inserted.
        sub.add(new HTMLEditorKit.InsertHTMLTextAction("Bullets", INSERT_UL_HTML, HTML.Tag.UL, HTML.Tag.LI, HTML.Tag.BODY, HTML.Tag.UL));
        jmu.add(sub);

        pMen.add(jmu);
    }

    private HashMap<Object, Action> createActionTable(JTextComponent textComponent) {
        actions = new HashMap<Object, Action>();
        Action[] actionsArray = textComponent.getActions();
        // Each action is keyed by its NAME value; when two actions share a name, the later one
        // replaces the earlier.
        for (int i = 0; i < actionsArray.length; i++) {
                Action a = actionsArray[i];
                actions.put(a.getValue(Action.NAME), a);
        }
        return actions;
}

      private Action getActionByName(String name) {
        // Returns null when no action has that name.
        return actions.get(name);
}


    class PopupListener extends MouseAdapter
    {

        public void mousePressed(MouseEvent e)
        {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e)
        {
            // Checked on both press and release because platforms differ on which of the two
            // events is the popup trigger.
            if (e.isPopupTrigger())
            {
                pMen.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
