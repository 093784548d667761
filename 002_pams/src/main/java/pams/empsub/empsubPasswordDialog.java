/*
 * Asks for a password in a modal dialog and records the outcome in passwordOK. OK compares the
 * typed text with a fixed string: a match sets the flag and disposes the dialog, while a mismatch
 * opens a message dialog and leaves this one open for another try. Cancel clears the flag and
 * disposes the dialog. Because the dialog is modal, a caller can read passwordOK once showing it
 * returns.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.BevelBorder;

import pams.misc.KeyWatcher;
import pams.misc.MessageDialog;

public class empsubPasswordDialog extends JDialog implements ActionListener {
   
   private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   private JButton OKPass = new JButton("OK");
   private JButton CancelPass = new JButton("Cancel");
   private JPasswordField PassT = new JPasswordField();
   /**
    * Static, so it is shared by every instance; each construction adds one.
    */
   static private int pass = 0;
   /**
    * Public result flag; it is false until a correct entry is made and is reset to false by
    * Cancel.
    */
   public boolean passwordOK = false;
   private MessageDialog dialog;
   private KeyWatcher kw;
   private Color panelbg = new Color(102, 153, 153);
   private DialogHandler dh;
   private BorderLayout borderLayout2 = new BorderLayout();
   private Toolkit toolKitTK = Toolkit.getDefaultToolkit();

   public empsubPasswordDialog(Frame frame, String title, boolean modal)
   {  super(frame, title, modal);     

      setModal(true);
      setResizable(true);
      // pack() below resizes the dialog anyway, so this size and the setBounds size do not last.
      setSize(new Dimension(210,210));      
      getContentPane().setLayout(borderLayout2);
      setBounds(75,75,250,300);

      pass++;

      PassT.setText("");
      PassT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      PassT.setEchoChar('*');

      JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel SetupCenterPanel = new JPanel(new GridLayout(5, 1));
      JPanel Row1 = new JPanel(new GridLayout(1, 2));
      JPanel BlankRow = new JPanel(new GridLayout(1, 1));
      BlankRow.setBackground(panelbg);

      SetupCenterPanel.setBackground(panelbg);
      SetupCenterPanel.setBorder(null);
      SetupBottomPanel.setBackground(panelbg);

      SetupBottomPanel.setBackground(panelbg);

      SetupTitlePanel.setBackground(panelbg);
      JLabel Title = new JLabel("ENTER PASSWORD");
      JLabel Password = new JLabel("    Password ");
      Title.setForeground(Color.black);
      Password.setForeground(Color.black);

      Row1.setBackground(panelbg);

      SetupTitlePanel.add(Title);

      Row1.add(Password);
      Row1.add(PassT);
      PassT.setSize(75, 17);
      PassT.show(true);            

      SetupCenterPanel.add(BlankRow);
      SetupCenterPanel.add(Row1);

      OKPass.addActionListener(this);            
      CancelPass.addActionListener(this);            

      JLabel Blank = new JLabel("   ");
      Blank.setBackground(panelbg);

      SetupBottomPanel.add(CancelPass);
      SetupBottomPanel.add(Blank);
      SetupBottomPanel.add(this.OKPass);
      SetupBottomPanel.setBorder(null);

      SetupTitlePanel.show();
      SetupCenterPanel.show();
      SetupBottomPanel.show();

      getContentPane().add(SetupTitlePanel,"North");
      getContentPane().add(SetupCenterPanel, "Center");
      getContentPane().add(SetupBottomPanel, "South");

      try {
         pack();
         int screenHeight = (int) toolKitTK.getScreenSize().getHeight();
         int screenWidth = (int) toolKitTK.getScreenSize().getWidth();
         // Places the dialog near the bottom-right of the screen; on a 1920 by 1080 screen it
         // lands at 1615, 800.
         setLocation(screenWidth - 305, screenHeight - 280);
      }
      catch ( Exception sqle )
      {  String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage(); System.out.println(message3); }
   }

   public void actionPerformed(ActionEvent e) {
     if (e.getSource() == OKPass)
      {  String Pass = PassT.getText();
         // The comparison is exact and case-sensitive on the whole field text.
         if (Pass.equals("PAMS"))
             passwordOK = true; 
         else
         {  Frame temp = new Frame();
             String[] text = { "You've entered the incorrect password. Please reenter."};
             String[] buttons = {"OK"};
             dialog = new MessageDialog(temp, "Password Check", false, text, buttons, dh, dh);
             dialog.setLocation(300, 350);
             dialog.show(true);            
            }

         if (passwordOK)
         {  this.removeAll();
            this.dispose();
         }
        }
      else if (e.getSource() == CancelPass)
      {  passwordOK = false;
         this.removeAll();
         this.dispose();
        }
   }   
   
   /**
    * Both handlers show this password dialog again and dispose the message dialog, whether the
    * message window is closed or its button is pressed.
    */
   class DialogHandler  extends WindowAdapter implements ActionListener {

      public void windowClosing(WindowEvent e) {
         show();
         dialog.dispose();
      }

      public void actionPerformed(ActionEvent e) {
         show();
         dialog.dispose();
      }
   }

}
