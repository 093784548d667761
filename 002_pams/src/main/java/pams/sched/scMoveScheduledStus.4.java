package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.showDialog;

public class scMoveScheduledStus extends JFrame implements Runnable {
  private PCLDataLink	dlink;
  private boolean		mymoveSchedsB;
  private boolean gpF1RB;
  private boolean gpF2RB;
  private boolean gpF3RB;
  private boolean gpF4RB;
  private boolean gpT1RB;
  private boolean gpT2RB;
  private boolean gpT3RB;
  private boolean gpT4RB;
  private boolean    mymoveStusB;
  private ResultSet  forHolderSaveRS;
  private String     holderSecS;
  private ResultSet  scheduledRS;        // result set of scheduled students/sections
  private String     fromSecS;
  private String     toSecS;
  private String     fromTeaS;
  private String     toTeaS;
  private String     fromCrsS;
  private String     schoolDistrictS;
  private String     schoolNumberS;
  private String     schoolYearS;
  private showDialog myDialog;
  private Vector     fromStusV;
  private Vector     selFromStusV;
  
  /**
     * method to perform the move or copy of the scheduled students from one section to another,
     * then refresh the section tables on the screen
    */
  private void performMoveCopy()
  {
	 // local copies of the move settings; the fields are reset at the end of this method
	  boolean movingSchedsB = mymoveSchedsB;
	  boolean gpFrom1RBool = gpF1RB;
	  boolean gpFrom2RBool = gpF2RB;
	  boolean gpFrom3RBool = gpF3RB;
	  boolean gpFrom4RBool = gpF4RB;
	  boolean gpTo1RBool   = gpT1RB;
	  boolean gpTo2RBool   = gpT2RB;
	  boolean gpTo3RBool   = gpT3RB;
	  boolean gpTo4RBool   = gpT4RB;
	  boolean movingStusBool = mymoveStusB;
	  try {
		 if (scheduledRS == null || scheduledRS.first() == false ) {
    	    myDialog = new showDialog(this.getContentPane(),
    				"Scheduled students are no longer available in memory" +
    				"\nNo move or copy can be performed", true);
    	    return;
	     }
    // otherwise, begin display and selection of students (if allowed) and/or continue with proper moving		 	     
	    boolean hasStusB = checkForSchedStus(gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, this.getContentPane(), fromSecS, true, true);
	    ResultSet mtmpRS = scheduledRS;  // restored after moving to the holder section
		boolean createdOkB = false;
		if (hasStusB) {
		   showStudentSelectDialog();
		   if (fromStusV != null && fromStusV.size() == 1 ) {			   
			   String testclosedS = fromStusV.elementAt(0).toString();
			   if (testclosedS == null) testclosedS = "";
			   testclosedS = testclosedS.trim();
			   if (testclosedS.equals("CLOSED")) {
				   myDialog = new showDialog(this.getContentPane(), 
						  "No schedules were changed.", true);
				   fromStusV = new Vector(1,1);  // reset
				   return;
			   }   
		   }
		   if (movingStusBool) {
			  moveSchedsToHolder(gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool);
		      scheduledRS = mtmpRS;
		      mtmpRS = null; 
	       }
	       // create the schedules in the target section
	       createdOkB = createNewSectionSchedules(scheduledRS, gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool, false);
		}

	   // delete the originating schedule records once the new ones were created
	   if ( (movingSchedsB || fromSecS.equals(holderSecS)) && createdOkB) {       
	    String delS = "delete from schedprd where scyear = '" + schoolYearS + "' " +
		        "and scdistrict = '" + schoolDistrictS + "' and scschool = '" + schoolNumberS + "' " +
		        "and scsec = '" + fromSecS + "' ";
	    String inssem1S = "";
	    String inssem2S = "";
	    String inssem3S = "";
	    String inssem4S = "";	   
	    try {
    	     Vector changeGpsV = new Vector(1,1);
	         if (gpFrom1RBool) { inssem1S = "1"; changeGpsV.addElement("1"); }
	         if (gpFrom2RBool) { inssem2S = "2"; changeGpsV.addElement("2"); }
	         if (gpFrom3RBool) { inssem3S = "3"; changeGpsV.addElement("3"); }
	         if (gpFrom4RBool) { inssem4S = "4"; changeGpsV.addElement("4"); }
	         String sidnosInListS = "";
	         try {
			    for (int sI=0; sI < selFromStusV.size(); sI++) {
		           String tsidnoS = selFromStusV.elementAt(sI).toString();
		           if (tsidnoS == null) tsidnoS = "";
		           tsidnoS = tsidnoS.trim();
		           if (!tsidnoS.equals("")) {
		    	     if (sidnosInListS.equals("")) {
						sidnosInListS = "'" + tsidnoS + "'"; }
	    	         else { sidnosInListS = sidnosInListS + "," + "'" + tsidnoS + "'"; }
			   	  }
			    }
		     }
		     catch(Exception getdelsids) { getdelsids.printStackTrace(); }
		     if (!sidnosInListS.equals("")) {
		    	delS = delS + " and scsidno in (" + sidnosInListS + ") ";		      
		     }
		     if (!fromSecS.equals(holderSecS)) {
		       try { copyToScheduleChangeBySection(schoolYearS, schoolDistrictS, 
						schoolNumberS, fromSecS, changeGpsV); }
		       catch(Exception writesched) { writesched.printStackTrace(); }	     
	         }
	         try {
			    System.out.println("in 'performMoveCopy()', about to delete schedule records " +
					  "for originating section");
			    if (inssem1S.equals("1")) {
	   	           String delsemS = delS + " and scgrdprd='1' ";			   
			  	   int numdel1I = dlink.executeUpdate(delsemS, false);
			   	   updateresocnts(fromSecS, "1", -numdel1I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem2S.equals("2")) {
				  String delsemS = delS + " and scgrdprd='2' ";			   
				  int numdel2I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "2", -numdel2I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem3S.equals("3")) {
				  String delsemS = delS + " and scgrdprd='3' ";			   
				  int numdel3I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "3", -numdel3I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem4S.equals("4")) {
	  		      String delsemS = delS + " and scgrdprd='4' ";			   
				  int numdel4I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "4", -numdel4I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
		   }
		   catch(SQLException delorigEx) { 
			  System.out.println("in 'performMoveCopy()', exception delorigEx is:  " + delorigEx);
			  myDialog = new showDialog(this.getContentPane(),
					   "Unable to delete schedule records for section:  " + fromSecS, true); 
		   }
	 }
	 catch (Exception deleteFromEx) { 
		System.out.println("in 'performMoveCopy()', exception deleteFromEx is:  " + deleteFromEx);
		myDialog = new showDialog(this.getContentPane(),
  			   "DEL - Unable to delete schedule records for section:  " + fromSecS, true); 
	 }  
	if (fromSecS.equals(holderSecS)) {
	  createdOkB = createNewSectionSchedules(forHolderSaveRS, gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
			gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool, true);	
	}	
	}
   }
   catch(Exception performMoveEx) {
      System.out.println("in 'performMoveCopy', exception performMoveEx is:  " + performMoveEx);
   }
   try {
    // retrieve the section records to refresh the tables on the screen
    ResultSet resoRS = getResoRecs();
    if (resoRS != null) {
      Vector resoV = new Vector(1,1);
      resoV = createResoVector(resoRS);
	  if (resoV != null) {
	     try {
	      if (resoV.size() > 0 ) {
	        createFromScreensTable(resoV);
	        createToScreensTable(resoV);
	     }
	   }
	   catch(Exception displayreso) {
		  System.out.println("exception 'displayreso' is:  " + displayreso.toString());
		  System.out.println("was trying to refresh the master schedule records on the screen");
	   }
	}
  }
  try { resoRS.close(); }
  catch(Exception cloRSEx) { }
  resoRS = null;	
  forHolderSaveRS = null;
  mymoveSchedsB = false;
  gpF1RB = false;
  gpF2RB = false;
  gpF3RB = false;
  gpF4RB = false;
  gpT1RB = false;
  gpT2RB = false;
  gpT3RB = false;
  gpT4RB = false;
  mymoveStusB = false;
  fromSecS = "";
  toSecS = "";
  fromTeaS = "";
  toTeaS = "";
  fromCrsS = "";
 }
 catch(Exception refreshreso) { refreshreso.printStackTrace();
   System.out.println("in method 'performMoveCopy', exception 'refreshreso' is:  " + refreshreso.toString());
 }
}

}
