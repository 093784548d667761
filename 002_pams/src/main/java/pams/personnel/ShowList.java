/*
 * Shows a JList in a modal, scrollable dialog and turns its selected items into a comma-separated
 * string of their first words. The constructor blocks in setVisible(true) until the dialog closes,
 * so showSelection can only run once the user is done with it.
 */
package pams.personnel;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class ShowList extends JDialog {

    private JList list;
    private String selections;
    private java.awt.Color RecordC = new java.awt.Color(221, 160, 173),
            DataC = new java.awt.Color(232, 240, 235),
            DataFieldC = new java.awt.Color(255, 255, 240),
            LabelC = new java.awt.Color(208, 225, 215),
            FuncC = new java.awt.Color(153, 145, 135),
            GoldC = new java.awt.Color(250, 251, 206);

    public ShowList(String title, JList list) {
        this.list = list;
        list.setBackground(RecordC);
        // frame setting
        setTitle(title);
        setBackground(RecordC);
        setBounds(450, 20, 350, 200);
        JScrollPane sp = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        getContentPane().add(sp);
        setModal(true);
        setVisible(true);
    }

    /**
     * Each selected value is trimmed and cut at its first space, and the pieces are joined with ",
     * ". Selecting "03 Math" and "05 Science" gives "03, 05", and no selection gives "".
     */
    public String showSelection() {
        selections = "";
        String temp = "";
        Object[] Obj = list.getSelectedValues();
        int size = Obj.length;
        for (int i = 0; i < size; i++) {
            temp = Obj[i].toString().trim();
            int index = temp.indexOf(" ");
            temp = Obj[i].toString().trim();
            if (index > 0) {
                temp = temp.substring(0, index);
            }
            if (selections.equals("")) {
                selections += temp;
            } else {
                selections += (", " + temp);
            }
        }
        return selections;
    }
}
