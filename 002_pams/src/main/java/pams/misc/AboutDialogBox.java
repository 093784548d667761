package pams.misc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * "About" box of a screen: the program, the module and its version, with an OK button. The box
 * is packed when built, so callers can read its size to place it before showing it.
 */
public class AboutDialogBox extends JDialog implements ActionListener {

    private JButton okButton = new JButton("OK");

    public AboutDialogBox(Frame owner, String program, String module, String version) {
        // Not modal. Closing the window disposes it, just as OK does.
        super(owner, "About " + program, false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel text = new JPanel(new GridLayout(0, 1, 0, 4));
        text.setBorder(BorderFactory.createEmptyBorder(12, 16, 8, 16));
        JLabel programLabel = new JLabel(program, JLabel.CENTER);
        programLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        text.add(programLabel);
        text.add(new JLabel(module, JLabel.CENTER));
        text.add(new JLabel("Version: " + version, JLabel.CENTER));
        // Shows the Java version the program is running on.
        text.add(new JLabel("Java " + System.getProperty("java.version"), JLabel.CENTER));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(okButton);
        okButton.addActionListener(this);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses OK, which closes the box.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
