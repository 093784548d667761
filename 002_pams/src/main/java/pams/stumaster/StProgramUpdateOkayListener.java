/*
 * Okay button listener for stProgramUpdate's setup dialogs. It reads the two grade combos and the
 * detail checkbox given at construction, plus owner's year, district, school, as-of date and six
 * skip-code fields, and writes them into owner's fields. Each skip code is cut to at most three
 * characters, the subtitle lists the leading run of filled codes, and the six codes go to
 * codeList. The dialogs are disposed only after codeList returns, so an exception there leaves
 * them open.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

class StProgramUpdateOkayListener implements ActionListener
	{
	/**
	 * Only these three controls are passed in; every other input is read through owner.
	 */
	final JComboBox gradeTo, gradeFrom;
	final JCheckBox detail;
	final stProgramUpdate owner;
	
	StProgramUpdateOkayListener(stProgramUpdate owner, JComboBox gradeTo, JComboBox gradeFrom, JCheckBox detail) 
		{ 
		this.owner = owner;
		this.gradeTo=gradeTo;
		this.gradeFrom=gradeFrom;
		this.detail=detail;
		}
		
	/**
	 * Copies every dialog setting into owner, builds the report subtitle, passes the skip codes to
	 * codeList, then closes both dialogs.
	 */
	public void actionPerformed(ActionEvent e)
		{
		// A grade box with no selection throws a NullPointerException here, before anything else
		// is saved.
		owner.gradeTO=gradeTo.getSelectedItem().toString();;
		owner.gradeFROM=gradeFrom.getSelectedItem().toString();;
										
		//	Choice selections 
		owner.schoolYear= (String)owner.year.getSelectedItem();
		// A cast of an empty selection stores null instead of throwing, unlike the grade reads
		// above.
		owner.DistFROM=(String)owner.distFromC.getSelectedItem();
		owner.scFROM=(String)owner.scFromC.getSelectedItem();
		// An empty as-of field is stored as an empty string, with no date check here.
		owner.asOfDateS=owner.asOfDateT.getText().trim();		
								
		// Detail Box											
		if (detail.isSelected()) {owner.detailB=true;}		
		
		// Skip Code Box 1
		owner.Skip1= owner.one1.getText().trim();
		// Keeps only the first three characters, so "ABCDE" becomes "ABC". Codes shorter than
		// three characters are kept whole.
		if (!owner.Skip1.equals(""))
			if (owner.Skip1.length() >= 3)
				{
				owner.Skip1=owner.Skip1.substring(0,3);	
				owner.Skip1.trim();
				}
			
		// Skip Code Box 2
		owner.Skip2= owner.two.getText().trim();
		// Boxes two to six use the same rule as box one: trim, then keep three characters if
		// longer.
		if (!owner.Skip2.equals(""))
			if (owner.Skip2.length() >=3 )
				{
				owner.Skip2=owner.Skip2.substring(0,3);	
				owner.Skip2.trim();
				}	
			
		// Skip Code Box 3
		owner.Skip3= owner.three.getText().trim();
		if (!owner.Skip3.equals(""))
			if (owner.Skip3.length() >=3 )
				{
				owner.Skip3=owner.Skip3.substring(0,3);	
				owner.Skip3.trim();
				}							
			
		// Skip Code Box 4
		owner.Skip4= owner.four.getText().trim();
		if (!owner.Skip4.equals(""))
			if (owner.Skip4.length() >=3 )
				{
				owner.Skip4=owner.Skip4.substring(0,3);	
				owner.Skip4.trim();
				}			
			
		// Skip Code Box 5
		owner.Skip5= owner.five.getText().trim();
		if (!owner.Skip5.equals(""))
			if (owner.Skip5.length() >=3 )
				{
				owner.Skip5=owner.Skip5.substring(0,3);	
				owner.Skip5.trim();
				}		
				
				
		// Skip Code Box 6
		owner.Skip6= owner.six.getText().trim();
		if (!owner.Skip6.equals(""))
			if (owner.Skip6.length() >=3 )
				{
				owner.Skip6=owner.Skip6.substring(0,3);	
				owner.Skip6.trim();
				}	
				
		// List the skip codes				
		owner.subtitle = "(All Students)";
		// The subtitle lists codes only up to the first empty box. With boxes 1, 2 and 4 filled it
		// reads "( A, B )", and box 4 is left out.
		if (!owner.Skip1.equals(""))
			{
			// Later codes are appended with a comma and a space, so boxes holding AB1 and CD2 give
			// "( AB1, CD2 )".
			owner.subtitle = "( "+owner.Skip1;
			if (!owner.Skip2.equals(""))
				{
				owner.subtitle = owner.subtitle+", "+owner.Skip2;
				if (!owner.Skip3.equals(""))
					{
					owner.subtitle = owner.subtitle+", "+owner.Skip3;
					if (!owner.Skip4.equals(""))
						{
						owner.subtitle = owner.subtitle+", "+owner.Skip4;
						if (!owner.Skip5.equals(""))
							{
							owner.subtitle = owner.subtitle+", "+owner.Skip5;
							if (!owner.Skip6.equals(""))
								owner.subtitle = owner.subtitle+", "+owner.Skip6;
					}	}	}	}
			// The closing bracket is added only when box one is filled. Otherwise the subtitle
			// stays "(All Students)".
			owner.subtitle = owner.subtitle+" )";
			}
				
		// Normalize the skip codes to trimmed, non-null strings
		if (owner.Skip1==null) owner.Skip1="";
		// This second trim matters after the cut: "AB CD" became "AB " and is saved as "AB", while
		// the subtitle built above keeps "AB ".
		owner.Skip1=owner.Skip1.trim();
		
		if (owner.Skip2==null) owner.Skip2="";
		owner.Skip2=owner.Skip2.trim();
		
		if (owner.Skip3==null) owner.Skip3="";
		owner.Skip3=owner.Skip3.trim();
		
		if (owner.Skip4==null) owner.Skip4="";
		owner.Skip4=owner.Skip4.trim();

		if (owner.Skip5==null) owner.Skip5="";
		owner.Skip5=owner.Skip5.trim();
		
		if (owner.Skip6==null) owner.Skip6="";
		owner.Skip6=owner.Skip6.trim();
		
		// Stores the normalized codes separately from Skip1 to Skip6.
		owner.savecd1S = owner.Skip1;
		owner.savecd2S = owner.Skip2;
		owner.savecd3S = owner.Skip3;
		owner.savecd4S = owner.Skip4;
		owner.savecd5S = owner.Skip5;
		owner.savecd6S = owner.Skip6;

		// Each code passes to codeList even when empty. Only after that are the dialogs closed.
		owner.codeList(owner.Skip1,owner.Skip2,owner.Skip3,owner.Skip4,owner.Skip5,owner.Skip6);
		// setupDial2 is disposed before setupDial, the same order the cancel listener uses.
		owner.setupDial2.dispose();
		owner.setupDial.dispose();
		}
	}
