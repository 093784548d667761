package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;

public class scClassSizeCharacteristicsReport extends JFrame implements Runnable 
{	
	DataLink dl;
	Vector activityCoursesV = null;
	Vector restoreActivityCoursesV = null;
	Vector schoolsToProcV = null;
	Master master = null;
	boolean useactiveBool;
	boolean detailRptBool = false;
	Thread myThread = null;
	scUtility scu = null;
	
	String schoolYearS = null;
	String schoolDistrictS = null;
	String PermitS = null;
	String schoolNumberS = null;
	String stugdFromS = null;
	String stugdToS = null;
	String elemlowgdlvlS = null;
	String elemhighgdlvlS = null;
	String midlowgdlvlS = null;
	String midhighgdlvlS = null;
	String hslowgdlvlS = null;
	String hshighgdlvlS = null;
	String asofdateS = null;
	String currSemeS = null;
	String selSchnumListS = null;

	Color panelbg = null;
	Color yellowColor = null;
	Color greenColor = null;
	Color ltBlueC = null;
	
	Container thisPane;
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	JProgressBar pbar;

	int screenWidth;
    int screenHeight;

    JScrollPane crsSelTblScroll;
    JScrollPane tscriptSelTblScroll;
	JTable crsselTable;
	JTable tscriptselTable;
	JTable schselTable;
	TableSorter crsTblSorter;
	TableSorter tscriptTblSorter;
	crsSelTblModel crsTblM;
	tscriptSelTblModel tscriptTblM;
	JCheckBox crsTblSelCBox;
	JCheckBox tscriptTblSelCBox;
    JPanel coursePanel;
    JPanel tscriptPanel;
    JPanel crstopP;
    JPanel crsbotP;
    
    int[] tscriptTblWidths;
    Vector crsWidthsV;
    Vector tscriptHeadV;
    Vector crsHeadV;
    Vector seltscriptsV;
    
