/*
 * A 200 by 200 Swing dialog at a fixed screen position, with a progress bar filling the centre and
 * a fixed label along the bottom.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class miscProgressDialog extends JDialog{

	private JProgressBar pbar = new JProgressBar();
	private JLabel text = new JLabel("Records Processed: ");
	
	public miscProgressDialog(){
		setSize(200,200);
		setLocation(300,200);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		// The "Center" and "South" strings are the BorderLayout constraint names.
		c.add(pbar,"Center");
		c.add(text,"South");
	}
	
	
	
}
