package pams.misc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Small non-modal password prompt. When the user presses OK (or Enter) the dialog toggles the
 * caller's change box, so the caller's ChangeListener runs and checks the entry with
 * CheckPassword or CheckPassOnly; the caller disposes the dialog when it is done.
 */
public class miscPasswordDial extends JDialog implements ActionListener {

    private JCheckBox changeBox;
    private JPasswordField passField = new JPasswordField(12);
    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");

    public miscPasswordDial(Frame owner, JCheckBox changeBox, int x, int y, String prompt) {
        this(owner, false, changeBox, x, y, prompt);
    }

    /**
     * @param onTop true keeps the prompt above the other windows until it is closed
     */
    public miscPasswordDial(Frame owner, boolean onTop, JCheckBox changeBox, int x, int y, String prompt) {
        // Non-modal, so the constructor returns at once and the result comes only through the
        // change box.
        super(owner, prompt, false);
        this.changeBox = changeBox;
        setAlwaysOnTop(onTop);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel center = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 8));
        center.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
        center.add(new JLabel(prompt));
        center.add(passField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        passField.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Enter in the window presses OK, and Enter in the field also fires actionPerformed, so
        // both paths reach the toggle.
        getRootPane().setDefaultButton(okButton);
        pack();
        setLocation(x, y);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == cancelButton) {
            dispose();
            return;
        }
        // the caller's listener on the box does the check
        changeBox.setSelected(!changeBox.isSelected());
    }

    /**
     * True when the entry matches truePass (ignoring case and surrounding blanks). A wrong entry
     * is cleared so the user can type it again.
     */
    public boolean CheckPassword(String name, String truePass) {
        boolean ok = CheckPassOnly(name, truePass);
        if (!ok) {
            passField.setText("");
            // Focus returns to the emptied field so the next try can be typed at once.
            passField.requestFocus();
        }
        return ok;
    }

    /**
     * True when the entry matches truePass (ignoring case and surrounding blanks); the entry is
     * left as it is.
     */
    public boolean CheckPassOnly(String name, String truePass) {
        // With no stored password nothing matches, not even an empty entry.
        if (truePass == null)
            return false;
        // The entered characters are trimmed and compared with the stored value ignoring case, so
        // " Abc" matches "abc".
        String entered = new String(passField.getPassword()).trim();
        return entered.equalsIgnoreCase(truePass.trim());
    }
}
