package pams.misc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog showing lines of text over a row of buttons. The caller's listeners get the button
 * presses (the button text is the action command) and the window events, and decide when the
 * dialog is disposed.
 */
public class MessageDialog extends JDialog {

    public MessageDialog(Frame owner, String title, boolean modal, String[] text, String[] buttons,
            WindowListener windowListener, ActionListener actionListener) {
        super(owner, title, modal);
        // With no window listener the close box disposes of the dialog. With one, closing does
        // nothing by itself and is left to that listener.
        setDefaultCloseOperation(windowListener == null ? DISPOSE_ON_CLOSE : DO_NOTHING_ON_CLOSE);

        // Zero rows gives one row per label, so the panel grows with the number of lines of text.
        JPanel textPanel = new JPanel(new GridLayout(0, 1, 0, 2));
        textPanel.setBorder(BorderFactory.createEmptyBorder(12, 16, 8, 16));
        for (int i = 0; i < text.length; i++)
            textPanel.add(new JLabel(text[i]));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        for (int i = 0; i < buttons.length; i++) {
            JButton button = new JButton(buttons[i]);
            button.setActionCommand(buttons[i]);
            if (actionListener != null)
                button.addActionListener(actionListener);
            buttonPanel.add(button);
            // The first button is the default, so Enter presses it. With no buttons there is no
            // default button.
            if (i == 0)
                getRootPane().setDefaultButton(button);
        }
        if (windowListener != null)
            addWindowListener(windowListener);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(textPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
    }
}
