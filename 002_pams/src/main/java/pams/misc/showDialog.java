/*
 * Shows simple message boxes: a plain message that is modeless or uses a chosen modality, or an
 * OK/Cancel confirmation that sets clickedX when the user does not choose OK.
 */
package pams.misc;

import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class showDialog{
public boolean clickedX = false;	
public showDialog(Container pane, String message){
 JDialog msg=null;

   JOptionPane opt = new JOptionPane(message,JOptionPane.PLAIN_MESSAGE);
   msg=opt.createDialog(pane,"");  
   msg.setModal(false);
   msg.show();
}

public showDialog(Container pane, String message,boolean myModal){
 JDialog msg=null;

   JOptionPane opt = new JOptionPane(message,JOptionPane.PLAIN_MESSAGE);
   msg=opt.createDialog(pane,"");  
   msg.setModal(myModal);
   msg.show();

}

public showDialog(Container pane, String message,boolean myModal,String title){
	int choice = -1;
	// This call blocks until the user answers. Closing the window returns CLOSED_OPTION, which
	// also sets clickedX.
	choice =  JOptionPane.showConfirmDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION);
	System.out.println("choice = "+choice);
	if(choice != JOptionPane.OK_OPTION){
	   clickedX = true;
   }
}

}
