/*
 * Modal setup dialog that lets the user pick a district, optionally a school, and a year, starting
 * from values passed to the constructor. initGUI builds labels, combos and buttons, then lays them
 * out with ParagraphLayout, leaving out the school row when includeSchool is false. Changing the
 * district refills the school list. On OK, setVariables splits the selected items into codes and
 * names in the public fields and result becomes 0, while CLOSE sets result to 1. Both only hide
 * the dialog, so the caller reads the fields and getResult after show returns.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class SimpleSetupBox extends JDialog implements ActionListener
{
	scSetupFileReader sc;

	Container c = getContentPane();
	public String district;
	public String school;
	public String year;
    public String districtName;
    public String schoolName;
	JButton okButton;
	JButton cancelButton;
	JComboBox districtCombo;
	JComboBox schoolCombo;
	Color color1;
	Color color2;
	Color color3;
	Color newLtGreen = new Color(219,240,222);
	JComboBox yearCombo;
	boolean hasKP;
	JLabel districtLabel;
	JLabel schoolLabel;
	JLabel yearLabel;
	private String loginSchool;
	static final String TITLE = "Setup";

	private boolean includeSchool = true;
	/**
	 * Keeps includeSchool at its default of true.
	 */
	public SimpleSetupBox(JFrame owner, boolean hasKP, String district,String school, String loginSchool, String year )
	{
	    super(owner,true);
		this.hasKP = hasKP;
		this.district = district;
		this.school = school;
		this.year = year;
		this.loginSchool = loginSchool;
		initGUI();
	}

	public SimpleSetupBox(JFrame owner, boolean hasKP, String district,String school, String loginSchool, String year, boolean includeSchool )
	{
	    super(owner,true);
		this.hasKP = hasKP;
	    this.includeSchool = includeSchool;
		this.district = district;
		this.school = school;
		this.year = year;
		this.loginSchool = loginSchool;
		initGUI();
	}
	public void initGUI()
	{
		setSize(400, 190);
		setLocation(398,380);
		c.setLayout(new ParagraphLayout());
		setTitle(TITLE);
		c.setBackground(newLtGreen);
		initLabels();
		initCombos();
		initButtons();
		initListeners();
		c.add(districtLabel,ParagraphLayout.NEW_PARAGRAPH);
		c.add(districtCombo);
		if (includeSchool)
        {
		 c.add(schoolLabel,ParagraphLayout.NEW_PARAGRAPH);
		 c.add(schoolCombo);
        }
		c.add(yearLabel,ParagraphLayout.NEW_PARAGRAPH);
		c.add(yearCombo);
		c.add(okButton, ParagraphLayout.NEW_LINE);
		c.add(cancelButton);
	}
	public void initCombos()
	{
		Vector vec = null;
		// Without hasKP every district is listed; with it the combo holds the single entry made of
		// the given code, a space and scUtility's name for that code.
		if (!hasKP)
			vec = scUtility.getAllDistricts();
		else
			vec = new Vector(
				Arrays.asList(
					new String[] { district + " " + scUtility.getDistrictName(district)}));
		districtCombo = new JComboBox(vec);
		
		// Reads schoolCombo, which is only created below; the setSelectedIndex call further down
		// runs after schoolCombo exists. The district code is the first space-separated token of
		// the scrubbed item.
		districtCombo.addActionListener(
					new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							schoolCombo.removeAllItems();
							System.out.println(StringUtil.scrub((String) districtCombo.getSelectedItem() ));
							String dist = scUtility.getToken(StringUtil.scrub((String) districtCombo.getSelectedItem() ), " ", 0);
							Vector tmpVec = scUtility.getAllSchools(hasKP, dist, loginSchool, year);
							for (int r =0;r<tmpVec.size();r++)
							{
								schoolCombo.addItem(tmpVec.get(r));
							}
						}
				});

		// The initial school list uses the district passed in, not the combo's selection.
		vec = scUtility.getAllSchools(hasKP, district, loginSchool, year);
		
		schoolCombo = new JComboBox(vec);

		vec = scUtility.getYears();
		yearCombo = new JComboBox(vec);
		
		// getWidth() is the 400 set in initGUI before this method runs, so each combo is capped at
		// 390 by 20.
		schoolCombo.setMaximumSize(new Dimension(getWidth() - 10,20));
		districtCombo.setMaximumSize(new Dimension(getWidth() - 10,20));
		yearCombo.setMaximumSize(new Dimension(getWidth() - 10,20));
		schoolCombo.setBackground(scUtility.yellowColor);
		districtCombo.setBackground(scUtility.yellowColor);
		yearCombo.setBackground(scUtility.yellowColor);
		
		int dIndex = scUtility.getPositionInCombo(districtCombo,district,3);
		// retry with a length of 4 when the first lookup finds nothing
		if (dIndex == -1)
			dIndex = scUtility.getPositionInCombo(districtCombo,district,4);
			
		districtCombo.setSelectedIndex(dIndex);
		
		// A -1 from the lookup clears the school selection, and setVariables then keeps the school
		// passed to the constructor.
		int sIndex = scUtility.getPositionInCombo(schoolCombo,school,3);
		schoolCombo.setSelectedIndex(sIndex);
		
		
		yearCombo.setSelectedItem(year);
		// Editable, so the year may be typed in as well as picked; setVariables takes whatever
		// item is current.
		yearCombo.setEditable(true);
	}	
	public void initButtons()
	{
		okButton = new JButton("OK");
		cancelButton = new JButton("CLOSE");
		okButton.setToolTipText("Press to accept options.");
		cancelButton.setToolTipText("Press to disregard changes to options.");
		okButton.setBackground(newLtGreen);
		cancelButton.setBackground(newLtGreen);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
	}
	public void initListeners()
	{
	}
	public void initLabels()
	{
		districtLabel = new JLabel("District");
		yearLabel = new JLabel("Year");
		schoolLabel = new JLabel("School");
		districtLabel.setDisplayedMnemonic('D');
		schoolLabel.setDisplayedMnemonic('S');
		yearLabel.setDisplayedMnemonic('Y');
	}
	/**
	 * Starts at 1; OK sets 0 and CLOSE sets 1 again, so closing from the title bar leaves the
	 * previous value.
	 */
	private int result = 1;
	public void actionPerformed(ActionEvent e){
		Object o = e.getSource();
		if (o == okButton){
			// The fields are updated before hide(), so they are set by the time a blocked show()
			// returns to the caller.
			setVariables();
			result = 0;
			hide();
		} else if (o == cancelButton) {
			result = 1;
			hide();
		}
	}
	private void setVariables()
	{
		// Token 0 of the selected district item becomes district, and tokens 1 onward are joined
		// into districtName, each followed by a space, so the name keeps a trailing space.
		district = districtCombo.getSelectedItem().toString();
		int size = scUtility.countTokens(district, " ");
        districtName = "";
        for (int i=1;i<size;i++)
        {
          districtName = districtName + (scUtility.getToken(district, " ", i)+" ");
        }
		district = scUtility.getToken(district," ",0);
		Object schoolItem = schoolCombo.getSelectedItem();
		// With no school selected, the previous school string is split instead, keeping its code.
		school = (schoolItem != null) ? schoolItem.toString() : school;
		int size1 = scUtility.countTokens(school, " ");
        schoolName = "";
        for (int i=1;i<size1;i++)
        {
          schoolName = schoolName + (scUtility.getToken(school, " ", i)+" ");
        }
		school = scUtility.getToken(school," ",0);
		year = yearCombo.getSelectedItem().toString();
		// Without the school row, school is forced to "700" whatever the combo holds.
		if (!includeSchool)
			school = "700";
	}

	public JComboBox getSchoolCombo() {
		return schoolCombo;
	}

	public void setSchoolCombo(JComboBox combo) {
		schoolCombo = combo;
	}

	public int getResult()
	{
		return result;
	}
    
	
	public void setResult(int i)
	{
		result = i;
	}
    
    public JButton getOkButton()
    {
        return okButton;
    }
    
    public void setOkButton(JButton newButton)
    {
        okButton = newButton;
    }
    
    public JButton getCancelButton()
    {
        return cancelButton;
    }
    
    public void setCancelButton(JButton newButton)
    {
        cancelButton = newButton;
    }
    
    public JComboBox getDistrictCombo()
    {
        return districtCombo;
    }
    
    public void setDistrictCombo(JComboBox newCombo)
    {
        districtCombo = newCombo;
    }
    
    public JComboBox getYearCombo()
    {
        return yearCombo;
    }
    
    public void setYearCombo(JComboBox newCombo)
    {
        yearCombo = newCombo;
    }
    

}
