/*
 * Pairs a plain text label with a PAMSComboBox in one button-like component laid out on a
 * GraphPaperLayout grid, where the ratio decides how many columns each part spans. The shorter
 * constructors delegate to the five-argument one with a ratio of 2.0. Item and selection methods
 * pass straight to the wrapped combo, and the combo's action and property events are re-fired with
 * this component as their source.
 */
package pams.misc;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.JLabel;

import pams.sched.scUtility;

public class miscComboBox extends AbstractButton implements
        java.awt.event.ActionListener,
        java.awt.event.MouseListener,
        java.awt.event.ItemListener,
        java.beans.PropertyChangeListener {

    JLabel label;
    PAMSComboBox combo;
    String text;

    public miscComboBox(String text, String toolTip) {
        this(text, new Vector(), toolTip, toolTip, (float) 2.0);
    }

    public miscComboBox(String text, Vector items, String toolTip) {
        this(text, items, toolTip, toolTip, (float) 2.0);
    }
    public miscComboBox(String text, Vector items, String helpLabel,
            String helpCombo) {
        this(text, items, helpLabel, helpCombo, (float) 2.0);


    }
    public miscComboBox(String text, Vector items, String helpLabel,
            String helpCombo, float ratio, int justification) {
        // Builds the whole component first, so label is already set when its alignment changes
        // here; alignment X of 1 means the right edge.
        this(text, items, helpLabel, helpCombo, ratio);
        label.setHorizontalAlignment(justification);
        label.setAlignmentX(1);
    }
    public miscComboBox(String text, Vector items, String helpLabel,
            String helpCombo, float ratio) {
        // A null item list gives an empty combo instead of failing.
        if (items != null) {
            combo = new PAMSComboBox(items);
        }
        else {
            combo = new PAMSComboBox();
        }
        label = new JLabel(text);
        label.setFont(new Font("Dialog", Font.PLAIN, 12));
        combo.setToolTipText(helpCombo);
        setOpaque(false);
        combo.setBackground(scUtility.yellowColor);
        this.text = text;
        int width = getWidth();
        int height = getHeight();

        // ratio >= 1: the combo gets "ratio" cells; otherwise the label gets 1/ratio cells
        if (ratio >= (float) 1.0) {
            // With the default ratio 2.0 this makes a 3-by-1 grid, with the label in column 0 and
            // the combo spanning columns 1 and 2; a ratio of 2.5 truncates to the same grid.
            setLayout(new GraphPaperLayout(new Dimension( (int) ratio + 1, 1)));
            add(label, new Rectangle(0, 0, 1, 1));
            add(combo, new Rectangle(1, 0, ( (int) ratio), 1));

        }
        else {
            // Inverts the ratio so the label gets the wide span: 0.5 becomes 2, giving a 3-by-1
            // grid with the label over columns 0 and 1 and the combo in column 2.
            ratio = (float) 1. / ratio;
            setLayout(new GraphPaperLayout(new Dimension( (int) ratio + 1, 1)));
            add(label, new Rectangle(0, 0, ( (int) ratio), 1));
            add(combo, new Rectangle((int) ratio, 0, 1, 1));

        }
        combo.addActionListener(this);
        combo.addPropertyChangeListener(this);
        combo.addMouseListener(this);
    }

    public void setModel(ComboBoxModel model) {
        combo.setModel(model);
    }

    public Object getSelectedItem() {
        return combo.getSelectedItem();
    }

    public void addItem(Object o) {
        combo.addItem(o);
    }

    public void setSelectedItem(Object anObject) {
        combo.setSelectedItem(anObject);
    }

    public void setSelectedIndex(int anIndex) {
        combo.setSelectedIndex(anIndex);
    }

    public void setItems(Vector items) {
        // Replaces the list in order; a null vector throws at size() before the guarded loop,
        // while an exception from addItem ends the loop quietly and keeps the items added before
        // it.
        combo.removeAllItems();
        int i = 0;
        int n = items.size();
        try {
            for (i = 0; i < n; i++) {
                combo.addItem(items.elementAt(i));
            }
        }
        catch (Exception returnVal) {
        }
    }

    public JLabel getLabelObject() {
        return label;
    }
    public PAMSComboBox getCombo() {
        return combo;
    }

    public ComboBoxModel getComboModel() {
        return combo.getModel();
    }

    //Re-fires the combo's action with this component as the source
    public void actionPerformed(ActionEvent e) {
        // The id is 0 and the command is always "NONE", so listeners must call getSelectedItem to
        // learn what was chosen.
        ActionEvent ae = new ActionEvent(this, 0, "NONE");
        fireActionPerformed(ae);
    }

    public void mouseReleased(java.awt.event.MouseEvent evt) {}

    public void mouseClicked(java.awt.event.MouseEvent evt) {}

    public void mousePressed(java.awt.event.MouseEvent evt) {}

    public void mouseEntered(java.awt.event.MouseEvent evt) {}

    public void mouseExited(java.awt.event.MouseEvent evt) {}

    public void propertyChange(PropertyChangeEvent e) {
        firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    public void itemStateChanged(ItemEvent e) {
        fireItemStateChanged(e);
    }
}
