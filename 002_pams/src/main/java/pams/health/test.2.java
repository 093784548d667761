package pams.health;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.SingleRowTabbedPane;
import pams.stumaster.StuDialog;

/** The controller for Student health records
 */
public class test extends javax.swing.JFrame implements MouseListener,PopupMenuListener,ItemListener
{
	/**
	 * Set back to 0 after every press on a date field; nothing shown here reads it.
	 */
	private int tableClick = 0;
	JTextField CalDate1 = new JTextField();
	JTextField CalDate2 = new JTextField();
	JTextField CalDate3 = new JTextField();
	JTextField CalDate4 = new JTextField();
	JTextField CalDate5 = new JTextField();
	JTextField CalDate6 = new JTextField();
	JTextField CalDate7 = new JTextField();
	JTextField CalDate8 = new JTextField();
	JTextField CalDate9 = new JTextField();
	JTextField CalDate10 = new JTextField();
	JTextField CalDate11 = new JTextField();
	JTextField CalDate12 = new JTextField();
	JTextField CalDate13 = new JTextField();
	JTextField CalDate14 = new JTextField();
	JTextField CalDate15 = new JTextField();
	JTextField CalDate16 = new JTextField();
	JTextField CalDate17 = new JTextField();
	JTextField CalDate18 = new JTextField();
	JTextField CalDate19 = new JTextField();
	JTextField CalDate20 = new JTextField();
	JTextField CalDate21 = new JTextField();
	private Color black = java.awt.Color.black;
	private Color butter = new Color(250, 251, 206);
	/**
	 * Snapshot from getAllValues(), taken right after the log tab is unlocked, so later values can
	 * be compared with it.
	 */
	private String beforeRec = "";
	/**
	 * Becomes true after the first accepted code and is never reset here, so the log tab prompts
	 * only until the first success.
	 */
	private boolean logLogin = false;
	/**
	 * Stays null until popupSetup() runs in the log-tab login branch of mouseClicked.
	 */
	JPopupMenu popupLog = null;
	SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(javax.swing.SwingConstants.RIGHT, 4);
	JLabel StudentName = new javax.swing.JLabel();
	JTextArea LogField = new javax.swing.JTextArea();
	JTextField IHPDateField = new javax.swing.JTextField();
	JTextField BseTseField = new javax.swing.JTextField();


