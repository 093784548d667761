package pams.sched;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.TableModelListener;
import pams.misc.miscComboBox;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener,
				KeyListener, TableModelListener {
	private scSetupBox setupDlg;

	private String district;
	private String school;		
	private String origDistrictS;
	private String origSchoolS;
	private String allteamS;
	private String setupteamS; 
	
	/**
	 * Reloads the district combo, then reselects origDistrictS or the first entry, and reads the
	 * selection back into district. Failures are only printed.
	 */
	void refreshdistcombos()
	{
		try
		{
			Vector distsV = getDists();
			if (distsV == null)
			{
				distsV = new Vector(1, 1);
			}
			
			if (setupDlg.districtComboBox != null)
			{
				try
				{
					setupDlg.districtComboBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			for (int tI = 0; tI < distsV.size(); tI++)
			{
					String distnoS = distsV.elementAt(tI).toString();
					if (distnoS == null)
					{
						distnoS = "";
					}
					distnoS = distnoS.trim();
					// Blank district entries are never added.
					if (!distnoS.equals(""))
					{						
						setupDlg.districtComboBox.addItem(distnoS);
					}
			}
			try
			{
				if (!(origDistrictS.equals("")))
				{
					setupDlg.districtComboBox.setSelectedItem(origDistrictS); // change selected
				}
				else
				{
					setupDlg.districtComboBox.setSelectedIndex(0);
				}
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
			}

			// district is taken from what the combo actually selected, not from origDistrictS, so
			// it reflects any fallback.
			district = setupDlg.districtComboBox.getSelectedItem().toString();
			if (district == null)
			{ district = ""; }
			district = district.trim(); 

			setupDlg.districtComboBox.repaint();
		}
		catch (Exception refredstbox)
		{
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
		}
		
	}	//end method refreshdistcombos()
	
	/**
	 * Reloads the school combo and leaves only the school number (text before the first space) in
	 * school.
	 */
	void refreshschcombos()
	{
		try
		{
			Vector tschsV = new Vector(1, 1);
			tschsV = getSchools();
			if (tschsV == null)
			{
				tschsV = new Vector(1, 1);
			}
			// A placeholder keeps the list from being empty. Its token is blank, so it is skipped
			// below.
			if (tschsV.size() < 1)
			{
				tschsV.addElement("");
			}

			if (setupDlg.schoolComboBox != null)
			{
				try
				{
					setupDlg.schoolComboBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			String selschnonameS = "";
			for (int tI = 0; tI < tschsV.size(); tI++)
			{
				String schnonameS = tschsV.elementAt(tI).toString();
				if (schnonameS == null)
				{
					schnonameS = "";
				}
				schnonameS = schnonameS.trim();
				
				// Only the leading token is tested for blankness; the full "number name" text is
				// what gets listed.
				String schnoS = schnonameS;
				int spaceLocI = schnonameS.indexOf(" ", 0);
				if (spaceLocI > -1)
				{
					schnoS = schnoS.substring(0, spaceLocI);
				}
				if (!schnoS.equals(""))
				{
					setupDlg.schoolComboBox.addItem(schnonameS);
					
					// school 700 stays selected if it was the original school; otherwise the last school listed is selected
					if (origSchoolS.equals("700") && schnoS.equals("700"))
					{
						selschnonameS = schnonameS;
					}
					else if (!origSchoolS.equals("700"))
					{
						selschnonameS = schnonameS;
					}
				}
			}
			try
			{
				// Selection goes through setComboValue, which falls back to index 0 when the entry
				// is not found.
				if (!(selschnonameS.equals("")))
				{
					setComboValue(setupDlg.schoolComboBox, selschnonameS); // change selected
				}
				else
				{
					setupDlg.schoolComboBox.setSelectedIndex(0);
				}

				school = setupDlg.schoolComboBox.getSelectedItem().toString();
				if (school == null)
				{ school = ""; }
				school = school.trim();
				
				// Keeps the number only, e.g. "205 North" becomes "205".
				int spclocI = -1;
				spclocI = school.indexOf(" ", 0);
				if (spclocI > -1)
				{
					school = school.substring(0, spclocI);
				}
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
			}
			setupDlg.schoolComboBox.repaint();
		}
		catch (Exception refreschbox)
		{
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");		
		}
	}	//end of method 'refreshschcombos'

	/**
	 * Rebuilds the team combo from the selected year, district number and school number.
	 */
	void refreshteamcombo()
	{
		try
		{
			String yrS = "";
			String distfS = "";
			String schnumS = "";
			try
			{
				yrS = setupDlg.yearComboBox.getSelectedItem().toString();
			} catch (Exception getselyr) { getselyr.printStackTrace(); }
			try
			{
				distfS = setupDlg.districtComboBox.getSelectedItem().toString();
			} catch (Exception getselfdist) { getselfdist.printStackTrace(); }
			
			if (yrS == null)
			{ yrS = ""; }
			yrS = yrS.trim();

			if (distfS == null)
			{ distfS = ""; }
			distfS = distfS.trim();
			// Only the first token of the district and school entries is passed to getTeams.
			if (distfS.indexOf(" ", 0) > -1)
			{
				distfS = distfS.substring(0, distfS.indexOf(" ", 0));
			}

			try
			{
				schnumS = setupDlg.schoolComboBox.getSelectedItem().toString();
			} catch (Exception getselfdist) { getselfdist.printStackTrace(); }
			if (schnumS == null)
			{ schnumS = ""; }
			schnumS = schnumS.trim();
			if (schnumS.indexOf(" ", 0) > -1)
			{
				schnumS = schnumS.substring(0, schnumS.indexOf(" ", 0));
			}
		
			Vector mteamV = getTeams(true, true, yrS, distfS, schnumS);  // get the teams for the year, district and school
			if (mteamV == null)
			{
				mteamV = new Vector(1, 1);
			}
			// Unlike districts and schools, the blank placeholder is added to the team combo, so
			// it always has at least one item.
			if (mteamV.size() < 1) 
			{
				mteamV.addElement("");
			}
			
			// The team combo is taken by position 10 in setupDlg.components and cast to
			// miscComboBox.
			miscComboBox tBox = (miscComboBox)setupDlg.components.elementAt(10);		// get the team combo box
			if (tBox != null)
			{
				try
				{
					tBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshteamcombo', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			for (int tI = 0; tI < mteamV.size(); tI++)
			{
				String teamnameS = mteamV.elementAt(tI).toString();
				if (teamnameS == null)
				{
					teamnameS = "";
				}
				teamnameS = teamnameS.trim();
				tBox.getCombo().addItem(teamnameS);
			}
			
			try
			{
				// Prefers setupteamS and uses allteamS only when setupteamS is empty. Either call
				// leaves the selection unchanged if the value is not listed.
				if (!(setupteamS.equals("")))
				{
					tBox.getCombo().setSelectedItem(setupteamS);		//change selected
				}
				else
				{
					tBox.getCombo().setSelectedItem(allteamS);
				}				
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshteamcombo, exception seldefnew is:  " + seldefnew.toString());
			}
			tBox.repaint();
		}
		catch (Exception refreschbox)
		{
			System.out.println("in method 'refreshteamcombo', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");			
		}
	}	//end of method refreshteamcombo
	
	/**
	 * Selects the entry whose first space-delimited token equals setValueS, so a bare number
	 * matches a "number name" entry. With items "101 Central" and "205 North", the value "205"
	 * selects index 1.
	 */
	void setComboValue(miscComboBox myCombo, String setValueS)
	{
		try
		{
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			if (setValueS == null)
			{ setValueS = ""; }
			setValueS = setValueS.trim();
			// The loop always ends: either a token matches or the index runs one past the last
			// item.
			do
			{
				nxtNdexI++;
				if (nxtNdexI < myCombo.getCombo().getItemCount())		// if next index of combo has a value
				{
					tmpValS = (String)myCombo.getCombo().getItemAt(nxtNdexI); 	// get the corr val from the combo box
					if (tmpValS == null)
					{
						tmpValS = "";
					}
					tmpValS = tmpValS.trim();
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ", 0);
					if (spaceLocI > -1)
					{
						tmpValS = tmpValS.substring(0, spaceLocI);
					}
					if (tmpValS.equals(setValueS))		// if the corr string val of the first space delim substring matches the token
					{
						matchFoundBool = true;
					}				
				}
				else
				{
					matchFoundBool = true;
				}
			} while (!(matchFoundBool));
			// When nothing matched, nxtNdexI equals the item count, so it falls back to 0. An
			// empty combo also ends at 0.
			if (nxtNdexI < 0)
			{ nxtNdexI = 0; }
			if (nxtNdexI > (myCombo.getCombo().getItemCount() - 1))
			{ nxtNdexI = 0; }

			try
			{
				myCombo.setSelectedIndex(nxtNdexI);		//change selected
			}
			catch (Exception setComboEx)
			{
				System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
				myCombo.setSelectedIndex(0);
			}

		} catch (Exception setComboEx)
		{
			try
			{
				myCombo.setSelectedIndex(0);		//change selected
			}
			catch (Exception vendsetEx)
			{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}	//end method setComboValue	

}
