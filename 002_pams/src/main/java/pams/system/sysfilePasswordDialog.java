/*
 * Asks for a password in a modal dialog that shows itself from its constructor, so creating it
 * blocks the caller until it is disposed or hidden. OK accepts the text when it equals either of
 * two fixed values, sets passwordOK and disposes the dialog. A wrong entry opens a MessageDialog
 * and leaves this dialog up for another try. Cancel clears passwordOK and disposes, after which
 * the caller reads passwordOK.
 */
package pams.system;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.BevelBorder;

import pams.misc.KeyWatcher;
import pams.misc.MessageDialog;

class sysfilePasswordDialog extends JDialog implements ActionListener
{
    private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JButton     OKPass = new JButton("OK");
	private JButton     CancelPass = new JButton("Cancel");
	private JPasswordField  PassT = new JPasswordField();
	/**
	 * Static, so it counts dialogs built across all instances in the JVM; each constructor call
	 * adds one.
	 */
	private static int       pass = 0;
	private JLabel spacer1 = new JLabel(" ");
	/**
	 * Read by the caller after construction returns; it is true only after an accepted OK.
	 */
	public boolean passwordOK = false;
	private MessageDialog    dialog;
	private KeyWatcher    kw;	
    private java.awt.Color panelbg = new java.awt.Color(102,153,153);
	private DialogHandler         dh;   
    private BorderLayout borderLayout2 = new BorderLayout();
    private Toolkit toolKitTK = Toolkit.getDefaultToolkit();
    
    public sysfilePasswordDialog()
    {      	
		setTitle("Enter Password");
		// Being modal is what makes the caller wait. Closing with the window button hides the
		// dialog by JDialog's default, which also ends the wait with passwordOK still false.
		setModal(true);
		setResizable(false);

		// pack() later resizes the dialog to its preferred size and setLocation moves it, so
		// neither this size nor the bounds below decides the final geometry.
		setSize(new Dimension(300, 210));
		getContentPane().setLayout(borderLayout2);
		this.setBounds(75,75,250,300);	        
		pass++;	     	     
		PassT.setText("");       	     	     	                                  
		PassT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		PassT.setEchoChar('*');
		JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel SetupCenterPanel = new JPanel(new GridLayout(5,1));
		JPanel Row1 = new JPanel(new GridLayout(1,3));
		JPanel BlankRow = new JPanel(new GridLayout(1,1));
		BlankRow.setBackground(panelbg);
		SetupCenterPanel.setBackground(panelbg);      		      					
		SetupCenterPanel.setBorder(null);
		SetupBottomPanel.setBackground(panelbg);
		SetupBottomPanel.setBackground(panelbg);
		SetupTitlePanel.setBackground(panelbg);
		JLabel Title = new JLabel( "ENTER PASSWORD" );
		JLabel Password = new JLabel(" Password "); 
		Title.setForeground( Color.black );
		Password.setForeground( Color.black );
		Row1.setBackground(panelbg);
		SetupTitlePanel.add( Title );       
		Row1.add( Password );
		Row1.add( PassT );
		Row1.add(spacer1);
		PassT.setSize(75,17);
		SetupCenterPanel.add (BlankRow);
		SetupCenterPanel.add (Row1);
		OKPass.addActionListener( this );
		OKPass.setBorder(new BevelBorder( BevelBorder.RAISED ));
		CancelPass.addActionListener( this );
		CancelPass.setBorder(new BevelBorder( BevelBorder.RAISED ));
		JLabel Blank = new JLabel("   ");
		Blank.setBackground(panelbg);
		SetupBottomPanel.add( CancelPass);
		SetupBottomPanel.add(Blank);
		SetupBottomPanel.add( OKPass );
		SetupBottomPanel.setBorder( null );
		SetupTitlePanel.show();
		SetupCenterPanel.show();
		SetupBottomPanel.show(); 
		getContentPane().add(SetupTitlePanel, BorderLayout.NORTH);
		getContentPane().add(SetupCenterPanel, BorderLayout.CENTER);
		getContentPane().add(SetupBottomPanel, BorderLayout.SOUTH);		                                
		pack();		   		
		int screenHeight = (int) toolKitTK.getScreenSize().getHeight();
		int screenWidth = (int)toolKitTK.getScreenSize().getWidth();
		// Places the dialog near the bottom-right corner: on a 1920x1080 screen its top-left
		// corner is at (1615, 800).
		setLocation(screenWidth - 305, screenHeight - 280);
		// Blocks here until the dialog is disposed or hidden, because it is modal.
		show();	                
    }    
	public void actionPerformed(ActionEvent e) 
	{
			
		if (e.getSource() == OKPass) 
		{			
		    String Pass = PassT.getText();
		    
			// Either of the two accepted values passes; anything else, including an empty field,
			// shows the error and leaves passwordOK false.
			if (!(Pass.equals("PASSWORD_PLACEHOLDER_1") || Pass.equals("PASSWORD_PLACEHOLDER_2")))  
			{         				   	    
				Frame temp = new Frame();				
				String text[] = { "You've entered the incorrect password. Please reenter."};
				String buttons[] = { "OK"};								
				dialog = new MessageDialog( temp, "Password Check", false, text, buttons, dh, dh );									
				dialog.setLocation( 300, 350 );
				dialog.show(true);									
			}
			else
			{
				passwordOK = true;
			}			    
			// Disposing ends the modal wait and returns control to the code that constructed the
			// dialog.
			if (passwordOK)
			{
				removeAll();
				dispose();
			}			
		}
		else if (e.getSource() == CancelPass)
		{
			// Set explicitly so the caller treats Cancel as a failed check.
			passwordOK = false;
			removeAll();
			dispose();
		}			   	
	}		     
	/**
	 * Handles the error message's close and button events by re-showing this password dialog and
	 * disposing the message. show() resolves to the enclosing dialog's method, since WindowAdapter
	 * has none.
	 */
	class DialogHandler extends java.awt.event.WindowAdapter implements ActionListener 
	{

		public void windowClosing(WindowEvent e)
		{
			show();
			dialog.dispose();
		}


		public void actionPerformed(ActionEvent e)
		{
			show();
			dialog.dispose();
		}

	}	 
}
