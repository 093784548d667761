/*
 * Shows a modal password prompt with OK and Cancel buttons and records the outcome in the public
 * passwordOK flag. The constructor builds and positions the dialog but does not show it, so the
 * caller must call setVisible. Because the dialog is always modal, that call blocks until dispose
 * runs, and the caller then reads passwordOK. OK checks the typed text against a stored setting
 * and either closes the dialog or clears the field for another try. Cancel closes it with the flag
 * false.
 */
package pams.personnel;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.ui.UIButton;

public class passwdDialog extends JDialog implements ActionListener {

    /**
     * Starts false and becomes true only on a matching OK; Cancel, or closing the window by its
     * frame, leaves it false.
     */
    public boolean passwordOK = false;
    private BorderLayout borderLayout2 = new BorderLayout();
    private Color panelbg = PamsColor.MAIN_PANEL;
    private UIButton CancelPass = new UIButton("Cancel");
    private UIButton OKPass = new UIButton("OK");
    private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JPasswordField PassT = new JPasswordField();
    /**
     * Static, so it counts every dialog constructed in the process, not just this one.
     */
    private static int pass = 0;

    private Toolkit toolKitTK = Toolkit.getDefaultToolkit();

    public passwdDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        // Forces modality whatever the modal argument says, so setVisible(true) always blocks the
        // caller.
        setModal(true);
        setResizable(true);
        setSize(new Dimension(210, 210));
        getContentPane().setLayout(borderLayout2);
        // Overrides the earlier setSize, so the final size is 325 by 110; the (75, 75) position is
        // replaced below when the screen size can be read.
        setBounds(75, 75, 325, 110);
        setResizable(false);

        pass++;
        PassT.setText("");
        PassT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        PassT.setEchoChar('*');
        PassT.setSize(75, 17);
        PassT.setVisible(true);

        JLabel Title = new JLabel("ENTER PASSWORD");
        JLabel Password = new JLabel("Password ");
        Password.setHorizontalAlignment(SwingConstants.CENTER);

        JPanel Row1 = new JPanel();
        Row1.setLayout(new BoxLayout(Row1, BoxLayout.LINE_AXIS));
        JPanel SetupCenterPanel = new JPanel(new BorderLayout());
        JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        Row1.setBackground(panelbg);
        SetupCenterPanel.setBackground(panelbg);

        SetupCenterPanel.setBorder(null);
        SetupBottomPanel.setBackground(panelbg);

        SetupTitlePanel.setBackground(panelbg);


        Title.setForeground(Color.black);
        Password.setForeground(Color.black);

        PassT.setOpaque(true);
        PassT.setBackground(PamsColor.YELLOW);

        SetupTitlePanel.add(Title);
        // Rigid areas 3 pixels wide pad the label and field on the left and right within the row.
        Row1.add(Box.createRigidArea(new Dimension(3, 0)));
        Row1.add(Password);
        Row1.add(PassT);
        Row1.add(Box.createRigidArea(new Dimension(3, 0)));
        SetupCenterPanel.add(Row1, BorderLayout.CENTER);

        // The buttons take the bottom panel's background, which was set to panelbg above.
        OKPass.setBackground(SetupBottomPanel.getBackground());
        CancelPass.setBackground(SetupBottomPanel.getBackground());
        OKPass.addActionListener(this);
        CancelPass.addActionListener(this);
        JLabel Blank = new JLabel("   ");
        Blank.setBackground(panelbg);
        SetupBottomPanel.add(CancelPass);
        SetupBottomPanel.add(Blank);
        SetupBottomPanel.add(OKPass);
        SetupBottomPanel.setBorder(null);

        // Set Visible
        SetupBottomPanel.setVisible(true);
        SetupCenterPanel.setVisible(true);
        SetupTitlePanel.setVisible(true);

        // Add the panels to the Window
        getContentPane().add(SetupBottomPanel, BorderLayout.SOUTH);
        getContentPane().add(SetupCenterPanel, BorderLayout.CENTER);
        getContentPane().add(SetupTitlePanel, BorderLayout.NORTH);

        try {
            int screenHeight = (int) toolKitTK.getScreenSize().getHeight();
            int screenWidth = (int) toolKitTK.getScreenSize().getWidth();
            // Puts the dialog near the lower-right corner: on a 1920 by 1080 screen, its top-left
            // corner lands at (1615, 800). If reading the screen size throws (for example,
            // HeadlessException), the message is printed and the dialog keeps its (75, 75)
            // position.
            setLocation(screenWidth - 305, screenHeight - 280);
        } catch (Exception sqle) {
            System.out.println("SQL Exception Supp Cost 1 myRS: " + sqle.getMessage());
        }

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Identity comparison works because each button is a single field instance that registered
        // this dialog as its listener.
        if (e.getSource() == OKPass) {
            // The typed text is compared exactly, case-sensitive, with the personnelpassword
            // setting of driver.info; with no such setting no text passes. A wrong
            // entry clears the field and leaves the dialog open for another try.
            if (PassT.getText().equals(pams.Master.getSetting("personnelpassword", null))) {
                passwordOK = true;
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "The password you entered is incorrect!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                PassT.setText("");
            }

            // Disposing after a match releases the blocked setVisible call in the caller, which
            // can then read passwordOK as true.
            if (passwordOK) {

                System.out.println("User entered the correct password!");
                this.removeAll();
                dispose();
            }
        } else if (e.getSource() == CancelPass) {
            passwordOK = false;
            this.removeAll();
            // user selected Cancel
            dispose();
        }
    }
}
