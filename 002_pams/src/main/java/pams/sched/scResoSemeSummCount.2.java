package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import pams.misc.Functions;
import pams.misc.miscButton;

public class scResoSemeSummCount extends JFrame
implements Runnable,Printable{

  boolean printdetailBool=false;
  
  JTable mystuTable=null;

  String lastschS="x1";
  String lastdistS="x1";
  String prtdistS="";
  String prtschS="";


  int PageCount=0;
  int lastRowPrintedI=-1;
  int maxRowPrintI=65;
  int maxdetRowPrintI=65;
  CancellingThread cancelThread;
  DetailPrintThread detailPrintThread;
  int maxSize=0;


  static String names[];
  static String s1[];
  static String s2[];
  static String s3[];
  static String s4[];
  static String dist[];
  static String sch[];
  static String Totals[];

  static String stuno[];
  static String stusidno[];
  static String stuname[];
  static String stugd[];
  static String stue[];
  static String stug[];


  JDialog cancelDialog=null;
  JCheckBox teaOrderCB=new JCheckBox("Teacher Order",false);


  Color panelbg=new Color(102,153,153);

  JTable myTable = new JTable();

  void FullPrintJob(){
     if (!printdetailBool){
       try{
         try{
           // Setting the old reference to null is what tells a running worker to stop, since each
           // loop compares its own field to null.
           cancelThread=null;
         }catch(Exception stopoldthex){}
         cancelThread=new CancellingThread();
         cancelThread.start();
       }catch(Exception exc){
         System.out.println("inside of 'FullPrintJob', exception exc is:  "+exc);
		 System.out.println("was printing main screen");
       }
     }//end of !printdetail
     else{//print detail screen
       try{
         try{
           detailPrintThread=null;
         }catch(Exception stopolddetailthex){}
         detailPrintThread=new DetailPrintThread();
         detailPrintThread.start();
       }catch(Exception exc2){
         System.out.println("inside of 'FullPrintJob', exception exc2 is:  "+exc2);
		 System.out.println("was printing detail screen");
       }
     }//end of else
     // The dialog is made after the thread starts and is modal, so the caller waits here while the
     // worker prints.
     cancelDialog = new JDialog();
     cancelDialog.setTitle("Currently Processing Printing... Please Wait");
     JLabel waitLabel=new JLabel("Please Wait While Print Job Prints");
     miscButton cancelButton = new miscButton("Cancel Print Job");
     cancelButton.setToolTipText("Click to cancel printing");
     Container tempPane = cancelDialog.getContentPane();

     tempPane.setLayout(new GridLayout(2, 1));
     tempPane.setBackground(panelbg);
     tempPane.add(waitLabel);

     JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
     buttonPnl.setBackground(panelbg);
     buttonPnl.add(cancelButton);
     tempPane.add(buttonPnl);


     cancelDialog.addWindowListener(new WindowAdapter(){
       public void windowClosing(WindowEvent e){
         try{
           cancelThread=null;
           detailPrintThread=null;
         }catch(Exception stopprintex){
 		   System.out.println("exception stopprintex is:  "+stopprintex);
         }
       }// end of windowClosing
     });


     cancelButton.addActionListener(
       new ActionListener(){
         public void actionPerformed(ActionEvent ae){
           try{
             cancelThread=null;
             detailPrintThread=null;
           }catch(Exception stopprintex2){
 		     System.out.println("exception stopprintex2 is:  "+stopprintex2);
           }
         }// end of 'cancelDialog->'cancelButton' 'actionPerformed'
       }//end of 'cancelDialog' 'cancelButton' class
     );//end of 'cancelDialog' 'cancelButton' 'addActionListener'


     cancelDialog.setModal(true);
     cancelDialog.setBounds(1,260,350,100);
     cancelDialog.setVisible(true);
     cancelDialog.toFront();
  }//end of fullprintjob

  class CancellingThread extends Thread{
    public void run(){
      int currRowToPrintI=0;
      int max=0;
      int z=0;
      int k=-1;
      int size=0;
	  String colName=null;
	  int rowCount=myTable.getRowCount();
	  myTable.getColumnCount();
      int row=0;
      int col=0;
      int resultlen=0;
      // maxSize and the static column arrays are rebuilt per print run, sized to the table row
      // count, and indexed by the table row.
      maxSize=rowCount;
      names=new String[rowCount];
      s1=new String[rowCount];
      s2=new String[rowCount];
      s3=new String[rowCount];
      s4=new String[rowCount];
      Totals=new String[rowCount];
      dist=new String[rowCount];
      sch=new String[rowCount];
      String totS="",cntS="",teaS="",lastteaS="",lasttotS="",lasts1="",lasts2="",lasts3="",lasts4="";
      boolean pgbreakBool=false;
      for (int part=0; part<rowCount; ++part){
	    // The cancel button and dialog close set cancelThread to null; the worker checks it before
	    // each row and cell and stops without printing further pages.
	    if (cancelThread==null){
		  return;
		}
        for (col=0; col< myTable.getColumnCount(); col++){
		  if (cancelThread==null){
		    return;
          }
		  colName=myTable.getColumnName(col);
		  if (colName==null) colName="";
		  colName=colName.trim();
		  if (colName.equals("TEACHER")){
		    if (myTable.getValueAt(part,col)!=null){
              teaS=(String)myTable.getValueAt(part,col);//get the values
			  teaS=teaS.trim();
		    }
			else{
			  teaS="";
			}
			names[part]=teaS;
			lastteaS=teaS;
		  }//end of teacher
          else if (colName.equals("TOT")){
		    if (myTable.getValueAt(part,col)!=null){
              totS=(String)myTable.getValueAt(part,col);//get the values
			  totS=totS.trim();
		    }
			else{
			  totS="";
			}
			// Counts below 1, including blanks and non-numbers as read by atoi, print as empty
			// instead of zero.
			if (Functions.atoi(totS)<1){
			  totS="";
			}
			totS=fixFieldLen(totS,5,false);
			Totals[part]=totS;
			lasttotS=totS;
		  }//end of total
          else if (colName.equals("S1") || colName.equals("S2") || colName.equals("S3") || colName.equals("S4")){
		    if (myTable.getValueAt(part,col)!=null){
              cntS=(String)myTable.getValueAt(part,col);//get the values
			  cntS=cntS.trim();
		    }
			else{
			  cntS="";
			}
			if (Functions.atoi(cntS)<1){
			  cntS="";
			}
			// Counts are padded to 4 columns and totals to 5 so columns line up in the printed
			// text.
			cntS=fixFieldLen(cntS,4,false);
			if (colName.equals("S1")){
  		      s1[part]=cntS;
			  lasts1=cntS;
			}
            else if (colName.equals("S2")){
  		      s2[part]=cntS;
			  lasts2=cntS;
			}
            else if (colName.equals("S3")){
  		      s3[part]=cntS;
			  lasts3=cntS;
			}
            else if (colName.equals("S4")){
  		      s4[part]=cntS;
			  lasts4=cntS;
			}
		  }//end of S1-S4 counts
          else if (colName.equals("DIST") || colName.equals("SCH")){
		    String dsS="";
	 		if (myTable.getValueAt(part,col)!=null){
              dsS=(String)myTable.getValueAt(part,col);//get the values
			  dsS=dsS.trim();
		    }
			else{
			  dsS="";
			}
			if (colName.equals("DIST")){
		      // "x1" marks that no district has been seen yet; the first value only sets prtdistS
		      // and never triggers a page break.
		      if (!dsS.trim().equals(lastdistS)){
			    if (!lastdistS.equals("x1")){
				  // prtdistS takes the old district here because the page printed at the break
				  // holds the previous group's rows.
				  prtdistS=lastdistS;
				  pgbreakBool=true;
		        }
		        else{
		          prtdistS=dsS;
		        }
		        lastdistS=dsS.trim();
		      }
		      dsS=fixFieldLen(dsS,4,true);
			  dist[part]=dsS;
		    }
			else{
		 	  // School changes only force a page break when Teacher Order is not selected; in
		 	  // teacher order, schools may repeat, so sch is only padded.
		 	  if (!dsS.trim().equals(lastschS) && !teaOrderCB.isSelected()){
			    if (!lastschS.equals("x1")){
				  prtschS=lastschS;
				  pgbreakBool=true;
		        }
		        else{
		          prtschS=dsS;
        		}
              	lastschS=dsS.trim();
		      }
              dsS=fixFieldLen(dsS,3,true);
              sch[part]=dsS;
		    }
		  }//end of dist or sch
		}//end of column loop

		currRowToPrintI++;
        // A page is emitted either when the 65-row limit is reached (currRowToPrintI counts 1..65,
        // so the check fires on the 65th row) or when a district or school change was seen in this
        // row.
        if (currRowToPrintI>maxRowPrintI-1 || pgbreakBool){
		  if (pgbreakBool){
		    try{
  			  // On a group break the row that started the new group is blanked and marked "do not
  			  // print" so the page printed now holds only the previous group's rows; its values
  			  // were saved in the last* locals.
  			  names[part]="do not print";
			  Totals[part]="";
			  s1[part]="";
			  s2[part]="";
			  s3[part]="";
			  s4[part]="";
				
			  dist[part]="";
			  sch[part]="";
			}catch(Exception removelastex){
			  System.out.println("exception removelastex is:  "+removelastex);
			}
		  }
          currRowToPrintI=0;
          PageCount++;
          if (lastRowPrintedI<0){
		    lastRowPrintedI=0;
		  }
          print();
          lastRowPrintedI=part+1;
          if (pgbreakBool){
            // PageCount restarts at zero on each district or school break, so page numbers count
            // within a group.
            PageCount=0;
            pgbreakBool=false;
			// After the break page is printed the row's values are put back and lastRowPrintedI is
			// set to this row, not past it, so the next page starts with the first row of the new
			// group.
			names[part]=lastteaS;
			Totals[part]=lasttotS;
            s1[part]=lasts1;
			s2[part]=lasts2;
			s3[part]=lasts3;
			s4[part]=lasts4;
			dist[part]=lastdistS;
			sch[part]=lastschS;
			lastRowPrintedI=part;
		  }
		}//end of curr>max check
      }//end of 'for part' count

	  // Any rows left after the last full page are printed here, at the least the page holding the
	  // final rows; an empty table still prints one page.
	  try{
        PageCount++;
        prtdistS=lastdistS;
        prtschS=lastschS;
        if (lastRowPrintedI<0){
 		  lastRowPrintedI++;
        }
        print();
	  }
      catch(Exception printLastEx){
		System.out.println("exception printLastEx is:  "+printLastEx);
        System.out.println("was unable to print remaining sections");
	  }//end of printLastRow
      // The modal dialog blocks FullPrintJob until this dispose runs, or until the user closes it.
      cancelDialog.dispose();
    }//end of 'run'
  }//end of 'CancellingThread'









  class DetailPrintThread extends Thread{
    public void run(){
      int currRowToPrintI=0;
      int max=0;
      int z=0;
      int k=-1;
      int size=0;
	  String colName=null;
	  int rowCount=mystuTable.getRowCount();
	  mystuTable.getColumnCount();
      int row=0;
      int col=0;
      int resultlen=0;
      maxSize=rowCount;
      stuno=new String[rowCount];
      stusidno=new String[rowCount];
 	  stuname=new String[rowCount];
      stugd=new String[rowCount];
	  stue=new String[rowCount];
	  stug=new String[rowCount];
      String noS="",sidnoS="",nameS="",gdS="",eS="",gS="";
      for (int part=0; part<rowCount; ++part){
	    // Detail printing is cancelled the same way, by the dialog nulling detailPrintThread.
	    if (detailPrintThread==null){
		  return;
		}
        for (col=0; col< mystuTable.getColumnCount(); col++){
		  if (detailPrintThread==null){
		    return;
          }
		  colName=mystuTable.getColumnName(col);
		  if (colName==null) colName="";
		  colName=colName.trim();
		  if (colName.equals("NO")){
		    // A null cell makes toString throw; the catch then keeps the value from the previous
		    // row, since noS is not reset.
		    try{
  		      noS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getnoex){
	   		  System.out.println("exception getnoex is:  "+getnoex);
			}
			if (noS==null) noS="";
			noS=noS.trim();
			noS=fixFieldLen(noS,4,false);
			stuno[part]=noS;
		  }//end of no
		  else if (colName.equals("SIDNO")){
	        try{
  		      sidnoS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getsidex){
	   		  System.out.println("exception getsidex is:  "+getsidex);
			}
			if (sidnoS==null) sidnoS="";
			sidnoS=sidnoS.trim();
			sidnoS=fixFieldLen(sidnoS,9,true);
  		    stusidno[part]=sidnoS;
		  }//end of sidno

		  else if (colName.equals("NAME")){
	        try{
  		      nameS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getstunameex){
	   		  System.out.println("exception getstunameex is:  "+getstunameex);
			}
			if (nameS==null) nameS="";
			nameS=nameS.trim();
			// Student names are padded to 45 columns and SIDNO to 9; the 'true' flag here differs
			// from the numeric fields, which pass false.
			nameS=fixFieldLen(nameS,45,true);
  		    stuname[part]=nameS;
		  }//end of name

		  else if (colName.equals("GD")){
	        try{
  		      gdS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getgradeex){
	   		  System.out.println("exception getgradeex is:  "+getgradeex);
			}
			if (gdS==null) gdS="";
			gdS=gdS.trim();
			gdS=fixFieldLen(gdS,2,false);
  		    stugd[part]=gdS;
		  }//end of grade_level
		  else if (colName.equals("E")){
	        try{
  		      eS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getethex){
	   		  System.out.println("exception getethex is:  "+getethex);
			}
			if (eS==null) eS="";
			eS=eS.trim();
			eS=fixFieldLen(eS,2,false);
  		    stue[part]=eS;
		  }//end of ethnic_group
		  else if (colName.equals("G")){
	        try{
  		      gS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getgenderex){
	   		  System.out.println("exception getgenderex is:  "+getgenderex);
			}
			if (gS==null) gS="";
			gS=gS.trim();
			gS=fixFieldLen(gS,1,false);
  		    stug[part]=gS;
		  }//end of gender
		}//end of column loop

		currRowToPrintI++;
        // Detail pages break only on the 65-row limit, with no grouping by district or school.
        if (currRowToPrintI>maxdetRowPrintI-1){
          currRowToPrintI=0;
          PageCount++;
          if (lastRowPrintedI<0){
		    lastRowPrintedI=0;
		  }
          print();
          lastRowPrintedI=part+1;
		}//end of curr>max check
      }//end of 'for part' count
      // The final print covers rows after the last full detail page.
      try{
        PageCount++;
        if (lastRowPrintedI<0){
 		  lastRowPrintedI++;
        }
        print();
	  }catch(Exception printLastEx){
		System.out.println("in 'scResoGradeSummary.java', printing class 'DetailPrintThread', exception printLastEx is:  "+printLastEx);
        System.out.println("was unable to print remaining students");
	  }//end of printLastRow
      cancelDialog.dispose();
    }//end of 'run'
  }//end of 'detailPrintThread








}//end of public class 'scResoSemeSummCount'
