/*
 * Swing panel pairing an "As of: " label with a text field. A mouse release on the field opens
 * GetADate with the current value, and the date it returns becomes both the field text and the
 * stored value that getText reports.
 */
package pams.misc;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.sched.scUtility;

public class AsOfDateTextField2
    extends JPanel {

    public SimpleDateFormat dateFormat;
    public JLabel label;
    public JTextField textField ;
    public String value;

    public AsOfDateTextField2(String date) {
        this(date, "MM-dd-yyyy");
    }

    public AsOfDateTextField2(String date, String format) {
        this.value = date;
        dateFormat = new SimpleDateFormat(format);
        setLayout(new GridLayout());

        label = new JLabel("As of: ");
        textField = new JTextField();

        label.setForeground(scUtility.yellowColor);
        add(label);
        add(textField);

        label.setBackground(scUtility.panelbg);
         this.setBackground(scUtility.panelbg);


        textField.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // Null becomes empty so GetADate never receives null; after the prompt, both value
                // and the field are set from UsersInputDate.
                if (value == null) {
                    value = "";
                }
                GetADate g = new GetADate(value);
                value = g.UsersInputDate;
                textField.setText(value);
            }
        });
    }

    /**
     * Keeps the field and value in step; getText returns value, so direct typing into the field is
     * not seen by callers.
     */
    public void setText(String t) {
        this.textField.setText(t);
        value = t;
    }

    public String getText() {
        return value;
    }

    public void setLabelForeground(Color c) {
        if(label != null)
        label.setForeground(c);
    }

    public void setBackground(Color c) {
        if(label != null)
        label.setBackground(c);
        super.setBackground(c);
    }
}
