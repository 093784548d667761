/*
 * Non-modal dialog that shows a bold caption above a horizontal progress bar, centred over its
 * parent and made visible as soon as it is built. The bar runs from 0 to size; callers move it and
 * change the caption through the public bar and label fields.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

class progress extends JDialog {
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    public  progress(Frame parent,  String head, int size, String begining) {
	super (parent,head,false);
	parentFr = parent;
	setBackground(Color.lightGray);
	GridBagLayout gb_lay = new GridBagLayout();
	GridBagConstraints gb_con = new GridBagConstraints();
	gb_con.weightx = 1.0;
	gb_con.weighty = 1.0;
	gb_con.gridx = 0;
	gb_con.fill = GridBagConstraints.HORIZONTAL;
	gb_con.anchor = GridBagConstraints.CENTER;
	getContentPane().setLayout(gb_lay);
	label = new Label(begining);
	label.setFont(new Font("Helvetica",Font.BOLD,18));
	bar = new JProgressBar();
	bar.setMinimum(0);
	bar.setMaximum(size);
	bar.setValue(0);
	bar.setOrientation(SwingConstants.HORIZONTAL);
	gb_lay.setConstraints(label,gb_con);
	getContentPane().add(label);
	gb_con.gridy = 1;
	gb_lay.setConstraints(bar,gb_con);
	getContentPane().add(bar);
	pack();
	// Widens the packed size by 150 px and heightens it by 20 px, so the bar is not cramped.
	setSize(getPreferredSize().width + 150, getPreferredSize().height + 20);
	// Centres the dialog on the parent: a parent at x 100 and 800 px wide, with a 300 px dialog,
	// gives 100+400-150 = 350.
	int x = parent.getLocation().x + parent.getSize().width / 2 - getSize().width / 2;
	int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
	setLocation(x,y);
	setVisible(true);
    }
}