	/**
	 * Builds a map from school type key "e", "m", "h" or "c" to a Vector of school numbers for the
	 * current year and district. Errors are shown in a dialog and the map built so far is
	 * returned, never null.
	 */
	HashMap buildSchoolTypes()
	{
		HashMap returnHM = new HashMap();

		try
		{
			String selS = "select distinct spschool from sponsor where spyear=? and spdistrict=?";
			PreparedStatement tPS = dl.prepareStatement(selS,false);
			tPS.setString(1,schoolYearS);
			tPS.setString(2,schoolDistrictS);
			ResultSet tRS = tPS.executeQuery();
			// The grade-level bounds are parsed only once at least one sponsor row exists; a
			// non-numeric or null bound throws here and is reported by the catch below, leaving
			// the map empty.
			if (tRS != null && tRS.first())
			{
				int elemlowgdlvlI = Integer.parseInt(elemlowgdlvlS);
				int elemhighgdlvlI = Integer.parseInt(elemhighgdlvlS);
				int midlowgdlvlI = Integer.parseInt(midlowgdlvlS);
				int midhighgdlvlI = Integer.parseInt(midhighgdlvlS);
				int hslowgdlvlI = Integer.parseInt(hslowgdlvlS);
				int hshighgdlvlI = Integer.parseInt(hshighgdlvlS);

				// need access to scGetSponsorGrades to get the lowest and highest grade of each sponsor school
				scGetSponsorGrades sg = new scGetSponsorGrades(master);

				// do/while because first() already positioned the cursor on row one; a plain
				// while(next()) would skip that row.
				do
				{
					String schnumS = tRS.getString("spschool");
					// Null or blank school numbers are skipped rather than filed under a type.
					if (schnumS == null)
					{
						schnumS = "";
					}
					schnumS = schnumS.trim();

					if (!schnumS.equals(""))
					{
						// get the grades for the sponsor school
						Vector spgradesV = sg.getsponsorgrades(schoolYearS,schoolDistrictS,schnumS);
						if (spgradesV != null && spgradesV.size() > 0)
						{
							// get lowest grade
							String lowgdS = spgradesV.elementAt(0).toString();
							// get highest grade
							String highgdS = spgradesV.elementAt(spgradesV.size()-1).toString();

							// check nulls and trim
							if (lowgdS == null)
							{
								lowgdS = "";
							}
							lowgdS = lowgdS.trim();
							if (highgdS == null)
							{
								highgdS = "";
							}
							highgdS = highgdS.trim();
							
							// Schools with no grades, or a blank lowest or highest grade, are left
							// out of every type list; a non-numeric grade throws and ends the
							// whole scan.
							if (!lowgdS.equals("") && !highgdS.equals(""))
							{
								int lowgdI = Integer.parseInt(lowgdS);
								int highgdI = Integer.parseInt(highgdS);
								
								// raise low & high grade to at least the elementary low grade level
								if (lowgdI < elemlowgdlvlI)
								{
									lowgdI = elemlowgdlvlI;
								}
								if (highgdI < elemlowgdlvlI)
								{
									highgdI = elemlowgdlvlI;
								}
								// Checks run in order elementary, middle, high, so a school whose
								// range fits more than one band lands in the first. Example: with
								// elementary 0-5 and middle 5-8, a school spanning grades 5-5 is
								// elementary.
								if ((lowgdI >= elemlowgdlvlI && lowgdI <= elemhighgdlvlI) && (highgdI >= elemlowgdlvlI && highgdI <= elemhighgdlvlI))
								{
									// elementary school
									Vector schoolsV = new Vector(1,1);
									// Reuses the existing list for this key so schools accumulate;
									// a null stored value is replaced with a fresh list.
									if (returnHM.containsKey("e"))
									{
										schoolsV = (Vector)returnHM.get("e");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("e",schoolsV);
								}
								else if ((lowgdI >= midlowgdlvlI && lowgdI <= midhighgdlvlI) && (highgdI >= midlowgdlvlI && highgdI <= midhighgdlvlI))
								{
									// middle school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("m"))
									{
										schoolsV = (Vector)returnHM.get("m");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("m",schoolsV);
								}
								else if ((lowgdI >= hslowgdlvlI && lowgdI <= hshighgdlvlI) && (highgdI >= hslowgdlvlI && highgdI <= hshighgdlvlI))
								{
									// high school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("h"))
									{
										schoolsV = (Vector)returnHM.get("h");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("h",schoolsV);
								}
								else
								{
									// combined school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("c"))
									{
										schoolsV = (Vector)returnHM.get("c");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("c",schoolsV);
								}
							}
						}
					}
				}
				while (tRS.next());

				sg = null;
			}
			else
			{
				JOptionPane.showMessageDialog(this,"No sponsor records were found for:\n\n" +
						"Year:  "+schoolYearS+"\n" +
						"District:  "+schoolDistrictS+"\n\n" +
						"Unable to assign the school types.\n",
						"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch(Exception buildschtypes)
		{
			buildschtypes.printStackTrace();
			System.out.println("exception buildschtypes is:  "+buildschtypes.toString());
			JOptionPane.showMessageDialog(this,"Problem building the school types list.\n\n" +
					"ERROR:\n\n"+buildschtypes.toString(),
					"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}
		
		// Runs after both the no-rows message and an exception, so the user may see two dialogs
		// for one failure.
		if (returnHM == null || returnHM.size() < 1)
		{
			JOptionPane.showMessageDialog(this,"No school types were generated.",
					"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}

		return returnHM;
	}

	/**
	 * Drops every reference so the frame's data can be collected; useactiveBool is set back to
	 * true rather than cleared.
	 */
	void closeall()
	{
		try
		{
			activityCoursesV = null;
			restoreActivityCoursesV = null;
			schoolsToProcV = null;
			master = null;
			useactiveBool = true;
			detailRptBool = false;
			myThread = null;
			scu = null;
			
			schoolYearS = null;
			schoolDistrictS = null;
			PermitS = null;
			schoolNumberS = null;
			stugdFromS = null;
			stugdToS = null;
			elemlowgdlvlS = null;
			elemhighgdlvlS = null;
			midlowgdlvlS = null;
			midhighgdlvlS = null;
			hslowgdlvlS = null;
			hshighgdlvlS = null;
			asofdateS = null;
			currSemeS = null;
			selSchnumListS = null;

			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;
			
			thisPane = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;

			screenWidth = 0;
		    screenHeight = 0;

		    crsSelTblScroll = null;
		    tscriptSelTblScroll = null;
			crsselTable = null;
			tscriptselTable = null;
			schselTable = null;
			crsTblSorter = null;
			tscriptTblSorter = null;
			crsTblM = null;
			tscriptTblM = null;
			crsTblSelCBox = null;
			tscriptTblSelCBox = null;
		    coursePanel = null;
		    tscriptPanel = null;
		    crstopP = null;
		    crsbotP = null;
		    
		    tscriptTblWidths = null;
		    crsWidthsV = null;
		    tscriptHeadV = null;
		    crsHeadV = null;
		    seltscriptsV = null;
		}
		catch(Exception closeallerr)
		{
			closeallerr.printStackTrace();
			System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
		}
	}
	
	String getVersion()
	{
		String versS = "v08.06";
		versS += "."+"11";
		versS += "."+"1";
		versS += " XYZ";

		return versS;
	}

}
