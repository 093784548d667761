package pams.grades;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.ui.UIListPicker;

public class grCurrentGPA extends JDialog {
		
	private String schoolNumberS;
	private String schoolDistrictS;
	private grMarkingPeriodDialog mpd;
	
	private PCLDataLink pcldLink;
	
	JPanel[] panel	;
	JLabel[] label	;
    String[] labelName;
    
	private JCheckBox[] selections;
	private JCheckBox includeBox;
	public JCheckBox excludeBox;
	private PAMSComboBox schoolYearC;
	
	private PAMSComboBox districtC;
	private JTextField schoolsTF;
	
	private Color GREEN;
	private Color BLACK;
	
	private JProgressBar pbar;
	private JLabel progressBarLabel;
	private JTextArea infoTxtArea;
	
	private Master master;

	/**
	 * Builds the row panel for one id from 0 to 6 and stores it in panel[id]. The panel, label and
	 * selections arrays, both colours, includeBox and excludeBox must already be set. Any other id
	 * in range gets an empty panel.
	 */
	public JPanel createJPanel(int id) {

		panel[id] = new JPanel();
		if (id==0) {
			panel[id].setBackground(GREEN);
			panel[id].add(createJLabel(id));
			
			schoolYearC = getYears();
			schoolYearC.setPreferredSize(new Dimension(70,20));
			schoolYearC.setToolTipText("Select Year - gpyear");
			panel[id].add(schoolYearC);
			
			// Row 0 uses three labels, labelName[0] to [2], so labelName needs at least three
			// entries.
			panel[id].add(createJLabel(id+1));
			districtC = getDistricts();
			districtC.setPreferredSize(new Dimension(70,20));
			districtC.setToolTipText("Select District - gpdistrict");
			panel[id].add(districtC);

			panel[id].add(createJLabel(id+2));

			schoolsTF	= new JTextField();
			schoolsTF.setPreferredSize(new Dimension(100,20));
			schoolsTF.setText(schoolNumberS);
			schoolsTF.addMouseListener(new MouseAdapter()
            {
				// The year and district are read at the time of the press, so the school list
				// always matches the current combo choices. If either combo has no selection,
				// getSelectedItem() returns null and toString() throws.
				public void mousePressed(MouseEvent me)
                {
					
					String selectDistrict = districtC.getSelectedItem().toString();
					String selectYear = schoolYearC.getSelectedItem().toString();
					new SetupValue();
                    PamsData schools = SetupValue.getSchools(pcldLink,master.userSec,selectYear,selectDistrict);
										
					// Open the selection dialog
					UIListPicker lp = new UIListPicker(grCurrentGPA.this,"School Selection",schools,false);
					// The picker's result replaces the field text, including the preset
					// schoolNumberS.
					schoolsTF.setText(lp.getString());
				}
			});
			panel[id].add(schoolsTF);

		} else if (id == 1) {
			panel[id].setBackground(GREEN);
			
			selections[0] = new JCheckBox("Calculate Marking Period GPA By Course Credit");
			// schoolDistrictS must not be null here, or equals() throws.
			if(schoolDistrictS.equals("009"))
				selections[0].setSelected(true);
			selections[0].setBackground(GREEN);
			selections[0].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>To calculate the marking period GPA by course credits<br>is to multiply the grade value by the course credit, then<br>divide by the total course credits.<br><u>DO NOT</u> select this option if you desire the standard method<br>of dividing the total grade point values by the total grades.<br>Please refer to the top Help Screen for further details.</b></nobr></td></tr></table></html>");			
			panel[id].add(selections[0]);

		} else if (id == 2) {
			panel[id].setBackground(GREEN);
			
			selections[1] = new JCheckBox("INCLUDE incomplete grades in gpa calculation  ");
			selections[1].setBackground(GREEN);
			selections[1].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>INCLUDING Incomplete Grades (i.e. grades marked as 'I') in the GPA calculation, will<br>count an Incomplete grade mark as the low grade in the marking period in which it<br>is encountered. The grade value will be counted as a zero.<br><br>(eg. 4 A, 0 I = 4 / 2 = 2 C         OR         100 A, 0 I = 50 F)<br>Please refer to the top Help screen for further details.</b></nobr></td></tr></table></html>");
			panel[id].add(selections[1]);
		} else if (id == 3) {
			panel[id].setBackground(GREEN);
			
			selections[2] = new JCheckBox("Do NOT CREATE gpa on incomplete grades        ");
			selections[2].setBackground(GREEN);
			selections[2].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>By choosing this option, no marking period GPA will be calculated on any individual<br>marking period for which an incomplete grade ('I') is posted.<br>(eg. A,A,I,B Would Be 0.000)<br><br>Please refer to the top Help screen for further details.</b></nobr></td></tr></table></html>");
			panel[id].add(selections[2]);

		} else if (id == 4) {
			panel[id].setBackground(GREEN);
			// The group makes include and exclude mutually exclusive, with include selected by
			// default.
			ButtonGroup buttonGroup = new ButtonGroup();
			buttonGroup.add(includeBox);
            buttonGroup.add(excludeBox);
		    includeBox.setSelected(true);
			includeBox.setBackground(GREEN);
		    excludeBox.setBackground(GREEN);
		    excludeBox.addActionListener(new ActionListener()
			{
               	// The first exclude action creates the marking period dialog. Later actions reuse
               	// that same instance and only show it again, so its earlier choices are kept.
               	public void actionPerformed(ActionEvent e)
				{	                   
					if (mpd == null)
					{
                    	mpd = new grMarkingPeriodDialog(grCurrentGPA.this);
					} else{
						mpd.setVisible(true);
					}	//end if
				} //end method            
			});	//end anon class
			
    	    JLabel calcLabel = new JLabel("Calculate GPA For All Marking Periods?");
    	    calcLabel.setForeground(BLACK);
			panel[id].add(calcLabel);
		    panel[id].add(includeBox);
		    panel[id].add(excludeBox);
		} else if (id == 5) {


		 	panel[id].setBackground(GREEN);
			progressBarLabel = new JLabel(" ");
			
			progressBarLabel.setPreferredSize(new Dimension(300,30));
			progressBarLabel.setForeground(BLACK);
			panel[id].add(progressBarLabel);

		} else if (id == 6) {

		 	panel[id].setBackground(GREEN);

			pbar = new JProgressBar();
			pbar.setPreferredSize(new Dimension(300,30));
			pbar.setToolTipText("Progress Bar");
			pbar.setMinimum(0);
			// Progress values must be scaled to the range 0 to 500.
			pbar.setMaximum(500);
			panel[id].add(pbar);

		}
		return panel[id];
	} // end method
	public JLabel createJLabel(int id) {

		label[id] = new JLabel(labelName[id]);
		label[id].setForeground(Color.black);

		return label[id];
	} // end method

	/**
	 * Puts each entry the reader returns for id on its own line. An empty result clears the text
	 * area.
	 */
	public void getIntro(String id) {
		StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
		Vector vec = mReader.getVector(id,1);
		Enumeration enumE = vec.elements();
		while (enumE.hasMoreElements()) {
			info.append(enumE.nextElement().toString()+"\n");
		}
		infoTxtArea.setText(info.toString());
		// Moves the caret to the start so the text shows from the top instead of the end.
		infoTxtArea.setCaretPosition(0);
	}


} // end of class
