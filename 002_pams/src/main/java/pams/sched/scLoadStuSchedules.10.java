package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scLoadStuSchedules extends JFrame
					   		    implements Runnable, Printable {

	private HashMap unschedUndoHM;

	private PCLDataLink dlink;

	private int pageCount;

	private JTable undoTable;
	private JTable prtTable;

	private String userYrS;
	private String userDistrictS;
	private String userSchoolS;

	private Vector stuselheadersV;
	private Vector undoV;

	private showDialog myDialog;

	private Master master;

	private Container thisPane;

	private Color ltGreen;

	// Shows the schedule records held in memory and deletes them from the database on confirmation
	private void showundodialog(){
		
		 try{
			
		   boolean okBool = true;
		   
		   if(undoV==null){
		   	 undoV = new Vector(1,1);
		   }
		   
		   if(undoV.size() < 1){
		   	 okBool = false;
		   }
		   
		   if(okBool){
		   	 
		   	 try{
		   	 	
		   	 	String lineS = "";
		   	 	
		   	 	boolean linestoreadBool = true;
		   	 	
		   	 	Vector tmpV = new Vector(1,1);
		   	 	
		   	 	for(int vcntrI=0;vcntrI < undoV.size(); vcntrI++){
		   	 		
		   	 	  try{
		   	 	  	// lineS keeps its value from the previous element if toString throws here, so
		   	 	  	// a failing element is parsed again as a copy of the one before it.
		   	 	  	lineS = undoV.elementAt(vcntrI).toString();
		   	 	  }catch(Exception getline){
		   	 	  	getline.printStackTrace();
		   	 	  }
		   	 	  
		   	 	  if(lineS==null){
		   	 	  	lineS = "";
		   	 	  }
		   	 	  
		   	 	  lineS = lineS.trim();
		   	 	  
		   	 	  if(!lineS.equals("")){
		   	 	  	
		   	 	  	System.out.println("lineS from vector undoV(" + vcntrI + ") is:  " + lineS);

		   	 	  	try{
		   	 	  		
		   	 	  		int lineLocI = -1;
		   	 	  		int lastLineLocI = -1;
		   	 	  		
		   	 	  		// Each line must hold at least twelve fields, each ended by "|". If the
		   	 	  		// first "|" is missing, the line is skipped silently. If a later one is
		   	 	  		// missing, indexOf returns -1, substring throws, and the catch below drops
		   	 	  		// only that line.
		   	 	  		lineLocI = lineS.indexOf("|", 0);
		   	 	  		
		   	 	  		if(lineLocI >= 0){

		   	 	  			String nameS = lineS.substring(0,lineLocI);

		   	 	  			lastLineLocI = lineLocI;
		   	 	  			
		   	 	  			lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  			String sidnoS = lineS.substring(lastLineLocI + 1,lineLocI);
		   	 	  			
		   	 	  			lastLineLocI = lineLocI;
			   	 	  		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
			   	 	  			
			   	 	  		String stugdS = lineS.substring(lastLineLocI + 1,lineLocI);
			   	 	  			
			   	 	  		lastLineLocI = lineLocI;
			   	 	  		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
			   	 	  			
			   	 	  		String ethS = lineS.substring(lastLineLocI + 1,lineLocI);
			   	 	  			
			   	 	  		lastLineLocI = lineLocI;
	   	 	  			 		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
	   	 	  			
	   	 	  		     String genderS = lineS.substring(lastLineLocI + 1,lineLocI);
	   	 	  			
	   	 	  		     lastLineLocI = lineLocI;
		   	 	  		
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String teaS = lineS.substring(lastLineLocI + 1,lineLocI);
		   	 	  			
		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String courseS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String sectionS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String crsgdS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String semesterS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String classpdS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String roomS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  		 
		   	 	  		 // Column order here must match stuselheadersV and the indexes read back
		   	 	  		 // in the Ok handler: 0 name, 1 sidno, 5 teacher, 6 course, 7 section, 8
		   	 	  		 // course grade, 9 semester, 10 class period, 11 room. Columns 2 to 4 are
		   	 	  		 // shown but never used in the delete.
		   	 	  		 Vector colsV = new Vector(12,1);
		   	 	  		 
		   	 	  		 colsV.addElement(nameS);             //[0]
		   	 	  		 colsV.addElement(sidnoS);            //[1]
		   	 	  		 colsV.addElement(stugdS);            //[2]
		   	 	  		 colsV.addElement(ethS);              //[3]
		   	 	  		 colsV.addElement(genderS);           //[4]
		   	 	  		 colsV.addElement(teaS);              //[5]
		   	 	  		 colsV.addElement(courseS);           //[6]
		   	 	  		 colsV.addElement(sectionS);          //[7]
		   	 	  		 colsV.addElement(crsgdS);            //[8]
		   	 	  		 colsV.addElement(semesterS);         //[9]
		   	 	  		 colsV.addElement(classpdS);          //[10]
		   	 	  		 colsV.addElement(roomS);             //[11]
		   	 	  		 
		   	 	  		 tmpV.addElement(colsV);
		   	 	  		}
		   	 	  		
		   	 	  	}catch(Exception getundovalsex){
		   	 	  		 System.out.println("exception getundovalsex is:  " + getundovalsex);
		   	 	  	}
		   	 	  }
		   		}
		   		
		   		// tmpV can be empty even when undoV is not, for example when every line is blank
		   		// or malformed. In that case the "nothing to undo" message is shown.
		   		if(tmpV.size() > 0){
		   			
		   		 JDialog undodialogJD = new JDialog(this);
		   		 
		   		 undodialogJD.setTitle("UNDO Verification  " + getVersion());
		   		 
		   		 JPanel undomainP = new JPanel(new BorderLayout());
		   		 
		   		 JPanel undotopP = new JPanel();
		   		 JPanel undomidP = new JPanel();
		   		 JPanel undobotP = new JPanel();
		   		 
		   		 undomainP.setBackground(ltGreen);
		   		 
		   		 undotopP.setBackground(ltGreen);
		   		 undotopP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undomidP.setBackground(ltGreen);
		   		 undomidP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undobotP.setBackground(ltGreen);
		   		 undobotP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undodialogJD.getContentPane().add(undomainP);
		   		 
		   		 undomainP.add(undotopP,BorderLayout.NORTH);
		   		 undomainP.add(undomidP,BorderLayout.CENTER);
		   		 undomainP.add(undobotP,BorderLayout.SOUTH);
		   		 
		   		 JLabel undoinfoL = new JLabel("UNDO - Deletes scheduled records in the table:  Record count:  " + tmpV.size());
		   		 undoinfoL.setBackground(ltGreen);
		   		 
		   		 undotopP.add(undoinfoL);
		   		 
		   		 UIButton undookB = new UIButton("Ok","Click to delete the scheduled records");
		   		 UIButton undoprintB = new UIButton("Print","Click to print the scheduled records list");
		   		 UIButton undocancelB = new UIButton("Cancel","Click to close without deleting scheduled records");
		   		 
		   		 undookB.setBackground(ltGreen);
		   		 undoprintB.setBackground(ltGreen);
		   		 undocancelB.setBackground(ltGreen);
		   		 
		   		 undobotP.add(undookB);
		   		 undobotP.add(undoprintB);
		   		 undobotP.add(undocancelB);
			   		 
		   		 undookB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){

		   		 		String msgS = "Are you sure you want to delete all of these schedules?\n\n";
		   		 		
		   		 		// unschedUndoHM is read without a null check, so it must be created before
		   		 		// this dialog can be confirmed.
		   		 		if(unschedUndoHM.size() > 0){
		   		 			msgS = msgS + "Any previously deleted unscheduled requests will be restored.";
		   		 		}
		   		 		
		   		 		int selectedValue = JOptionPane.showConfirmDialog(undodialogJD,msgS,
		 	   		 								  			    	   "Delete Prompt",
		 	   		 								  			    	   JOptionPane.OK_CANCEL_OPTION,
		 	   		 								  			    	   JOptionPane.QUESTION_MESSAGE);
		   		 		
		   		 		// showConfirmDialog with OK_CANCEL_OPTION returns OK_OPTION, which has the
		   		 		// same value as YES_OPTION. Any other answer, including closing the
		   		 		// prompt, deletes nothing.
		   		 		if(selectedValue != JOptionPane.YES_OPTION){
		   		 			
		   		 			myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 						              "No records were deleted",
		   		 						              true);
		   		 			
		   		 			return;
		   		 		}
		   		 		
		   		 		DisplayMessage dm = new DisplayMessage("Deleting the records, please wait...");
		   		 		dm.setVisible(true);

		   		 		String fullnameS = "";
		   		 		String lnameS = "";
		   		 		String fnameS = "";
		   		 		String midnameS = "";
		   		 		String sidnoS = "";
		   		 		String sectionS = "";
		   		 		String teaS = "";
		   		 		String courseS = "";
		   		 		String semesterS = "";
		   		 		String coursegdS = "";
		   		 		String classpdS = "";
		   		 		String roomS = "";
		   		 		
		   		 		int delCntI = 0;
		   		 		
		   		 		// This loop walks rows through undoTable.getModel(), which is the sorter.
		   		 		// Row order follows the current sort, but the set of rows deleted is the
		   		 		// same whatever the sort.
		   		 		for(int nxtI=0;nxtI < undoTable.getRowCount(); nxtI++){
		   		 			
		   		 		  boolean valserrBool = false;
		   		 			
		   		 		  try{
		   		 		  		
		   		 		  	 // The name is split only to build error messages. It never feeds the
		   		 		  	 // delete. With "Smith John, Lee", lnameS is "Smith", fnameS is "John"
		   		 		  	 // and midnameS is " Lee". Only the first space is used as the break,
		   		 		  	 // so multi-word last names split in the wrong place.
		   		 		  	 fullnameS = undoTable.getModel().getValueAt(nxtI, 0).toString();
		   		 		  	 
		   		 		  	 if(fullnameS==null){
		   		 		  	 	fullnameS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 fullnameS = fullnameS.trim();
		   		 		  	 
		   		 		  	 int commaposI = fullnameS.indexOf(",",0);
		   		 		  	 
		   		 		  	 lnameS = fullnameS;
		   		 		  	 fnameS = "";
		   		 		  	 midnameS = "";
		   		 		  	 
		   		 		  	 if(commaposI >= 0){
		   		 		  	 	
		   		 		  	 	try{

		   		 		  	 		lnameS = fullnameS.substring(0,commaposI);
		   		 		  	 		midnameS = fullnameS.substring(commaposI + 1,fullnameS.length());
		   		 		  	 		
		   		 		  	 		try{
		  		 		  	 		
		   		 		  	 			int spaceposI = lnameS.indexOf(" ",0);
			   		 		  	 		
		   		 		  	 			String tmpnS = lnameS;
		   		 		  	 			
		   		 		  	 			if(spaceposI >= 0){
		   		 		  	 				lnameS = lnameS.substring(0,spaceposI);
		   		 		  	 				fnameS = tmpnS.substring(spaceposI + 1,tmpnS.length());
		   		 		  	 			}
		   		 		  	 		}catch(Exception getlnamefnameex2){
		   		 		  	 			System.out.println("in 'undo dialog', exception getlnamefnameex2 is:  " + getlnamefnameex2);
		   		 		  	 		}
		   		 		  	 		
		   		 		  	 	}catch(Exception getmidnameex){
		   		 		  	 		System.out.println("in 'undo dialog', exception getmidnameex is:  " + getmidnameex);
		   		 		  	 	}
		   		 		  	 	
		   		 		  	 }else{
		   		 		  	 	
		   		 		  	 	try{

			   		 		  	 lnameS = fullnameS;

		   		 		  	 	 int spaceposI = lnameS.indexOf(" ",0);
		   		 		  	 		
		   		 		  	 	 String tmpnS = lnameS;
		   		 		  	 		
		   		 		  	 	 if(spaceposI >= 0){
			 		  	 			  lnameS = lnameS.substring(0,spaceposI);
		   		 		  	 		  fnameS = tmpnS.substring(spaceposI + 1,tmpnS.length());
		   		 		  	 	 }

		   		 		  	 	}catch(Exception getlnamefnameex){
		   		 		  	 		System.out.println("in 'undo dialog', exception getlnamefnameex is:  " + getlnamefnameex);
		   		 		  	 	}

		   		 		  	 }
		   		 		  	 
		   		 		  	 // The null checks after each toString never fire, because toString on
		   		 		  	 // a null cell throws first. That exception sets valserrBool instead,
		   		 		  	 // and the row is reported as a problem.
		   		 		  	 sidnoS = undoTable.getModel().getValueAt(nxtI, 1).toString();
		   		 		  	 
		   		 		  	 if(sidnoS==null){
		   		 		  	 	sidnoS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 sidnoS = sidnoS.trim();

		   		 		  	 teaS = undoTable.getModel().getValueAt(nxtI, 5).toString();
		   		 		  	 
		   		 		  	 if(teaS==null){
		   		 		  	 	teaS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 teaS = teaS.trim();
		   		 		  		
		   		 		  	 courseS = undoTable.getModel().getValueAt(nxtI, 6).toString();
		   		 		  	 
		   		 		  	 if(courseS==null){
		   		 		  	 	courseS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 courseS = courseS.trim();

		   		 		  	 sectionS = undoTable.getModel().getValueAt(nxtI, 7).toString();
			   		 		  	 
		   		 		  	 if(sectionS==null){
		   		 		  	 	sectionS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 sectionS = sectionS.trim();

		   		 		  	 coursegdS = undoTable.getModel().getValueAt(nxtI, 8).toString();
		   		 		  	 
		   		 		  	 if(coursegdS==null){
		   		 		  	 	coursegdS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 coursegdS = coursegdS.trim();

		   		 		  	 semesterS = undoTable.getModel().getValueAt(nxtI, 9).toString();
		   		 		  	 
		   		 		  	 if(semesterS==null){
		   		 		  	 	semesterS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 semesterS = semesterS.trim();

		   		 		  	 classpdS = undoTable.getModel().getValueAt(nxtI, 10).toString();
		   		 		  	 
		   		 		  	 if(classpdS==null){
		   		 		  	 	classpdS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 classpdS = classpdS.trim();

		   		 		  	 roomS = undoTable.getModel().getValueAt(nxtI, 11).toString();
		   		 		  	 
		   		 		  	 if(roomS==null){
		   		 		  	 	roomS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 roomS = roomS.trim();
		   		 		  	 		   		 		  		 
		   		 		  }catch(Exception getundovalsex){
		   		 		  	System.out.println("exception getundovalsex is:  " + getundovalsex);
		   		 		  	valserrBool = true;
		   		 		  }
		   		 		  
		   		 		  if(!valserrBool){
		   		 		  	
		   		 		  	try{

		   		 		  		PreparedStatement ps = null;
		   		 		  		
		   		 		  		// Every column in the key must match exactly. Semester is bound to
		   		 		  		// scgrdprd and course grade to scgrade, so the order of the binds
		   		 		  		// below must stay paired with this column list.
		   		 		  		String tmpqS = "delete from schedprd where scyear = ? " +
		   		 		  					   "and scdistrict = ? " +
		   		 		  					   "and scschool = ? " +
		   		 		  					   "and scsidno = ? " +
		   		 		  					   "and scsec = ? " +
		   		 		  					   "and sctea = ? " +
		   		 		  					   "and sccor = ? " +
		   		 		  					   "and scgrdprd = ? " +
		   		 		  					   "and scgrade = ? " +
		   		 		  					   "and scclsprd = ? " +
		   		 		  					   "and scclsrm = ? ";

		   		 		  		try{
		   		 	   		 		
		   		 		  			System.out.println("query to delete student schedule records in undo action 'tmpqS' is:  " + tmpqS);
		   		 	   		 		
		   		 		  			ps = dlink.prepareStatement(tmpqS, false);
		   		 		  			
		   		 		  			ps.setString(1, userYrS);
		   		 		  			ps.setString(2, userDistrictS);
		   		 		  			ps.setString(3, userSchoolS);
		   		 		  			ps.setString(4, sidnoS);
		   		 		  			ps.setString(5, sectionS);
		   		 		  			ps.setString(6, teaS);
		   		 		  			ps.setString(7, courseS);
		   		 		  			ps.setString(8, semesterS);
		   		 		  			ps.setString(9, coursegdS);
		   		 		  			ps.setString(10, classpdS);
		   		 		  			ps.setString(11, roomS);
		   		 	   		 		
		   		 		  			int delokI = ps.executeUpdate();
		   		 		  			
		   		 		  			// Only exactly one deleted row counts as a success. If zero
		   		 		  			// rows match, or more than one row shares the key, the row is
		   		 		  			// reported as a problem but the loop continues.
		   		 		  			if(delokI == 1){
		   		 		  				
		   		 		  				// increase the count of records deleted
		   		 		  				
		   		 		  				delCntI = delCntI + 1;
		   		 		  				
		   		 		  				// Resource counts are adjusted by -1 only for semesters 1
		   		 		  				// to 4. Other semester values delete the row without
		   		 		  				// touching the counts.
		   		 		  				if(semesterS.equals("1") ||
		   		 		  				   semesterS.equals("2") ||
		   		 		  				   semesterS.equals("3") ||
		   		 		  				   semesterS.equals("4")){
		   				    			
		   		 	    					// update semester resource counts
		   			   					
		   		 							updateresocnts(sectionS,
		   		 										   semesterS,
		   		 										   -1,
		   		 										   userDistrictS,
		   		 										   userSchoolS,
		   		 										   userYrS);
		   		 		  				}
		   		 		  				
		   		 		  				// restore unscheduled, based in where the key is:  scsidno + sccor + scgrade
		   		 		  				
		   		 		  				try{
		   		 		  					
		   		 		  					// The restore key is a plain concatenation of sidno,
		   		 		  					// course and course grade with no separator. Different
		   		 		  					// triples can therefore form the same key, for example
		   		 		  					// "12"+"3" and "1"+"23".
		   		 		  					if(unschedUndoHM.containsKey(sidnoS + courseS + coursegdS)){
		   		 		  						
		   		 		  						ResultSet tRS = (ResultSet)unschedUndoHM.get(sidnoS + courseS + coursegdS);
		   		 		  						
		   		 		  						// first() needs a scrollable ResultSet that is still
		   		 		  						// open. If it fails, the catch below skips the
		   		 		  						// restore for this row, and the map entry is not
		   		 		  						// removed.
		   		 		  						if(tRS != null &&
		   		 		  						   tRS.first()){
		   		 		  							
		   		 		  							String tsidnoS = tRS.getString("scsidno");
		   		 		  							String tlnameS = tRS.getString("sclname");
		   		 		  							String tfnameS = tRS.getString("scfsname");
		   		 		  							String tmidnameS = tRS.getString("scmidname");
		   		 		  							String tcocodeS = tRS.getString("sccorcode");
		   		 		  							String tcourseS = tRS.getString("sccor");
		   		 		  							String tteaS = tRS.getString("sctea");
		   		 		  							String tcoursegdS = tRS.getString("scgrade");
		   		 		  							String tstaffnumS = tRS.getString("scstaffnum");
		   		 		  							String tscheddateS = tRS.getString("scscheddate");
		   		 		  							String tschtypeS = tRS.getString("scschtype");
		   		 		  							String thalfyearS = tRS.getString("schalfyear");
		   		 		  							String talternateS = tRS.getString("scchar5");
		   		 		  							String tearequestS = tRS.getString("scchar3");
		   		 		  							
		   		 		  							scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,
		   		 		  																					 userYrS,
		   		 		  																					 userDistrictS,
		   		 		  																					 userSchoolS,
		   		 		  																					 sidnoS,
		   		 		  																					 tcourseS,
		   		 		  																					 tcoursegdS,
		   		 		  																					 true,
		   		 		  																					 true);
		   		 		  							
		   		 		  							// The request is re-inserted only when no
		   		 		  							// unscheduled request already exists for this
		   		 		  							// student, course and grade. This keeps duplicates
		   		 		  							// out when the same key is restored twice.
		   		 		  							if(!cr.checkexistingUnscheduledOnly()){

		   		 		  								scSchedprdRecordUtility sr = new scSchedprdRecordUtility();
		   		 		  								
		   		 		  								sr.insertUnscheduledRequest(tsidnoS,
		   		 		  																tlnameS,
		   		 		  																tfnameS,
		   		 		  																tmidnameS,
		   		 		  																tcocodeS,
		   		 		  																tcourseS,
		   		 		  																tteaS,
		   		 		  																tcoursegdS,
		   		 		  																tstaffnumS,
		   		 		  																tscheddateS,
		   		 		  																tschtypeS,
		   		 		  																thalfyearS,
		   		 		  																talternateS,
		   		 		  																tearequestS,
		   		 		  																userYrS,
		   		 		  																userDistrictS,
		   		 		  																userSchoolS,
		   		 		  																dlink,
		   		 		  																"");
		   		 		  								
		   		 		  							}
		   		 		  						}
		   		 		  								   		 		  						
		   		 		  						// The entry is removed whether or not the restore
		   		 		  						// happened, so each key is restored at most once.
		   		 		  						unschedUndoHM.remove(sidnoS + courseS + coursegdS);
		   		 		  					}
		   		 		  				}catch(Exception restoreun){
		   		 		  					restoreun.printStackTrace();
		   		 		  				}
		   		 		  			}else{
		   		 		  				
			   						    msgS = "Problem found while deleting schedule record for:\n\n";
			   						    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
			   						    msgS = msgS + "Sidno:  " + sidnoS + "\n";
			   						    msgS = msgS + "Section:  " + sectionS + "\n";
			   						    msgS = msgS + "Course:  " + courseS + "\n";
			   						    msgS = msgS + "Teacher:  " + teaS + "\n";
			   						    msgS = msgS + "Semester:  " + semesterS + "\n\n";
		   		 		  				
		   		 		  				myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   		 		  				
		   		 		  			}
		   		 		  			
		   						}catch(Exception delschedex){

		   						    msgS = "Problem found while deleting schedule record for:\n\n";
		   						    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
		   						    msgS = msgS + "Sidno:  " + sidnoS + "\n";
		   						    msgS = msgS + "Section:  " + sectionS + "\n";
		   						    msgS = msgS + "Course:  " + courseS + "\n";
		   						    msgS = msgS + "Teacher:  " + teaS + "\n";
		   						    msgS = msgS + "Semester:  " + semesterS + "\n\n";

		   						    if(delschedex.getMessage() != null &&
		   						       delschedex.getMessage().trim().indexOf("does not exist",0) >= 0){
		   						    	msgS = msgS + "Schedule file may not exist (Contact PAMS)\n\n";
		   						    }

		   						    // A statement failure, unlike a row count other than one,
		   						    // stops the whole loop. Rows already deleted stay deleted,
		   						    // undoV and unschedUndoHM are left unchanged, and the undo
		   						    // dialog stays open.
		   						    msgS = msgS + "Stopping the deletion process";
		   							
		   						    myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   						    
		   						    try{
		   		   		  		 		dm.setVisible(false);
		   		   		  		 		dm.dispose();
		   		   		  		 		dm = null;
		   		   		  		 	}catch(Exception closesdmex){}
		   						    
		   						    return;   // stops the deletion process here
		   						}

		   		 		  	}catch(Exception trydeleteex){
		   		 		  		
		   		 		  		System.out.println("exception trydeleteex is:  " + trydeleteex);
		   		 		  		
		   					    msgS = "Problem found while deleting schedule record for:\n\n";
		   					    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
		   					    msgS = msgS + "Sidno:  " + sidnoS + "\n";
		   					    msgS = msgS + "Section:  " + sectionS + "\n";
		   					    msgS = msgS + "Course:  " + courseS + "\n";
		   					    msgS = msgS + "Teacher:  " + teaS + "\n";
		   					    msgS = msgS + "Semester:  " + semesterS + "\n\n";
		   						
		   					    myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   		 		  	}
		   		 		  	
		   		 		  }else{
		   		 		  	
		   					myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  							  "Problem deleting table record number:  " + nxtI,
		   		 		  							  true);
		   		 				
		   		 		  }
		   		 		}
		   		 			
		   		 		try{
		   		 	 		dm.setVisible(false);
		   		 	 		dm.dispose();
		   		 	 		dm = null;
		   		 	 	}catch(Exception closedmex){}
		   		 		
		   		 		// Memory is cleared only if every listed record was deleted. After a
		   		 		// partial success, undoV still holds the lines already deleted, so a later
		   		 		// undo lists them again and reports them as failures.
		   		 		if(delCntI == tmpV.size()){
		   		 			undoV.removeAllElements();
		   		 			unschedUndoHM = new HashMap();
		   		 		}
		   		 		
			   		 	myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 								  "Number of schedule records deleted:  " + delCntI,
		   		 								  true);

		   		 		undodialogJD.setVisible(false);
		   		 		undodialogJD.dispose();
		   		 		
				   	 }
		   		 });
		   		 
		   		 undoprintB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){
		   		 		
		   		 		// The print action prints whatever undoTable holds at the time of the
		   		 		// click. pageCount is reset so the printout starts at page one.
		   		 		prtTable = undoTable;
		   		 		pageCount = 0;
		   		 		
		   		 		FullPrintJob1();
		   		 	}
		   		 });
		   		 
		   		 undocancelB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){
		   		 		undodialogJD.setVisible(false);
		   		 		undodialogJD.dispose();
		   		 	}
		   		 });
		   		 
		   		 // DefaultTableModel treats each element of tmpV as a row Vector and
		   		 // stuselheadersV as the column names.
		   		 DefaultTableModel undodm = new DefaultTableModel(tmpV, stuselheadersV);
				 						
				 final TableSorter undoTableSorter = new TableSorter(undodm);
				 
				 // Now create a JTable
				 
				 undoTable = new JTable(undoTableSorter);
				 
				 JCheckBox checkChangeUndo = new JCheckBox();
				
				 // The sorter's editing flag is turned on when the check box is selected and
				 // turned off again by any press on the header. The shown code never clears it
				 // when the box is unselected.
				 checkChangeUndo.addChangeListener(new ChangeListener(){
				 	
					 public void stateChanged(ChangeEvent e){
					 	if(checkChangeUndo.isSelected()){
					 		undoTableSorter.editing = true;
					 	}
					 }
				 });
					 
				 final JTableHeader aHeader = undoTable.getTableHeader();
				 
				 aHeader.setReorderingAllowed(false);

				 aHeader.addMouseListener(new MouseAdapter(){
					 
					 public void mousePressed(MouseEvent me){
						 undoTableSorter.editing = false;	
					 }
				 });
				 
				 undoTable.getTableHeader().setReorderingAllowed(false);
				 undoTable.setCellSelectionEnabled(true);
				 undoTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				 undoTableSorter.addMouseListenerToHeaderInTable(undoTable, checkChangeUndo);
				 undoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				 
				 JScrollPane undoScroll = new JScrollPane(undoTable,
						  								  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						  								  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				 				 
				 setStuSelColumnInfo(undoTable);
					
				 try{
					 undomidP.add(undoScroll);
				 }catch(Exception addscrollRmEx){
					 System.out.println("in 'createSummaryTable', exception addscrollRmEx is:  " + addscrollRmEx);
					 myDialog = new showDialog(undodialogJD.getContentPane(),
											   "Unable to generate the table on the screen",
											   true);
				 }
	
				 undomidP.revalidate();
				 undomidP.repaint();
				 undomidP.setVisible(true);
				 undoScroll.setVisible(true);
				 undoTable.setVisible(true);
				    
				 // The dialog is made visible before its preferred viewport size and overall size
				 // are set, so the final 770 by 550 size is applied after it is already showing.
				 undodialogJD.setVisible(true);
				
				 undoTable.setPreferredScrollableViewportSize(new Dimension(710,400));
				 undodialogJD.setSize(770,550);
		   		 
		   		}else{
		   		 	
		   			myDialog = new showDialog(thisPane,
		   					 		          "No records were found in memory\nto 'undo'.",
		   					 		          true);
		   		}
		   		 	 
		   	 }catch(Exception readinex){
		   	 	readinex.printStackTrace();
		   	 	System.out.println("exception readinex is:  " + readinex);
		   	 }
		   	 
		   }
				 
	 }catch(Exception showundodialogex){
				 	
		System.out.println("exception showundodialogex is:  " + showundodialogex);
				 	
		myDialog = new showDialog(thisPane,
	 		  			  		  "Problem occurred while tyring to show\nthe 'undo' dialog",
	 		  			  		  true);
	 }
				
   }
	 
 }
