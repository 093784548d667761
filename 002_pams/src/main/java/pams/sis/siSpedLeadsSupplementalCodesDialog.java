/*
 * Modal checkbox dialog for choosing which special-education service codes get records generated.
 * The codes come from the "[spedservicecodes]" list, and one box is created per entry. Boxes start
 * checked either from a fixed default set or from a previously saved comma-joined code string.
 * After OK hides the dialog, the caller reads saveSetupCodes to get the new string in the same
 * format.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import pams.sched.scUtility;

public class siSpedLeadsSupplementalCodesDialog extends JDialog
{

	/**
	 * Public so the caller can inspect the selections after the modal dialog returns.
	 */
	public JCheckBox[] boxes;

	private String selectedCodes;

	public siSpedLeadsSupplementalCodesDialog(javax.swing.JDialog owner, String mySelectedCodes)
	{
		super(owner);
		// Being modal, showing the dialog blocks the caller until OK hides it.
		setModal(true);
		selectedCodes = mySelectedCodes;
		scUtility.initUI();
		init();
		scUtility.resetUI();
	}
	
	public void init()
	{
		int HEIGHT = 400;
		int WIDTH = 350;

		this.getContentPane().setBackground(scUtility.newLtGreen);
		this.setSize(WIDTH, HEIGHT);
		this.setLocation(800 - WIDTH, 570 - HEIGHT);
		this.setTitle("Supplemental Code Selection:   " + getVersion());
		this.getContentPane().setLayout(new BorderLayout());
		
		JPanel temp = new JPanel(new GridLayout(10, 2));
		temp.setBackground(scUtility.newLtGreen);
		
		temp.setPreferredSize(new Dimension(WIDTH, HEIGHT-158));
		
		
		Vector v = scUtility.readFileVector("[spedservicecodes]");
		// The last entry of the list is left out, so no box is built for it.
		int size = v.size() - 1;
		boxes = new JCheckBox[size];
		String indexS = "";
		
		for(int i = 0; i < size; i++){
			String text = v.get(i).toString();
			boxes[i] = new JCheckBox(text);
			// An empty saved string selects the default positions 0, 1, 2, 5 and 7.
			if(selectedCodes.equals("")){
				if (i == 0 || i == 1 || 
						i == 2 || i == 5 || i == 7){
					boxes[i].setSelected(true);
				}
			}else{
				//Saved codes are two-digit numbers, each preceded by a comma
				if((i+1) < 10)
					indexS = "0" + Integer.toString(i+1);
				else
					indexS = Integer.toString(i+1);
				// Box i matches code i+1 padded to two digits, for example i=4 looks for "05". The
				// test uses > 0 because every saved code follows a comma, so no code starts at
				// position 0.
				if(selectedCodes.indexOf(indexS) > 0)
					boxes[i].setSelected(true);
			}
			boxes[i].setBackground(scUtility.newLtGreen);
			temp.add(boxes[i]);
		}
		
		this.getContentPane().add(temp, BorderLayout.NORTH);
		
		JPanel panel_txt = new JPanel();
		panel_txt.setLayout(new BoxLayout(panel_txt,BoxLayout.Y_AXIS));
		JTextArea panelText = new JTextArea("  Select the Supplemental Codes for which you want\n     CUR10, PEP210, and SIS110 records created.");
		panelText.setBackground(scUtility.newLtGreen);
		panel_txt.add(panelText);
		this.getContentPane().add(panel_txt, BorderLayout.CENTER);
						
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
		buttonPanel.setPreferredSize(new Dimension(WIDTH, 39));
		JButton okButton = new JButton("OK");
		okButton.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				// Hiding the dialog releases the modal wait in the caller while the boxes keep
				// their state.
				hide();
			}
		});
		buttonPanel.add(okButton);
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	private String getVersion()
	{
		return " 03.06.06 2:34 P.M. RS  siSpedLeadsSupplementalCodesDialog.java";
	}
	
	/**
	 * Builds the format init reads back: the text before the first space of each checked box, each
	 * prefixed by a comma, for example ",01,03".
	 */
	public String saveSetupCodes(){
		String setupCodes = "";
		for(int i = 0; i < boxes.length; i++){
			if(boxes[i].isSelected()){
				setupCodes += "," + boxes[i].getText().substring(0,boxes[i].getText().indexOf(" "));
			}
		}
		return setupCodes;
	}

}
