/*
 * Swing panel showing an "As Of Date: " label beside a text field. Releasing the mouse over the
 * field opens a GetADate prompt seeded with the stored value, then writes the returned
 * UsersInputDate to both the field and value. getText reports value, which only that prompt and
 * setText change, so text typed straight into the field is not returned.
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

public class AsOfDateTextField
    extends JPanel {

    public SimpleDateFormat dateFormat;
    public JLabel label;
    public JTextField textField ;
    public String value;

    public AsOfDateTextField(String date) {
        this(date, "MM-dd-yyyy");
    }

    public AsOfDateTextField(String date, String format) {
        this.value = date;
        dateFormat = new SimpleDateFormat(format);
        setLayout(new GridLayout());

        label = new JLabel("As Of Date: ");
        textField = new JTextField();

        label.setForeground(scUtility.yellowColor);
        add(label);
        add(textField);

        label.setBackground(scUtility.panelbg);
         this.setBackground(scUtility.panelbg);


        textField.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // A null initial date becomes empty, so GetADate is never handed null.
                if (value == null) {
                    value = "";
                }
                GetADate g = new GetADate(value);
                value = g.UsersInputDate;
                textField.setText(value);
            }
        });
    }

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

    /**
     * label is null until the constructor assigns it, so the check lets earlier calls through;
     * later calls color the label and the panel alike.
     */
    public void setBackground(Color c) {
        if(label != null)
        label.setBackground(c);
        super.setBackground(c);
    }
}