	JCheckBox HeartDisease = new javax.swing.JCheckBox();
	JCheckBox Dental = new javax.swing.JCheckBox();
	JCheckBox BoneDisease = new javax.swing.JCheckBox();
	JCheckBox HayFever = new javax.swing.JCheckBox();
	JCheckBox Clumsiness = new javax.swing.JCheckBox();
	JCheckBox TiresEasily = new javax.swing.JCheckBox();
	JCheckBox FreqUrination = new javax.swing.JCheckBox();
	JCheckBox Skin = new javax.swing.JCheckBox();
	JCheckBox Asthma = new javax.swing.JCheckBox();
	JCheckBox ColorBlind = new javax.swing.JCheckBox();
	JCheckBox Seizures = new javax.swing.JCheckBox();
	JCheckBox Tuberculosis = new javax.swing.JCheckBox();
	JCheckBox Diabetes = new javax.swing.JCheckBox();
	JCheckBox Hemophilia = new javax.swing.JCheckBox();
	JCheckBox RheumaticFever = new javax.swing.JCheckBox();
	JCheckBox VisionProb = new javax.swing.JCheckBox();
	JCheckBox FreqHead = new javax.swing.JCheckBox();
	JCheckBox PoorAppetite = new javax.swing.JCheckBox();
	JCheckBox Other = new javax.swing.JCheckBox();
	JCheckBox Pneumonia = new javax.swing.JCheckBox();
	JCheckBox FreqNose = new javax.swing.JCheckBox();
	JCheckBox Tonsillitis = new javax.swing.JCheckBox();
	JCheckBox Breathing = new javax.swing.JCheckBox();
	JCheckBox Eczema =new javax.swing.JCheckBox();
	JCheckBox Convulsions = new javax.swing.JCheckBox();
	JCheckBox FreqThroat = new javax.swing.JCheckBox();
	JCheckBox Fainting = new javax.swing.JCheckBox();
	JCheckBox MouthBreather= new javax.swing.JCheckBox();
	JCheckBox FreqColds = new javax.swing.JCheckBox();
	JCheckBox TubesInEars = new javax.swing.JCheckBox();
	JCheckBox FreqEar = new javax.swing.JCheckBox();
	JCheckBox HearingProb = new javax.swing.JCheckBox();
	JCheckBox AsthmaMild3 = new javax.swing.JCheckBox();
	JCheckBox AsthmaModerate3 = new javax.swing.JCheckBox();
	JCheckBox AsthmaSevere3 = new javax.swing.JCheckBox();
	JCheckBox AsthmaMed3 = new javax.swing.JCheckBox();
	JCheckBox Insects = new javax.swing.JCheckBox();
	JCheckBox Drugs = new javax.swing.JCheckBox();
	JCheckBox Foods = new javax.swing.JCheckBox();
	JCheckBox Plants = new javax.swing.JCheckBox();
	JCheckBox Animals = new javax.swing.JCheckBox();
	JCheckBox MedicationAllergic = new javax.swing.JCheckBox();
	JCheckBox Treatment = new javax.swing.JCheckBox();
	JCheckBox Blended = new javax.swing.JCheckBox();
	JCheckBox Soft = new javax.swing.JCheckBox();
	JCheckBox LowSalt = new javax.swing.JCheckBox();
	JCheckBox LowFat = new javax.swing.JCheckBox();
	JCheckBox Liquid = new javax.swing.JCheckBox();
	JCheckBox Supplement = new javax.swing.JCheckBox();

	/* family */
	JCheckBox HeartF = new javax.swing.JCheckBox("Heart Trouble");
	JCheckBox HeadachesF = new javax.swing.JCheckBox("Chronic Headaches");
	JCheckBox HighBloodF = new javax.swing.JCheckBox("High Blood Pressure");
	JCheckBox KidneyF = new javax.swing.JCheckBox("Kidney Trouble");
	JCheckBox TuberculosisF = new javax.swing.JCheckBox("Tuberculosis");
	JCheckBox NervousF = new javax.swing.JCheckBox("Nervous Breakdown");
	JCheckBox OtherF = new javax.swing.JCheckBox("Other (what kind)");
	JCheckBox SeizuresF = new javax.swing.JCheckBox("Seizures");
	JCheckBox DiabetesF = new javax.swing.JCheckBox("Diabetes");
	JCheckBox CancerF = new javax.swing.JCheckBox("Cancer");

