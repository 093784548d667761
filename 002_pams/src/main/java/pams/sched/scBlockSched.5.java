package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Runnable,Printable {

	private PCLDataLink dlink; //database link
	private String ps2Sql,schoolYearS,schoolNumberS,schoolDistrictS;
	private JTextField asofsetupT;
	private JCheckBox activeCB;
	public static JTextArea instructArea1 = new JTextArea(6,1),instructArea2 = new JTextArea(6,1), instructArea = new JTextArea(5,1);
	private Container thisPane;
	private PreparedStatement ps2;
	private PreparedStatement[] ps3;
	private String[] ps3Sql;

	private  static String EMPTY_STRING="";
	private  static String BLANK_STRING=" ";
	private boolean debug=false;
	private Dimension screen;
	private Container pane;
	private PAMSLabel DateLabelL, TimeLabelL;
	private JPanel jPanel1;
	private JPanel buttonPanelH,buttonPanelV,buttonPanelV2;
    public Color panelbg;
	private Color yellowColor,bBlueColor;
	private ResultSet CentralQuery, CentralQuery2;
	private String nowDate;
	private JCheckBox alphaBlockC,gradeNumC,gradeHomeC;
	JCheckBox alphaStuC, alphaGradeC, HRalphaC;
	private Vector blocksV, studentsV;
	private JScrollPane TableScroll,TableScroll2;
	String OrderS;
	private PAMSComboBox schoolC;
	private String lastTitle, lastTitle2;

	JDialog selectDialog2,selectDialog;
	public static String grade = EMPTY_STRING, blno = EMPTY_STRING,district = EMPTY_STRING;
	private int gotoSpot;

	private String chosenGrade;
	private DavTimer Timer;
	private int FoundSpot;


	private void initPreparedStatements(){
    try{
     // Courses are matched for the given district or for no district. A null or blank codistrict
     // counts as shared.
     ps2Sql=" SELECT cocorcode FROM courses where cocorlocal = ? and (codistrict=? or codistrict is null or codistrict='') ";
     ps2= dlink.prepareStatement(ps2Sql,false);
     ps3 = new PreparedStatement[4];
     ps3Sql = new String[4];
     // Four update statements are prepared, one for each column REGP1 to REGP4. ps3[i] writes
     // column REGP(i+1).
     for (int i=0;i<4;i++){
        ps3Sql[i]="UPDATE resource SET REGP"+(i+1)+" = ? WHERE redistrict = ? and reschool = ? and reyear = ? and resection = ?";
        ps3[i]=dlink.prepareStatement(ps3Sql[i],false);
     }
	}catch (SQLException e){
        scUtility.error(e.toString());
	   }

	}

	private void createScreen(){

		pane = this.getContentPane();
		pane.setLayout(new GridLayout(1,1));
		pane.setBackground(panelbg);
		jPanel1.setLayout(null);

		double ScreenHeight = 0,ScreenWidth = 0;
		Toolkit   tk     = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		ScreenHeight = screen.height;
		ScreenWidth  = screen.width;
		// The window height is 30 pixels less than the screen height.
		this.setSize( (int)screen.width, ((int)(screen.height) -30) );

		// At 800x600 or larger the panel is added directly. Smaller screens get a scroll pane,
		// because buildLayout positions components absolutely up to about 790x555.
		if (ScreenHeight >= 600 && ScreenWidth >= 800) //for setups 800 X 600 or better
		{
			pane.add(jPanel1);
		}
		else //for smaller setups, wrap the panel in a scroll pane
		{

			JPanel allPanel = new JPanel(new GridLayout(1, 1));
			allPanel.add(jPanel1);

			JScrollPane busScreenScroll = new JScrollPane();
			busScreenScroll.setBackground(panelbg);
			busScreenScroll.getViewport().add(allPanel);
			pane.add(busScreenScroll, BorderLayout.CENTER);
		}

		this.setVisible(true);
	}


	final void showMasterStudentsList(){
		lastTitle2 = EMPTY_STRING;
		String SelectS, sschS="";

		try{
				// The school number is taken as the last three characters of the combo box text.
				// For example, "Central 012" gives "012".
				sschS=schoolC.getSelectedItem().toString();
				try{
					if (sschS.length() > 3)
						sschS = sschS.substring(sschS.length() - 3, sschS.length());
				}catch (Exception aioobe){}
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
		}catch (Exception e) {e.printStackTrace();System.out.println("exception getschnumblk in showMasterStudentsList is:  "+e.getMessage());}

		String asofdateS="";
		if (activeCB.isSelected()) asofdateS = asofsetupT.getText();
		if (asofdateS == null) asofdateS = "";
		asofdateS = asofdateS.trim();
		// Quotes are doubled in every value placed in the SQL text, to keep it a valid literal.
		SelectS=("SELECT DISTINCT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stfloat8 FROM stu0001 WHERE stdistrict = '"+sqlLiteral(schoolDistrictS)+"'");
		SelectS+=(" and stschool = '"+sqlLiteral(sschS)+"'");
		// An empty chosenGrade lists every grade for the year. chosenGrade must not be null here.
		if (!chosenGrade.trim().equals(EMPTY_STRING))
			SelectS+=(" and styear = '"+sqlLiteral(schoolYearS)+"' and stgrade = '"+sqlLiteral(chosenGrade)+"' ");
		else
			SelectS+=(" and styear = '"+sqlLiteral(schoolYearS)+"' ");

		// The as-of date must be in MM/dd/yyyy format. Students are included if they entered on or
		// before that date and have not left by it.
		if (!asofdateS.equals("")) SelectS += " and (stedate is null or stedate <= to_date('" + asofdateS.replace("'", "''") + "','MM/dd/yyyy')) and " + "(stldate is null or stldate>to_date('" + asofdateS.replace("'", "''") + "','MM/dd/yyyy')) ";

		OrderS = "";
		// Only the first selected ordering checkbox is applied. If none is selected, rows come in
		// database order.
		if (alphaStuC.isSelected()) OrderS = "ORDER BY stlname, stfname, stmidname";
		else if (alphaGradeC.isSelected()) OrderS = "ORDER BY stlname, stfname, stgrade";
		else if (HRalphaC.isSelected()) OrderS = "ORDER BY sthomeroom, stlname, stfname";
		SelectS+=(OrderS);
		System.out.println("in method 'showMasterStudentsList', query to fetch stu records is:  " + SelectS);
		Query(SelectS);

		try{
				// A null CentralQuery or an empty result is ignored here. The do/while below still
				// reads the first row, and any SQLException there ends the list.
				try{CentralQuery.first();}catch (SQLException sqle) {}
		}catch (NullPointerException npe) {}

		studentsV= new Vector(1,1);
		try{
			Vector rowV = new Vector(1,1);
			int rootCount=0;
			String blocknos="";
			do
			{
				// Each row holds name, block, grade, homeroom and student id, in the column order
				// the students table expects.
				rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
				// the block number is stored after a "14." prefix
                blocknos=getValue("stfloat8");
				// Only values of at least three characters can carry the "14." prefix; anything
				// shorter, or anything without that prefix, shows an empty block.
				if (blocknos.length()>2)
				{
					if (blocknos.substring(0,3).equalsIgnoreCase("14."))
						blocknos=blocknos.substring(3,blocknos.length());
					else
						blocknos=EMPTY_STRING;
				}  else
					blocknos=EMPTY_STRING;

				// A single character after the prefix is replaced by the block looked up from the
				// student's homeroom teacher. The lookup result is used only when it is non-empty;
				// otherwise the one-character value stays.
				if (blocknos.length()==1)
				{
					try{String tempBlock=getBlockNo();
						if (tempBlock.length()>0) blocknos=tempBlock;
					}
					catch(NullPointerException npe){}
					catch(Exception exc){};
				}

				rowV.addElement(blocknos);

				String gradeCur = getValue("stgrade");

				// This records the index of the last student in the chosen grade.
				if (gradeCur.equals(chosenGrade)) gotoSpot = rootCount;

				rowV.addElement(gradeCur);
				rowV.addElement(getValue("sthomeroom"));
				rootCount++;
				rowV.addElement(getValue("stsidno"));
				studentsV.addElement(rowV);
				rowV= new Vector(1,1);
			}
			while(CentralQuery.next());CentralQuery.close();CentralQuery=null;

		} catch (SQLException sqle) {}

		showDialog2("STUDENTS: "+nowDate+"  "+schoolYearS, studentsV);
	}

	/**
	 * Reads sthomeroom from the current row of CentralQuery, so it must be called while that
	 * cursor is on a student row.
	 */
	private String getBlockNo(){

		 String blocknos=EMPTY_STRING;
		 String hrteach  = getValue("sthomeroom");

		 // A student with no homeroom cannot be matched to a block, so no query is run.
		 if (hrteach.length()<1) return EMPTY_STRING;
		String SelectS = "SELECT DISTINCT blno FROM blocks WHERE blyear='"+sqlLiteral(schoolYearS)+"' and blhrtea = '"+hrteach.replace("'", "''")		+ "'";
		/*Find out where the student belongs - which block*/
			try{Query2(SelectS);
					// The cursor is moved to the last row so getRow() gives the row count. This
					// needs a scrollable result set from Query2.
					CentralQuery2.last();   //move the cursor to the end of the ResultSet
					// One matching row gives that block. An empty result also passes, because
					// getRow() is 0 there, and blno is then read from an empty set. Two or more
					// rows leave the block empty.
					if (CentralQuery2.getRow()<=1) // if there is at most one result
					{
						CentralQuery2.first();
						blocknos=getValue2("blno");
					}
				}
				catch(SQLException sqle) {}
		return blocknos;
	}

	/**
	 * Returns a map from the block number text to the count of distinct students holding that
	 * stfloat8 value. It uses the same as-of date filter as the student list when "active" is
	 * checked and a date is entered.
	 */
	private HashMap getblockcountHM(){
	   HashMap retHM=new HashMap();
	   PreparedStatement blkPS=null;
	   ResultSet mstuRS=null;
	      try{
	      	 String getcountS="select count(distinct(stsidno)) as cnt,stfloat8 from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 is not null ";
	      	 boolean useactiveBool=false;
	      	 String tdateS="";
	      	 if (activeCB.isSelected()){
			    	tdateS = asofsetupT.getText();
			    	if (tdateS == null) tdateS = "";
			    	tdateS = tdateS.trim();
			    	if (!tdateS.equals("")){
				    	// The date is bound twice, to parameters 4 and 5. The order of these two
				    	// clauses has to match the setString calls below.
				    	getcountS+=" and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
				    	getcountS+=" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				    	useactiveBool=true;
			    	}else{
				       System.out.println("tdateS was empty, so did not include as of date");
			    	}
		       }
	       // The GROUP BY must be appended after the optional date clauses so the SQL stays valid.
	       getcountS+=" group by stfloat8";
	       blkPS=dlink.prepareStatement(getcountS,false);
	       blkPS.setString(1,schoolYearS);
	       blkPS.setString(2,schoolDistrictS);
	       blkPS.setString(3,schoolNumberS);
	       if (useactiveBool){
		     	blkPS.setString(4,tdateS);
		     	blkPS.setString(5,tdateS);
	       }
		   mstuRS=blkPS.executeQuery();
		   if (mstuRS!=null && mstuRS.first()==true){
			   do{
				   String tcntS=mstuRS.getString("cnt");
                   if (tcntS==null) tcntS="";
                   tcntS=tcntS.trim();
                   if (tcntS.equals("")) tcntS="0";

                   // The block number is the fractional part of stfloat8 as printed by
                   // String.valueOf. For example, 14.3 gives "14.3" and then "3", and that key
                   // must equal blno text in showMasterBlockList. A value such as 14.0 gives "0",
                   // which the next check drops.
                   float flt8=mstuRS.getFloat("stfloat8");
                   String tblknoS=String.valueOf(flt8);
                   if (tblknoS==null) tblknoS="";
                   tblknoS=tblknoS.trim();

	               int decposI=tblknoS.indexOf(".",0);
                   if (decposI>-1){
	                   	try{tblknoS=tblknoS.substring(decposI+1);}
	                   	catch (Exception blknoerr){blknoerr.printStackTrace();}
	                   	tblknoS=tblknoS.trim();
	               }

				   if (!tblknoS.equals("")){
					  try{
					 	  // Block numbers below 1 are ignored. Text that is not numeric is kept as
					 	  // is, because the parse exception is swallowed.
					 	  if (Integer.parseInt(tblknoS)<1) tblknoS="";
					  }catch(Exception tzero){}
				   }

				   if (!tblknoS.equals("")) retHM.put(tblknoS,tcntS); // map the block number to its student count
			   }while(mstuRS.next());
		   }
	      }catch(Exception upblkcnts){
			upblkcnts.printStackTrace();
			System.out.println("in method 'updateblockcounts', exception upblkcnts is:  "+upblkcnts.getMessage());
			new showDialog(thisPane, "Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts, true);
	      }
		mstuRS=null;
		blkPS=null;
	   return retHM;
	}

	public void showMasterBlockList(){
		lastTitle = EMPTY_STRING;
		String SelectS =
			"SELECT DISTINCT blno, blname, blhroom, blload,  blhrtea, blhrgrade, blnotes, blyear, blschool,  "
				+ "bldistrict, blchar0 FROM blocks WHERE blyear='"
				+ sqlLiteral(schoolYearS) + "' and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 ";
		SelectS += "and (blhrgrade is not null and blhrgrade <> '') ";

		String sschS="";

		try{
			sschS = schoolC.getSelectedItem().toString();
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
			try{
				if (sschS.length() > 3)  sschS = sschS.substring(sschS.length() - 3, sschS.length());
			}catch (Exception aioobe){}
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
		}catch (Exception e) {e.printStackTrace();System.out.println("exception getschnumblk in showMasterBlockList is:  "+e.getMessage());}
		if (sschS==null){sschS="";}
		sschS=sschS.trim();
		SelectS += (" and blschool = '"+sqlLiteral(sschS));
		SelectS += ("' and bldistrict = '"+sqlLiteral(schoolDistrictS)+"' ");
		OrderS = "";
		if (gradeHomeC.isSelected()) OrderS = "ORDER BY blhrgrade, blhrtea";
		else if (alphaBlockC.isSelected()) OrderS = "ORDER BY blname, blno";
		else if (gradeNumC.isSelected()) OrderS = "ORDER BY blhrgrade, blno";
		SelectS += (OrderS);

		if (debug) System.out.println("query4 = " + SelectS);
		System.out.println("query to get block header records in method 'showMasterBlockList' is:  " + SelectS);
		Query(SelectS);

		try{
			 CentralQuery.first();
		}catch (SQLException sqle) {
		}catch (NullPointerException npe) {

		}

		Vector rowV = new Vector(1,1);
		// The counts are fetched once, before the loop, and looked up by blno. A block with no
		// students shows a load of "0".
		HashMap blkcntsHM=getblockcountHM();

		blocksV= new Vector(1,1);
		try
		{
			rowV= new Vector(1,1);

			Vector blockerV = new Vector(1,1);
			String Block=EMPTY_STRING, blno=EMPTY_STRING,mynewschool=EMPTY_STRING,tyear=EMPTY_STRING,district=EMPTY_STRING;

			do
			{
				mynewschool=getValue("blschool");
				String yearTmp = schoolYearS;
				tyear=schoolYearS;
				district=getValue("bldistrict");
				blno=getValue("blno");
				// Rows are de-duplicated on block number + school + district. A later row with the
				// same key is skipped, even if its other columns differ.
				Block=(blno+mynewschool+district);
				int blknoI = 0;

				try{
						// A blno that is not numeric leaves blknoI at 0, so that block is left out
						// of the list.
						blknoI = Integer.parseInt(blno);
				}catch (Exception cnum){
					cnum.printStackTrace();
				}

				if(!gathered(blockerV, Block)) // if the block has not been listed yet
				{
				  String blkhrteaS=getValue("blhrtea");
				  String grade=getValue("blhrgrade");
				  if (blkhrteaS==null) blkhrteaS="";
				  blkhrteaS=blkhrteaS.trim();

				  if (grade==null) grade="";
				  grade=grade.trim();

				  if (!blkhrteaS.equals("") && !grade.equals("") && blknoI > 0){

						 String blkloadS = "0";
						 if (blkcntsHM.containsKey(blno)) blkloadS = blkcntsHM.get(blno).toString();

						 if (blkloadS == null) blkloadS = "";
						 blkloadS = blkloadS.trim();
						 if (blkloadS.equals("")) blkloadS = "0";

						 // The key is recorded only for blocks that are actually listed, so a
						 // rejected row does not hide a later valid one.
						 blockerV.addElement(Block);
	                     // The row has twelve columns: grade, block, load, teacher, year, school,
	                     // district, name with block, grade again, room, notes and blchar0.
	                     // SetTable relies on this order.
	                     rowV.addElement(grade);
						 rowV.addElement(blno);
						 rowV.addElement(blkloadS);
						 rowV.addElement(blkhrteaS);
						 rowV.addElement(yearTmp);
						 rowV.addElement(mynewschool);
						 rowV.addElement(district);

                         rowV.addElement(getValue("blname")+"  "+blno);
						 rowV.addElement(grade);
						 rowV.addElement(getValue("blhroom"));

						 rowV.addElement(getValue("blnotes"));
						 rowV.addElement(getValue("blchar0"));
						 blocksV.addElement(rowV);
						 rowV= new Vector(1,1);
					}
				}
			}
			while(CentralQuery.next());
		}
		catch (SQLException sqle) {
			String message = "SQL Error in showMasterBlockList: \n" + sqle;
			JOptionPane.showMessageDialog(null, message,"Error",0);
			sqle.printStackTrace();
		}
 		catch(Exception e)
		{
			String msgS="";
			if (e.getMessage() == null) msgS = "Problem building the screen as a result of invalid data (null)";
			else msgS = e.getMessage();
			String message = "Exception Error in showMasterBlockList: \n" + msgS;
			JOptionPane.showMessageDialog(null, message, "Error", 0);
			e.printStackTrace();
		}

		showSelectDialog("BLOCK LISTS ON "+nowDate+"   "+schoolYearS , blocksV);
	}

	private static String sqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns true if the key is blank or already in the list, matching case-insensitively after
	 * trimming. On a match, FoundSpot is set to that index.
	 */
	private boolean gathered(Vector gatherV, String object){
		int size= gatherV.size();
		String temp=EMPTY_STRING;
		object=object.trim();
		if (object.length()<1) return true;
		for(int i=0; i< size; i++){
			temp = gatherV.elementAt(i).toString().trim();
			if (temp.equalsIgnoreCase(object ))
			{
			   FoundSpot=i;
			   return true;
			}
		}
		return false;
	}

	private void buildLayout(){

		jPanel1.setLayout(null);
		jPanel1.setBackground(panelbg);
		new PAMSLabel("    BLOCK SCHEDULING ", 10,EMPTY_STRING,false,false,Color.red, panelbg);
		DateLabelL = new PAMSLabel(EMPTY_STRING,10,EMPTY_STRING,false,false,Color.black, bBlueColor);
		TimeLabelL = new PAMSLabel(EMPTY_STRING,10,EMPTY_STRING,false,false,Color.black, bBlueColor);
		Timer=new DavTimer(DateLabelL,TimeLabelL);
		JPanel lowerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lowerPanel.setBackground(yellowColor);
		lowerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		lowerPanel.add(TimeLabelL);
		lowerPanel.add(DateLabelL);
		Timer.start();
		setButtonPanelHoriz();
		JPanel yellowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		yellowPanel.setBackground(yellowColor);
		yellowPanel.add(lowerPanel);
		buttonPanelH.setBounds(1,294,790,25);
		yellowPanel.setBounds(1,320,790,25);
		setButtonPanelVert();
		setButtonPanelVert2();
		buttonPanelV.setBounds(302,345,70,135);
		buttonPanelV2.setBounds(306,140,70,154);
		lowerPanel.setBounds(455,317,300,25);
		jPanel1.add(buttonPanelH);
		jPanel1.add(yellowPanel);
		jPanel1.add(buttonPanelV);
		jPanel1.add(buttonPanelV2);
		instructArea1.setBounds(5,5,520,150);
		instructArea1.setBorder(null);
		instructArea1.setBackground(panelbg);
		instructArea1.setForeground(yellowColor);
		instructArea1.setText("You Have Entered The Block Scheduling System:" +
		"\n*  The definition of a block is a block/group of students that fit a scheduling path."+
		"\n*  I.E.: If there are three 6th Grade Teachers you would Setup Up 3 Blocks for the 6th Grade."+
		"\n*  You may schedule one grade or one student."+
		"\n*  You may change students by loading a new block."+
		"\n*  You may schedule a grade using alternating, sequential or capability methods."+
		"\n*  Block Scheduling is normally used for grades 1-8."+
		"\n*  The master schedule must be complete for the grade you wish to schedule."+
		"\n*  Blocks are retained and can be used in future years.");
		jPanel1.add(instructArea1);
		instructArea.setBounds(360,355,430,200);
		instructArea.setBorder(null);
		instructArea.setBackground(panelbg);
		instructArea.setForeground(yellowColor);
		jPanel1.add(instructArea);
		instructArea2.setBounds(380,5,430,200);
		instructArea2.setBorder(null);
		instructArea2.setBackground(panelbg);
		instructArea2.setForeground(yellowColor);
		jPanel1.add(instructArea2);
	}

	private void showDialog2(String thisTitle, Vector thisLists)
	{
		// Asking again with the same title closes the open students dialog instead of rebuilding
		// it, so the request acts as a toggle.
		if (selectDialog2 != null && thisTitle.equalsIgnoreCase(lastTitle2))
		{
			selectDialog2.dispose();
			return;
		}

		// removeAll is called only on the old dialog, and a new dialog is created each time.
		if (selectDialog2 != null) selectDialog2.removeAll();
		lastTitle2 = thisTitle;
		selectDialog2 = new JDialog(this,false);
		selectDialog2.setTitle(thisTitle);
		Container tempCon = selectDialog2.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		centerPanel.setBackground(panelbg);
		SetTable2(thisLists, 10, 10, 600, 150);
		centerPanel.add(TableScroll2);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog2.setBounds(2,410,300,300);
		selectDialog2.setVisible(true);
	}

	private void showSelectDialog(String thisTitle, Vector thisLists)
	{
	    // Any previous block dialog is disposed before a new one is made. The else branch can
	    // never run.
	    if (selectDialog != null){
	       selectDialog.dispose();
		}else if (selectDialog !=null){
		   selectDialog.removeAll();
		}
		lastTitle = thisTitle;
		selectDialog = new JDialog(this,false);
		selectDialog.setTitle(thisTitle);
		Container tempCon = selectDialog.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		centerPanel.setBackground(panelbg);

		SetTable(thisLists, 10, 10, 600, 300);
		centerPanel.add(TableScroll);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog.setBounds(2,20,300,285);
		selectDialog.setVisible(true);
	}

}
