/*
 * Shows a message in a read-only, word-wrapped text area above a single OK button, sized to fit
 * the message. Both constructors store the owner and call init. Init builds the layout, packs,
 * centres the dialog on its owner and makes it visible, so constructing a MyDialog displays it.
 * The OK button hides and disposes the dialog, and the window's close control does nothing.
 */
package pams.sis.utilities;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class MyDialog extends JDialog {

	
	private JButton ok_btn = new JButton("OK");
	
	private Object theOwner;
	
	private Color panelColor = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color mediumGreen = new Color(108, 255, 146);
	private Color darkBlue = new Color(149, 181, 234);
	private Color lightGreenColor = new Color(204, 255, 204);
	
	public MyDialog(JDialog owner, String title, String message, boolean modal) {
		super(owner, title, modal);
		theOwner = owner;
		
		init(message);
	}
	
	public MyDialog(JFrame owner, String title, String message, boolean modal) {
		super(owner, title, modal);
		theOwner = owner;
		
		init(message);
	}
	
	private void init(String theMessage) {
		// Closing from the title bar is ignored, so the OK button is the only way to dismiss the
		// dialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		String message_str = "";
		if (theMessage != null)
			message_str = theMessage;
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(panelColor);

		// The preferred size comes from the message lines in bold 15-point Dialog: height is 22
		// plus 22 per line, width is the widest trimmed line plus 50. A two-line message whose
		// longer line measures 200 pixels gets 250 by 66.
		String[] lines = message_str.split("\n");
		FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));
		int rows = 22;
		int columns = 0;
		for (String rawLine : lines) {
			rows += 22;
			String line = rawLine.trim();
			if (columns < fontMetrics.stringWidth( line ) )
				columns = fontMetrics.stringWidth( line );
		}
		
		JTextArea message_txt = new JTextArea( message_str );
		message_txt.setPreferredSize(new Dimension(columns+50, rows));
		message_txt.setBackground(panelColor);
		message_txt.setForeground(yellowColor);
		message_txt.setBorder(new EmptyBorder(15, 15, 5, 15));
		message_txt.setFont( new Font("Dialog", Font.BOLD, 15) );
		message_txt.setLineWrap(true);
		message_txt.setWrapStyleWord(true);
		message_txt.setEditable(false);
		
		JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
		button_pnl.setBackground(panelColor);
		button_pnl.setBorder(BorderFactory.createEmptyBorder(5, 15, 10, 15));
		
		ok_btn.setBackground(yellowColor);
		ok_btn.setFocusPainted(false);
		ok_btn.setPreferredSize(new Dimension(90,25));
		// Hiding and then disposing releases the dialog's native resources and lets a blocked
		// modal caller continue.
		ok_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
						MyDialog.this.setVisible(false);
						MyDialog.this.dispose();
			}
		});
		
		
		// Hover feedback switches the background to green on entry and back to yellow on exit.
		ok_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				ok_btn.setBackground(mediumGreen);
			}
			public void mouseExited(MouseEvent e) {
				ok_btn.setBackground(yellowColor);
			}
		});
		
		button_pnl.add(ok_btn);
		
		
		getContentPane().add( message_txt, BorderLayout.CENTER );
		getContentPane().add( button_pnl, BorderLayout.SOUTH );
		
		pack();
		
		if (theOwner instanceof JFrame)
			setLocationRelativeTo((JFrame) theOwner);
		else
			setLocationRelativeTo((JDialog) theOwner);
		
		// For a modal dialog this call blocks, so the constructor does not return until OK is
		// pressed.
		setVisible(true);
	}
}
