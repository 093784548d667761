package pams.empsub;
import java.awt.event.FocusListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.EmpsubDB.EmpsubDB;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.PAMSComboBox;
import pams.misc.empsDB;

/**
 * This is the employee data frame. It listens to the shared EmpsubDB and to its own table, column,
 * selection and focus events.
 */
public class EmpSub extends JFrame
	implements FocusListener, EmpsubDBListener, TableModelListener,
	TableColumnModelListener, ListSelectionListener
{
    /**
     * These hold the raw codes last read from the record (eschar8 and esempcode), separate from
     * the descriptive combo text.
     */
    JTextField
    	objfunctT = new JTextField(),
    	empcodeT = new JTextField();
    
    /**
     * These hold the combo choices as "code description" strings. The lookups in DBChange rely on
     * that format.
     */
    Vector
    	emptypesV = new Vector(1,1),
    	objfunctV = new Vector(1,1);
    
    private JTextField DistrictT;
    private JTextField SchoolT;
    private JTextField SSNT;
    private JTextField StaffIDT;
    private PAMSComboBox EmpCodeC;
    private PAMSComboBox EthnicC;
    private PAMSComboBox SexC;
    private PAMSComboBox InterviewRequestC;
    private PAMSComboBox InterviewGrantedC;
    private PAMSComboBox MaritalC;
    private PAMSComboBox EdLevelC;
    private static empsDB empsdb = null;
    private PAMSComboBox personalEmpClassC = null;
    private PAMSComboBox personalEmpObjFunctClassC = null;
    String oldStaffIDS = "";
    PAMSComboBox MilStatC = new PAMSComboBox();
    PAMSComboBox LeaveCodeC = new PAMSComboBox();
    PAMSComboBox LeaveReasonC = new PAMSComboBox();
    PAMSComboBox StaffValDocC = new PAMSComboBox();
    /**
     * These hold the values from the last save. DBChange re-applies them once, when savingB is
     * set.
     */
    String mySSNSforUpdate = "";
    String mySTAFFIDforUpdate = "";
    String myDISTforUpdate = "";
    String myYEARforUpdate = "";
    String mySCHOOLforUpdate = "";
    String myETHNICforUpdate = "";
    String myGENDERforUpdate = "";
    String myEMPCODEforUpdate = "";
    String myVALIDforUpdate = "";
    String myHIEDLEVforUpdate = "";
    String myMILSTATforUpdate = "";
    String myMARITALforUpdate = "";
    String myINTREQUESTforUpdate = "";
    String myINTGRANTEDforUpdate = "";
    String myLEAVECODEforUpdate = "";
    String myLEAVEREASONforUpdate = "";
    /**
     * Set when a save starts, so the next DBChange restores the saved values over the reloaded
     * record.
     */
    boolean savingB = false;
    JTextField yearT = new JTextField(4);


	// EmpsubDBListener method: refreshes the combos and fields from the current record
	// and re-applies the values kept from the last save
	@Override
	public void DBChange(EmpsubDB db) {
		// Only the shared static empsdb drives this frame. A change event from any other EmpsubDB
		// instance is ignored, so the fields never show another database's record.
		if( db != empsdb ) {
			System.out.println();
			System.out.println("INSIDE EmpSub method DBChange, returning b/c db != empsdb");
			return;
		}
    
        repaint();
        
    	////////////////////////////
    	// REPAINT THE EMPTYPE combo
    	try {
    		personalEmpClassC.repaint();
        	personalEmpClassC.revalidate();
    	} catch (Exception refclassex) {
    		System.out.println("in method 'DBChange', exception refclassex is:  " + refclassex);
    	}
    	
    	////////////////////////////////
    	// REPAINT THE OBJECT FUNCT combo
    	try {
    		personalEmpObjFunctClassC.repaint();
        	personalEmpObjFunctClassC.revalidate();
    	} catch (Exception refobjfunctclassex) {
    		System.out.println("in method 'DBChange', exception refobjfunctclassex is:  " + refobjfunctclassex);
    	}

    	////////////////////////////
    	// REPAINT THE EMPCODE combo
    	try {
    		EmpCodeC.repaint();
        	EmpCodeC.revalidate();
    	} catch (Exception refempclassex) {
    		System.out.println("in method 'DBChange', exception refempclassex is:  " + refempclassex);
    	}
    	
    	// This is cleared before the record is read. If there is no result set, or loading throws,
    	// oldStaffIDS stays "" unless the save restore below sets it.
    	oldStaffIDS = "";
    	try {
        	if( empsdb.rs != null )
        	{
	    	    /////////////////////////////////////
	    	    // set the object funct
	    	    String myobjfunctS = "";
	    	    // If reading the column fails, the value stays "", so the field and combo are
	    	    // blanked rather than left stale.
	    	    try {
	    	    	myobjfunctS = empsdb.getString("eschar8");
	    	    } catch (Exception getobjfunctfromrs) {
	    	    	System.out.println("in 'DBChange' in EmpSub.java, exception getobjfunctfromrs is:  " + getobjfunctfromrs);
	    	    }
	    	    if (myobjfunctS == null)
	    	    	myobjfunctS = "";
	    	    myobjfunctS = (myobjfunctS).trim();
	    	    objfunctT.setText(myobjfunctS);

	    	    String wholedescobjS = "";
	    	    // Entries in objfunctV are matched by the code before their first space. For
	    	    // example, "1000 Instruction" matches an eschar8 value of "1000". An entry with no
	    	    // space gives an empty code and never matches.
	    	    for( int nxtcdI=0;nxtcdI<objfunctV.size();nxtcdI++ )
	    		{
	    			String tmpcdS = "";
	    			try {
	    				Object tmpobj = null;
	    				tmpobj = objfunctV.elementAt(nxtcdI);
	    				
	    				if (tmpobj == null)
	    					tmpcdS = "";
	    				else
	    					tmpcdS = tmpobj.toString();
	    				if (tmpcdS == null)
	    					tmpcdS = "";    					    					
	    				tmpcdS = tmpcdS.trim();
	    				if (!(tmpcdS).equals(""))
	    				{
	    					String mycdS = "";
	    					int spclocI = tmpcdS.indexOf(" ",0);	// find first space
	    					if (spclocI > -1)
	    					{
	    						mycdS = tmpcdS.substring(0, spclocI);
	    						if (mycdS == null)
	    							mycdS = "";
	    						mycdS = (mycdS).trim();
	    					}
	    					if ((!mycdS.equals("")) && (mycdS.equals(myobjfunctS)))
	    					{
	    						wholedescobjS = tmpcdS;
	    						wholedescobjS = (wholedescobjS).trim();
	    						break;
	    					}
	    				}
	    			} catch (Exception getobjdescex) {
	    				System.out.println("exception getobjdescex is:  " + getobjdescex);
	    				System.out.println("tried to find matching objfunct from eschar8 type for type:  " + myobjfunctS);
	    			}
	    	    }

	    	    try {
	    	    	// When no vector entry matches, the raw eschar8 code is placed in the editor,
	    	    	// so an unknown code is still shown rather than dropped.
	    	    	if (!wholedescobjS.equals(""))
	    	    		personalEmpObjFunctClassC.getEditor().setItem(wholedescobjS);
	    	    	else
	    	    		personalEmpObjFunctClassC.getEditor().setItem(myobjfunctS);

	    	    	try {
		    	    	personalEmpObjFunctClassC.repaint();
		            	personalEmpObjFunctClassC.revalidate();
	    	    	} catch (Exception refempcodeex) {
	    	    		System.out.println("in method 'DBChange', exception refempcodeex is:  " + refempcodeex);
	    	    	}
	    	    } catch (Exception setemptypecomobo) {
	    	    	System.out.println("exception setemptypecomobo is:  " + setemptypecomobo);
	    	    	System.out.println("was trying to put following value into personalEmpObjFunctClassC combo:  " + myobjfunctS);
	    	    }

	    	    /////////////////////////////////////
	    	    // set the empcode
	    	    String myemptypecodeS = "";
	    	    try {
	    	    	myemptypecodeS = empsdb.getString("esempcode");
	    	    } catch (Exception getesempcodefromrs) {
	    	    	System.out.println("in 'DBChange' in EmpSub.java, exception getesempcodefromrs is:  " + getesempcodefromrs);
	    	    }
	    	    // A null or blank esempcode defaults to "S". Both empcodeT and the combo then show
	    	    // "S" for records without a code.
	    	    if (myemptypecodeS == null)
	    	    	myemptypecodeS = "S";
	    	    myemptypecodeS = (myemptypecodeS).trim();
	    	    //default to "S"
	    	    if (myemptypecodeS.equals(""))
	    	    	myemptypecodeS = "S";
	    	    empcodeT.setText(myemptypecodeS);

	    	    String wholedescS = "";
	    	    // This uses the same first-space rule as the object-function lookup, applied to
	    	    // emptypesV and the employee code.
	    	    for( int nxtcdI=0;nxtcdI<emptypesV.size();nxtcdI++ )
	    		{
	    			String tmpcdS = "";
	    			try {
	    				Object tmpobj = null;
	    				tmpobj = emptypesV.elementAt(nxtcdI);
	    				
	    				if (tmpobj == null)
	    					tmpcdS = "";
	    				else
	    					tmpcdS = tmpobj.toString();
	    				if (tmpcdS == null)
	    					tmpcdS = "";    					    					
	    				tmpcdS = tmpcdS.trim();
	    				if (!(tmpcdS).equals(""))
	    				{
	    					String mycdS = "";
	    					int spclocI = tmpcdS.indexOf(" ",0);	// find first space
	    					if (spclocI > -1)
	    					{
	    						mycdS = tmpcdS.substring(0, spclocI);
	    						if (mycdS == null)
	    							mycdS = "";
	    						mycdS = (mycdS).trim();
	    					}
	    					if ((!mycdS.equals("")) && (mycdS.equals(myemptypecodeS)))
	    					{
	    						wholedescS = tmpcdS;
	    						wholedescS = (wholedescS).trim();
	    						break;
	    					}
	    				}
	    			} catch (Exception getcddescex) {
	    				System.out.println("exception getcddescex is:  " + getcddescex);
	    				System.out.println("tried to find matching empcode type for type:  " + myemptypecodeS);
	    			}
	    	    }

	    	    try {
	    	    	// The employee code is selected as a combo item, while the object function
	    	    	// above is written into the editable text. A code missing from the list
	    	    	// therefore behaves differently in each combo.
	    	    	if (!wholedescS.equals(""))
	    	    		EmpCodeC.setSelectedItem(wholedescS);
	    	    	else
	    	    		EmpCodeC.setSelectedItem(myemptypecodeS);

	    	    	try {
	    	    	EmpCodeC.repaint();
	            	EmpCodeC.revalidate();
	    	    	} catch (Exception refempcodeex) {
	    	    		System.out.println("in method 'DBChange', exception refempcodeex is:  " + refempcodeex);
	    	    	}
	    	    } catch (Exception setemptypecomobo) {
	    	    	System.out.println("exception setemptypecomobo is:  " + setemptypecomobo);
	    	    	System.out.println("was trying to put following value into EmpCodeC combo:  " + myemptypecodeS);
	    	    }

	    	    // Field values are refreshed before the staff ID is captured. This lets
	    	    // oldStaffIDS hold the value just loaded for the current record.
	    	    updateFieldValues();
	    	    
	    	    oldStaffIDS = StaffIDT.getText();
        	}
    	} catch (Exception e) {
        	System.out.println("Exception is: " + e + " --- in 'DBChange' of program EmpSub");
        	System.out.println("Tried to updateFieldValues");
    	}
        
        // savingB is a one-shot flag. It is cleared before restoring, so only the first DBChange
        // after a save re-applies the kept values, even if a restore step throws.
        if (savingB)
        {
        	savingB = false;
        	try {
        		// Only non-empty saved values overwrite what was just loaded. An empty saved value
        		// leaves the refreshed field as it is.
        		if ((!mySSNSforUpdate.equals(""))&&(mySSNSforUpdate != null))
        			SSNT.setText(mySSNSforUpdate);
        		if ((!mySTAFFIDforUpdate.equals(""))&&(mySTAFFIDforUpdate != null))
        		{
        			StaffIDT.setText(mySTAFFIDforUpdate);
        			// oldStaffIDS follows the restored staff ID, so later comparisons use the
        			// value that was saved rather than the one reloaded.
        			oldStaffIDS = mySTAFFIDforUpdate;
        		}
        		if ((!myDISTforUpdate.equals(""))&&(myDISTforUpdate != null))
        			DistrictT.setText(myDISTforUpdate);
        		if ((!myYEARforUpdate.equals(""))&&(myYEARforUpdate != null))
        			yearT.setText(myYEARforUpdate);
        		if ((!mySCHOOLforUpdate.equals(""))&&(mySCHOOLforUpdate != null))
        			SchoolT.setText(mySCHOOLforUpdate);        			
        		// Combos are set through updateCombosByValue with a label naming the field.
        		if ((!myETHNICforUpdate.equals(""))&&(myETHNICforUpdate != null))
        			updateCombosByValue(EthnicC, "Ethnic", myETHNICforUpdate);
        		if ((!myGENDERforUpdate.equals(""))&&(myGENDERforUpdate != null))
        			updateCombosByValue(SexC, "Gender", myGENDERforUpdate);
        		if ((!myEMPCODEforUpdate.equals(""))&&(myEMPCODEforUpdate != null))
        			updateCombosByValue(EmpCodeC, "Employee Code", myEMPCODEforUpdate);
        		if ((!myVALIDforUpdate.equals(""))&&(myVALIDforUpdate != null))
        			updateCombosByValue(StaffValDocC, "Valid", myVALIDforUpdate);
        		if ((!myHIEDLEVforUpdate.equals(""))&&(myHIEDLEVforUpdate != null))
        			updateCombosByValue(EdLevelC, "Highest Ed Lev", myHIEDLEVforUpdate);
        		if ((!myMILSTATforUpdate.equals(""))&&(myMILSTATforUpdate != null))
        			updateCombosByValue(MilStatC, "Military Status", myMILSTATforUpdate);
        		if ((!myMARITALforUpdate.equals(""))&&(myMARITALforUpdate != null))
        			updateCombosByValue(MaritalC, "Marital Status", myMARITALforUpdate);
        		if ((!myINTREQUESTforUpdate.equals(""))&&(myINTREQUESTforUpdate != null))
        			updateCombosByValue(InterviewRequestC, "Interview Req.", myINTREQUESTforUpdate);
        		if ((!myINTGRANTEDforUpdate.equals(""))&&(myINTGRANTEDforUpdate != null))
        			updateCombosByValue(InterviewGrantedC, "Interview Granted", myINTGRANTEDforUpdate);
        		if ((!myLEAVECODEforUpdate.equals(""))&&(myLEAVECODEforUpdate != null))
        			updateCombosByValue(LeaveCodeC, "Leave Code", myLEAVECODEforUpdate);
        		if ((!myLEAVEREASONforUpdate.equals(""))&&(myLEAVEREASONforUpdate != null))
        			updateCombosByValue(LeaveReasonC, "Leave Reason", myLEAVEREASONforUpdate);
        	} catch (Exception savEx) {
        		System.out.println("Exception savEx is: " + savEx + " - in 'DBChange'");
        		System.out.println("unable to update text fields for a save");        		
        	}
        }        	
	}

}
