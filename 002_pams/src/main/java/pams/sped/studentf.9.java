package pams.sped;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Observer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import pams.misc.Translate;
import pams.misc.seFrameLoader;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer
{
	/** Some general variables **/

	private String state;
	
	/** The loader for a box **/
	private seFrameLoader boxLoader;
	
	/** List models for lists **/
	private DefaultListModel lstmdlOtherRequestReasons;
	private DefaultListModel lstmdlEntitlements;
	private DefaultListModel lstmdlExtensionReason;
	private DefaultListModel lstmdlSecondaryExceptions;
	private DefaultListModel lstmdlMedicalImpairments;
	private DefaultListModel lstmdlIEParticipants;
	private DefaultListModel lstmdlIEPServices;
	private DefaultListModel lstmdlTesting;
	private DefaultListModel lstmdlIEPParticipants;
	private DefaultListModel lstmdlSEExitStatus;
	private DefaultListModel lstmdlESYPEligibility;
	private DefaultListModel lstmdlESYPAddSettings;

	/** Items from the Manual file for transcoding student data for this state **/
	private String[][] race;
	private String[][] language;
	private String[][] relation;
	private String[][] grade; 
	private String[][] manuals;
	private String defLang = null;

	/** Box items for this state **/
	private String[] raceChoice;
	private String[] homeLangChoice;
	private String[] entryCodes;
	private String[] leaveCodes;
	private String[] releaseCodes;
	private String[] schoolJurisChoice;
	private String[] resParishChoice;
	private String[] parTitleChoice;
	private String[] parRelChoice;
	private String[] parParishChoice;
	
	/** Transcode JComboBox and some essential GUI components **/
	private JComboBox jcmbbxTranscode;
	private JList jlstOtherRequestReasons;
	private JList jlstEntitlements;
	private JList jlstExtensionReason;
	private JList jlstSecondaryExceptions;
	private JList jlstMedicalImpairments;
	private JList jlstIEParticipants;
	private JList jlstTesting;
	private JList jlstIEPServices;
	private JList jlstIEPParticipants;
	private JList jlstSEExitStatus;
	private JList jlstESYPEligibility;
	private JList jlstESYPAddSettings;
	
	/** Booleans that determine the type of event **/
	private boolean changeTransactCode = false;
	
	private void loadboxes() 
	{
		String filename = "spedManual.txt";
		
		boxLoader = new seFrameLoader(filename);
		Translate itemCounter = new Translate(filename);
		int listlen = itemCounter.getTableSize("jcmbbxRace");
		raceChoice = new String[listlen];
		raceChoice = boxLoader.loadArray("jcmbbxRace",listlen);
		
		listlen = itemCounter.getTableSize("homelanguage");
		homeLangChoice = new String[listlen];
		homeLangChoice = boxLoader.loadArray("homelanguage",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxSchoolJurisdiction");
		schoolJurisChoice = new String[listlen];
		schoolJurisChoice = boxLoader.loadArray("jcmbbxSchoolJurisdiction",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxResidenceParish");
		resParishChoice = new String[listlen];
		resParishChoice = boxLoader.loadArray("jcmbbxResidenceParish",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxParentTitle");
		parTitleChoice = new String[listlen];
		parTitleChoice = boxLoader.loadArray("jcmbbxParentTitle",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxParentRelation");
		parRelChoice = new String[listlen];
		parRelChoice = boxLoader.loadArray("jcmbbxParentRelation",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxResidenceParish");
		parParishChoice = new String[listlen];
		parParishChoice = boxLoader.loadArray("jcmbbxResidenceParish",listlen);

		boxLoader.loadList(jlstOtherRequestReasons, lstmdlOtherRequestReasons, "requestreason");
		boxLoader.loadList(jlstEntitlements, lstmdlEntitlements, "entitlements");
		boxLoader.loadList(jlstExtensionReason, lstmdlExtensionReason, "extensionreason");
		boxLoader.loadList(jlstSecondaryExceptions, lstmdlSecondaryExceptions, "exception");
		boxLoader.loadList(jlstMedicalImpairments, lstmdlMedicalImpairments, "medicalimpairments");
		boxLoader.loadList(jlstIEParticipants, lstmdlIEParticipants, "ieparticipants");
		boxLoader.loadList(jlstIEPServices, lstmdlIEPServices, "iepservices");
		boxLoader.loadList(jlstTesting, lstmdlTesting, "sped_testing");
		boxLoader.loadList(jlstIEPParticipants, lstmdlIEPParticipants, "iepplaceparticipants");
		boxLoader.loadList(jlstSEExitStatus, lstmdlSEExitStatus, "seexitstatus");
		boxLoader.loadList(jlstESYPEligibility, lstmdlESYPEligibility, "esypeligibility");
		boxLoader.loadList(jlstESYPAddSettings, lstmdlESYPAddSettings, "esypsetting");
	}
	
	private void translateCodes() 
	{
		String masterfile = "Manual.txt";
		String filename = "Manual.txt";
		
		Translate transLoad = new Translate(masterfile);
		
		int size = transLoad.getTableSize("stateID");
		manuals = new String[size][2];
		manuals = transLoad.getArray("stateID");
		for (int i = 0; i < size; i++) {
			String stateCode = manuals[i][0];
			if (stateCode != null)
				stateCode = stateCode.trim();
			if (stateCode != null && stateCode.equals(state)) {
				filename = manuals[i][1];
				filename = filename.trim();
				filename = filename.toUpperCase();
			}
		}
		
		boxLoader = new seFrameLoader(masterfile,filename);
		Translate itemCounter2 = new Translate(masterfile,filename);
		
		int listlen = itemCounter2.getTableSize("leave_codes_sped");
		leaveCodes = new String[listlen];
		leaveCodes = boxLoader.loadArray("leave_codes_sped",listlen);

		listlen = itemCounter2.getTableSize("entry_codes_sped");
		entryCodes = new String[listlen];
		entryCodes = boxLoader.loadArray("entry_codes_sped",listlen);

		listlen = itemCounter2.getTableSize("Release_Leave_Codes");
		releaseCodes = new String[listlen];
		releaseCodes = boxLoader.loadArray("Release_Leave_Codes",listlen);

		race = new String[transLoad.getTableSize("TransRace")][2]; 
		race = transLoad.getArray("TransRace");
		language = new String[transLoad.getTableSize("TransLang")][2];
		language = transLoad.getArray("TransLang");

		listlen = itemCounter2.getTableSize("DefLang");
		if (listlen > 0) {
			String[] defLangArray = new String[listlen];
			defLangArray = boxLoader.loadArray("DefLang",listlen);
			defLang = defLangArray[0];
		}
		relation = new String[transLoad.getTableSize("TransRelation")][2];
		relation = transLoad.getArray("TransRelation");
		grade = new String[transLoad.getTableSize("TransGrade")][2];
		grade = transLoad.getArray("TransGrade");
	}
	
	/** Registers this frame as item listener on the transcode combo box. **/
	private void additemlisteners()
	{
		jcmbbxTranscode.addItemListener(this);
	}
	
	/** A method offered by the ItemListener. **/
	@Override
	public void itemStateChanged(ItemEvent ie)
	{
		int one = ie.getStateChange();
		
		if ((one == ItemEvent.SELECTED) && (ie.getSource() == jcmbbxTranscode))
		{
			changeTransactCode = true;
		}
	}

	/** Removes this frame as item listener from the transcode combo box. **/
	private void removeitemlisteners()
	{
		jcmbbxTranscode.removeItemListener(this);
	}

}
