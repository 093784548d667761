package pams.misc;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The program's combo box: a JComboBox built empty, from a Vector or from an array of items.
 */
public class PAMSComboBox extends JComboBox {

    /**
     * Items are added later through the inherited methods.
     */
    public PAMSComboBox() {
        super();
    }

    public PAMSComboBox(Vector items) {
        super(items);
    }

    public PAMSComboBox(Object[] items) {
        super(items);
    }
}