	/**
	 * Left empty, so checkbox colours follow only mouse clicks through mouseClicked; a box toggled
	 * from the keyboard keeps its old colour.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
	}

	/**
	 * Invoked when the mouse enters a component.
	 */
	public void mouseEntered(MouseEvent event)
	{
	}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent event)
	{
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent event)
	{
//do nothing for now.

	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent event)
	{

		// Each CalDate field opens the calendar on the press itself, so a single press is enough
		// for them.
		int clicks = event.getClickCount();
		System.out.println("click count = " + clicks);
		Object obj = event.getSource();

		// Every press has a click count of at least 1, so this branch is entered on any press.
		if (clicks >= 1)
		{
			// Identity tests, so only these exact field objects match; the source can match at
			// most one of them.
			if (obj == CalDate1) showDate(CalDate1);
			if (obj == CalDate2) showDate(CalDate2);
			if (obj == CalDate3) showDate(CalDate3);
			if (obj == CalDate4) showDate(CalDate4);
			if (obj == CalDate5) showDate(CalDate5);
			if (obj == CalDate6) showDate(CalDate6);
			if (obj == CalDate7) showDate(CalDate7);
			if (obj == CalDate8) showDate(CalDate8);
			if (obj == CalDate9) showDate(CalDate9);
			if (obj == CalDate10) showDate(CalDate10);
			if (obj == CalDate11) showDate(CalDate11);
			if (obj == CalDate12) showDate(CalDate12);
			if (obj == CalDate13) showDate(CalDate13);
			if (obj == CalDate14) showDate(CalDate14);
			if (obj == CalDate15) showDate(CalDate15);
			if (obj == CalDate16) showDate(CalDate16);
			if (obj == CalDate17) showDate(CalDate17);
			if (obj == CalDate18) showDate(CalDate18);
			if (obj == CalDate19) showDate(CalDate19);
			if (obj == CalDate20) showDate(CalDate20);

			if (obj == CalDate21) showDate(CalDate21);
			// Reset even when the press came from a component that is not a date field.
			tableClick = 0;
		}

	}

	public void mouseDragged(MouseEvent event)
	{
	}

	/**
	 * Invoked when the mouse button has been clicked (pressed
	 * and released) on a component.
	 */
	public void mouseClicked(MouseEvent event)
	{

		// Unlike the CalDate fields, these date fields need a double click, so a single click can
		// still place the caret.
		int clicks = event.getClickCount();
		System.out.println("click count = " + clicks);
		Object obj = event.getSource();

		if (clicks > 1)
		{
			if (obj == IHPDateField) showDate(IHPDateField);
			if (obj == BseTseField) showDate(BseTseField);
			if (obj == effectiveDateField) showDate(effectiveDateField);
		}

		// The listener on LogField is added only after popupLog has been built, so popupLog is not
		// null when this runs.
		if (event.getSource() == LogField)
		{
			System.out.println("this: " + toString());
			System.out.println("Clicked in Logfield" + event.getX() + "," + event.getY());
			popupLog.show(LogField, event.getX(), event.getY());
		}
		if (event.getSource() == StudentName)
		{
			greyPopup();
		}

		// selected checkboxes are shown in butter, unselected in black
		if (event.getSource() == HeartF)
		{
			// The same select test and two colours repeat for every checkbox below, family,
			// symptom, allergy and diet alike.
			if (HeartF.isSelected()) HeartF.setForeground(butter);
			else HeartF.setForeground(black);
		}

		if (event.getSource() == HeadachesF)
		{
			if (HeadachesF.isSelected()) HeadachesF.setForeground(butter);
			else HeadachesF.setForeground(black);
		}

		if (event.getSource() == HighBloodF)
		{
			if (HighBloodF.isSelected()) HighBloodF.setForeground(butter);
			else HighBloodF.setForeground(black);
		}

		if (event.getSource() == KidneyF)
		{
			if (KidneyF.isSelected()) KidneyF.setForeground(butter);
			else KidneyF.setForeground(black);
		}

		if (event.getSource() == TuberculosisF)
		{
			if (TuberculosisF.isSelected()) TuberculosisF.setForeground(butter);
			else TuberculosisF.setForeground(black);
		}

		if (event.getSource() == NervousF)
		{
			if (NervousF.isSelected()) NervousF.setForeground(butter);
			else NervousF.setForeground(black);
		}

		if (event.getSource() == OtherF)
		{
			if (OtherF.isSelected()) OtherF.setForeground(butter);
			else OtherF.setForeground(black);
		}

		if (event.getSource() == SeizuresF)
		{
			if (SeizuresF.isSelected()) SeizuresF.setForeground(butter);
			else SeizuresF.setForeground(black);
		}

		if (event.getSource() == DiabetesF)
		{
			if (DiabetesF.isSelected()) DiabetesF.setForeground(butter);
			else DiabetesF.setForeground(black);
		}

		if (event.getSource() == CancerF)
		{
			if (CancerF.isSelected()) CancerF.setForeground(butter);
			else CancerF.setForeground(black);
		}

		if (event.getSource() == AsthmaF)
		{
			if (AsthmaF.isSelected()) AsthmaF.setForeground(butter);
			else AsthmaF.setForeground(black);
		}

		if (event.getSource() == AllergiesF)
		{
			if (AllergiesF.isSelected()) AllergiesF.setForeground(butter);
			else AllergiesF.setForeground(black);
		}

		if (event.getSource() == SickleCellF)
		{
			if (SickleCellF.isSelected()) SickleCellF.setForeground(butter);
			else SickleCellF.setForeground(black);
		}

		if (event.getSource() == DrugF)
		{
			if (DrugF.isSelected()) DrugF.setForeground(butter);
			else DrugF.setForeground(black);
		}

		if (event.getSource() == HeartDisease)
		{
			if (HeartDisease.isSelected()) HeartDisease.setForeground(butter);
			else HeartDisease.setForeground(black);
		}

		if (event.getSource() == Dental)
		{
			if (Dental.isSelected()) Dental.setForeground(butter);
			else Dental.setForeground(black);
		}

		if (event.getSource() == BoneDisease)
		{
			if (BoneDisease.isSelected()) BoneDisease.setForeground(butter);
			else BoneDisease.setForeground(black);
		}

		if (event.getSource() == HayFever)
		{
			if (HayFever.isSelected()) HayFever.setForeground(butter);
			else HayFever.setForeground(black);
		}

		if (event.getSource() == Clumsiness)
		{
			if (Clumsiness.isSelected()) Clumsiness.setForeground(butter);
			else Clumsiness.setForeground(black);
		}

		if (event.getSource() == TiresEasily)
		{
			if (TiresEasily.isSelected()) TiresEasily.setForeground(butter);
			else TiresEasily.setForeground(black);
		}

		if (event.getSource() == FreqUrination)
		{
			if (FreqUrination.isSelected()) FreqUrination.setForeground(butter);
			else FreqUrination.setForeground(black);
		}

		if (event.getSource() == Skin)
		{
			if (Skin.isSelected()) Skin.setForeground(butter);
			else Skin.setForeground(black);
		}

		if (event.getSource() == Asthma)
		{
			if (Asthma.isSelected()) Asthma.setForeground(butter);
			else Asthma.setForeground(black);
		}

		if (event.getSource() == ColorBlind)
		{
			if (ColorBlind.isSelected()) ColorBlind.setForeground(butter);
			else ColorBlind.setForeground(black);
		}

		if (event.getSource() == Seizures)
		{
			if (Seizures.isSelected()) Seizures.setForeground(butter);
			else Seizures.setForeground(black);
		}

		if (event.getSource() == Tuberculosis)
		{
			if (Tuberculosis.isSelected()) Tuberculosis.setForeground(butter);
			else Tuberculosis.setForeground(black);
		}

		if (event.getSource() == Diabetes)
		{
			if (Diabetes.isSelected()) Diabetes.setForeground(butter);
			else Diabetes.setForeground(black);
		}

		if (event.getSource() == Hemophilia)
		{
			if (Hemophilia.isSelected()) Hemophilia.setForeground(butter);
			else Hemophilia.setForeground(black);
		}

		if (event.getSource() == RheumaticFever)
		{
			if (RheumaticFever.isSelected()) RheumaticFever.setForeground(butter);
			else RheumaticFever.setForeground(black);
		}

		if (event.getSource() == VisionProb)
		{
			if (VisionProb.isSelected()) VisionProb.setForeground(butter);
			else VisionProb.setForeground(black);
		}

		if (event.getSource() == FreqHead)
		{
			if (FreqHead.isSelected()) FreqHead.setForeground(butter);
			else FreqHead.setForeground(black);
		}

		if (event.getSource() == PoorAppetite)
		{
			if (PoorAppetite.isSelected()) PoorAppetite.setForeground(butter);
			else PoorAppetite.setForeground(black);
		}

		if (event.getSource() == Other)
		{
			if (Other.isSelected()) Other.setForeground(butter);
			else Other.setForeground(black);
		}

		if (event.getSource() == Pneumonia)
		{
			if (Pneumonia.isSelected()) Pneumonia.setForeground(butter);
			else Pneumonia.setForeground(black);
		}

		if (event.getSource() == FreqNose)
		{
			if (FreqNose.isSelected()) FreqNose.setForeground(butter);
			else FreqNose.setForeground(black);
		}

		if (event.getSource() == Tonsillitis)
		{
			if (Tonsillitis.isSelected()) Tonsillitis.setForeground(butter);
			else Tonsillitis.setForeground(black);
		}

		if (event.getSource() == Breathing)
		{
			if (Breathing.isSelected()) Breathing.setForeground(butter);
			else Breathing.setForeground(black);
		}

		if (event.getSource() == Eczema)
		{
			if (Eczema.isSelected()) Eczema.setForeground(butter);
			else Eczema.setForeground(black);
		}

		if (event.getSource() == Convulsions)
		{
			if (Convulsions.isSelected()) Convulsions.setForeground(butter);
			else Convulsions.setForeground(black);
		}

		if (event.getSource() == FreqThroat)
		{
			if (FreqThroat.isSelected()) FreqThroat.setForeground(butter);
			else FreqThroat.setForeground(black);
		}

		if (event.getSource() == Fainting)
		{
			if (Fainting.isSelected()) Fainting.setForeground(butter);
			else Fainting.setForeground(black);
		}

		if (event.getSource() == MouthBreather)
		{
			if (MouthBreather.isSelected()) MouthBreather.setForeground(butter);
			else MouthBreather.setForeground(black);
		}

		if (event.getSource() == FreqColds)
		{
			if (FreqColds.isSelected()) FreqColds.setForeground(butter);
			else FreqColds.setForeground(black);
		}

		if (event.getSource() == TubesInEars)
		{
			if (TubesInEars.isSelected()) TubesInEars.setForeground(butter);
			else TubesInEars.setForeground(black);
		}

		if (event.getSource() == FreqEar)
		{
			if (FreqEar.isSelected()) FreqEar.setForeground(butter);
			else FreqEar.setForeground(black);
		}

		if (event.getSource() == HearingProb)
		{
			if (HearingProb.isSelected()) HearingProb.setForeground(butter);
			else HearingProb.setForeground(black);
		}

		if (event.getSource() == AsthmaMild3)
		{
			if (AsthmaMild3.isSelected()) AsthmaMild3.setForeground(butter);
			else AsthmaMild3.setForeground(black);
		}

		if (event.getSource() == AsthmaModerate3)
		{
			if (AsthmaModerate3.isSelected()) AsthmaModerate3.setForeground(butter);
			else AsthmaModerate3.setForeground(black);
		}

		if (event.getSource() == AsthmaSevere3)
		{
			if (AsthmaSevere3.isSelected()) AsthmaSevere3.setForeground(butter);
			else AsthmaSevere3.setForeground(black);
		}

		if (event.getSource() == AsthmaMed3)
		{
			if (AsthmaMed3.isSelected()) AsthmaMed3.setForeground(butter);
			else AsthmaMed3.setForeground(black);
		}

		/*
		* Allergies checkboxes
		*/
		if (event.getSource() == Insects)
		{
			if (Insects.isSelected()) Insects.setForeground(butter);
			else Insects.setForeground(black);
		}

		if (event.getSource() == Drugs)
		{
			if (Drugs.isSelected()) Drugs.setForeground(butter);
			else Drugs.setForeground(black);
		}

		if (event.getSource() == Foods)
		{
			if (Foods.isSelected()) Foods.setForeground(butter);
			else Foods.setForeground(black);
		}

		if (event.getSource() == Plants)
		{
			if (Plants.isSelected()) Plants.setForeground(butter);
			else Plants.setForeground(black);
		}

		if (event.getSource() == Animals)
		{
			if (Animals.isSelected()) Animals.setForeground(butter);
			else Animals.setForeground(black);
		}

		if (event.getSource() == MedicationAllergic)
		{
			if (MedicationAllergic.isSelected()) MedicationAllergic.setForeground(butter);
			else MedicationAllergic.setForeground(black);
		}

		if (event.getSource() == Treatment)
		{
			if (Treatment.isSelected()) Treatment.setForeground(butter);
			else Treatment.setForeground(black);
		}

		/*
		* Diet
		*/

		if (event.getSource() == Blended)
		{
			if (Blended.isSelected()) Blended.setForeground(butter);
			else Blended.setForeground(black);
		}

		if (event.getSource() == Soft)
		{
			if (Soft.isSelected()) Soft.setForeground(butter);
			else Soft.setForeground(black);
		}

		if (event.getSource() == LowSalt)
		{
			if (LowSalt.isSelected()) LowSalt.setForeground(butter);
			else LowSalt.setForeground(black);
		}

		if (event.getSource() == LowFat)
		{
			if (LowFat.isSelected()) LowFat.setForeground(butter);
			else LowFat.setForeground(black);
		}

		if (event.getSource() == Liquid)
		{
			if (Liquid.isSelected()) Liquid.setForeground(butter);
			else Liquid.setForeground(black);
		}

		if (event.getSource() == Supplement)
		{
			if (Supplement.isSelected()) Supplement.setForeground(butter);
			else Supplement.setForeground(black);
		}

		// Mouse clicks on the tab strip itself reach here; switching tabs from the keyboard does
		// not.
		if (event.getSource() == jTabbedPane1)
		{
			// Holds the selected tab's index, not a count of tabs.
			int tabCount = jTabbedPane1.getSelectedIndex();

			// Tab index 10 is guarded by a login; once logLogin is true, later clicks on it go
			// straight through.
			if (tabCount == 10 && !logLogin)
			{

				// Reads sd.password as soon as the constructor returns, so the dialog must have
				// closed and set the field by then.
				StuDialog sd = new StuDialog(true);
				String userID = sd.password;
				// A null or blank entry does nothing and leaves logLogin false, so the next click
				// on the tab prompts again.
				if(userID != null && !userID.equals(""))
				{
					// Trimming and upper-casing make the check ignore surrounding spaces and
					// letter case.
					userID = userID.trim();
					userID = userID.toUpperCase();
					if(userID.equals("ESRUN"))
					{
						logLogin = true;
						// popupSetup() must run before popupLog gets its listener below, because
						// popupLog is null until then.
						popupSetup();
						LogSetup();
						// Taken after LogSetup() so the snapshot holds the state in place once the
						// log is set up.
						beforeRec = getAllValues();
						popupLog.addMouseListener(this);
						// Added only here, so a click in LogField shows the popup only after a
						// successful login.
						LogField.addMouseListener(this);
					}
				}
			}
		}
	}

	/**
	 * Shows a calendar popup for the given field and writes the chosen date back formatted.
	 */
	public void showDate(JTextField datetxt)
	{
		// getText() on a JTextField returns text rather than null, so this check only guards the
		// trim.
		String curDateStr = datetxt.getText();
		if (curDateStr != null) curDateStr = curDateStr.trim();
		String newDateStr = "";
		try
		{
			// A failure here shows an error dialog and leaves newDateStr as "", and the method
			// carries on with that.
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e)
		{
			String message = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Keeps FormatDate from ever receiving null when the calendar returned no date.
		if (newDateStr == null) newDateStr = "";
		String formDateStr = "";
		try
		{
			// If this fails, formDateStr stays "" after the error dialog.
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e)
		{
			String message = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		// The field is always overwritten with makeDate's result, even when both steps above
		// failed.
		datetxt.setText(finDateStr);
	}

	/**
	 * Padding spaces are part of the string, so the school name sits apart from the fixed text
	 * around it in the title bar.
	 */
	private void makeTitle(String school)
	{
		//--sets the window title with the school name
		this.setTitle("Health System                       " + school + "                      test v08.30.05.1 XYZ");
	}

}
