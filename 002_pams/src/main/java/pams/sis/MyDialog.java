/*
 * Message box with a single OK button. The text area is sized to the widest trimmed line and the
 * number of lines, measured in bold 15 pt Dialog. The box is centred on its owner, and OK hides
 * and disposes it. The window close button does nothing, so OK is the only way out.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class MyDialog extends JDialog {

    private JButton ok_btn = new JButton("OK");
    /**
     * Kept so init can pick the matching setLocationRelativeTo cast for a JFrame or a JDialog
     * owner.
     */
    private Object theOwner;
    private Color panelColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color mediumGreen = new Color(108,255,146);
    private Color darkBlue = new Color(149,181, 234);
    private Color lightGreenColor = new Color( 204, 255,204);
    public MyDialog (JDialog owner, String title, String message, boolean modal) {
        super(owner, title, modal);
        theOwner = owner;
        init(message);
    }

    public MyDialog (JFrame owner, String title, String message, boolean modal) {
        super(owner, title, modal);
        theOwner = owner;
        init(message);
    }

    private void init(String theMessage) {
        String message_str = "";
        
        // The close button is disabled, so only OK dismisses the dialog.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // A null message is shown as empty text, which still yields one line in the size
        // calculation.
        if (theMessage != null)
            message_str = theMessage;
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().setBackground(panelColor);
        JTextArea message_txt;
        // rows and columns are pixel sizes, not text rows. The base is 22 px plus 22 px per line,
        // so a three-line message gets 88 px. The width is the widest trimmed line, measured in
        // the same font set on the text area.
        String[] lines = message_str.split("\n");
        FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));
        int rows = 22; 
        int columns = 0;
        for (String rawLine : lines) {
            rows += 22;
            String line = rawLine.trim();
            if (columns < fontMetrics.stringWidth(line))
                columns = fontMetrics.stringWidth(line);
        }
        message_txt = new JTextArea(message_str);
        // 50 px is added to the width on top of the widest line.
        message_txt.setPreferredSize(new Dimension(columns + 50, rows));
        message_txt.setBackground(panelColor);
        message_txt.setForeground(yellowColor);
        message_txt.setBorder(new EmptyBorder(15, 15, 5, 15));
        message_txt.setFont(new Font("Dialog", Font.BOLD, 15));
        // Word wrapping takes over if a line is still wider than the area.
        message_txt.setLineWrap(true);
        message_txt.setWrapStyleWord(true);
        message_txt.setEditable(false);
        JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        button_pnl.setBackground(panelColor);
        ok_btn.setBackground(yellowColor);
        ok_btn.setFocusPainted(false);
        ok_btn.setPreferredSize(new Dimension(90, 25));
        ok_btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                setVisible(false);
                dispose();
            }
            });
        // The button turns green while the mouse is over it and returns to yellow when it leaves.
        ok_btn.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){                
                ok_btn.setBackground(mediumGreen);
            }
            public void mouseExited(MouseEvent e){             
                ok_btn.setBackground(yellowColor);
            }
            });
        button_pnl.add(ok_btn);
        this.getContentPane().add(message_txt, BorderLayout.CENTER);
        this.getContentPane().add(button_pnl, BorderLayout.SOUTH);
        // Packed before positioning, so the final size is known when the dialog is centred on the
        // owner.
        this.pack();
        
        if(theOwner instanceof JFrame)
            this.setLocationRelativeTo((JFrame)theOwner);
        else
            this.setLocationRelativeTo((JDialog)theOwner);
        // For a modal dialog this blocks the caller until OK is pressed.
        this.setVisible(true);

    }
}
