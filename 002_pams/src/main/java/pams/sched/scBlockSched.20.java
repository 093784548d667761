package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/*
 * Automatic block scheduling of students: alphabetical student lists, the alternating,
 * sequential and capability scheduling passes, and the resource and table count updates.
 */
public class scBlockSched extends JFrame implements Runnable,Printable{
  private boolean isafterfirstdayBool;
  private PCLDataLink dlink;
  private boolean resoErrContinueBool;

  private JTextField asofsetupT;
  private JCheckBox activeCB;
  private boolean stopautoschedBool;

  private showDialog myDialog;
  private static String EMPTY_STRING = "";
  private static String BLANK_STRING = " ";

  private boolean debug;
  private ResultSet CentralQuery;

   private JTable autoTable;
   private JTable autoTable2;

   public JCheckBox changeBox2;

   public static String blno=EMPTY_STRING;
   public static String sidno=EMPTY_STRING;

   private PAMSCheckBox clearStudentC;

  private Vector stuAlphaVector;
  private Vector blockVector;
  private Vector SidnosVector;
  private Vector alphaSidnosVector;

  private String AutoGrade;
  private String AutoYear;
  private String AutoSchool;
  private String AutoDistrict;

  private JDialog schedStatsDial;
  private JDialog schedStatsDial2;

  private int AutoTeacherCount;
  private int AutoStuAlphaCount;
 private int StuPerBlock;
  private boolean gradesValid;
  private boolean regular;
  private int curgroup;

  public static String uniBlockNo = EMPTY_STRING;

  private Vector didSched;
  private uGabProgress pBar;
  private JFrame progressFrame;

  private byAltering byAltersT;

  private PAMSLabel messageLabel;
  private PAMSLabel messageL2;

  // doubles single quotes so a value stays inside its SQL string literal
  private static String quoteSql(String value){
    // String.valueOf turns a null value into the text null instead of failing.
    return String.valueOf(value).replace("'", "''");
  }//end of quoteSql

  private void getActiveStudentsAlpha(){
    stuAlphaVector = new Vector(1,1);
    alphaSidnosVector = new Vector(1,1);

    String SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom FROM " +
      "stu0001 WHERE stdistrict = '"+quoteSql(AutoDistrict)+"'";
    SelectS += " and stschool = '"+quoteSql(AutoSchool)+"'";
    SelectS += " and styear = '"+quoteSql(AutoYear)+"' and stgrade = '"+quoteSql(AutoGrade)+"' ";
    String asofdateS="";
        if(activeCB.isSelected()){
        asofdateS = asofsetupT.getText();
    }//end of if activeCB
    if(asofdateS == null)asofdateS = "";
    asofdateS = asofdateS.trim();
      // The date filter is added only when the active checkbox is selected and the field is not
      // blank; a student counts as active when the enrollment date is on or before the date and
      // the leave date is after it.
      if(!asofdateS.equals("")){
        // quotes in the typed date are doubled so they stay inside the SQL literal
        String safeDateS = asofdateS.replace("'", "''");
        SelectS+=" and (stedate is null or stedate <= to_date('"+safeDateS+"','MM/dd/yyyy')) and "+
                    "(stldate is null or stldate>to_date('"+safeDateS+"','MM/dd/yyyy')) ";
      }//end of if
    SelectS+= " ORDER BY stlname, stfname, stmidname, stsidno";

    Query(SelectS);

    try{
      // last() then getRow() gives the row count, which needs a scrollable result set; if the
      // query returned no rows, first() fails to position and the do loop still reads once before
      // next() is checked.
      CentralQuery.last();
      AutoStuAlphaCount = CentralQuery.getRow();

      CentralQuery.first();
      Vector rowV = new Vector(1,1);
      String lastSidno = EMPTY_STRING;
      String Sidno = EMPTY_STRING;
      // The loop body runs before next() is tested, so first() must have positioned the cursor on
      // a row.
      do{

          Sidno = getValue("stsidno");
          // Rows arrive ordered by name then stsidno, so repeated rows for one student are
          // adjacent; only the first is kept and the count taken from last() is reduced for each
          // skipped duplicate.
          if (!lastSidno.equals(Sidno)){
          lastSidno = Sidno;
        rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
        rowV.addElement(Sidno);
        rowV.addElement(getValue("stgrade"));
        rowV.addElement(getValue("sthomeroom"));
        stuAlphaVector.addElement(rowV);
        alphaSidnosVector.addElement(Sidno);
        // A fresh row vector is started only after one is stored, because the stored vector is
        // kept by reference.
        rowV = new Vector(1,1);
      }//end of if
      else{
        AutoStuAlphaCount--;
      }//end of else
    }while(CentralQuery.next());

    CentralQuery.close();
    CentralQuery = null;
      }catch(SQLException sqle){
      }
      catch(Exception exc){
      }
  }//end of getActiveStudentsAlpha
  ////////////////////////////////////////////////////////////
  private void scheduleStudentsByAlters(){
    showProgress();
    progressFrame.setBounds(400,10,325,125);
    progressFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        stopautoschedBool = true;
       }
       });
       ClearResourceCounts();
      pBar.setValue(1);

      try{byAltersT = null;}catch(Exception closethreadex){}
        byAltersT = new byAltering();
    try{
      byAltersT.start();
    }catch(Exception exc){
        if(debug)System.out.println("in 'scheduleStudentsByAlters', exception exc is:  "+exc);
    }
  }//end of scheduleStudentsByAlters

  ///////////////////////////////////////////////////////////
  private void doByAlters(){
    try{
            ////////////////////////CLEAR ALL STUDENTS IF CLEAR CHECKBOX SELECTED IN DIALOG/////////////////

            if(clearStudentC.isSelected()){
                clearSchedules(SidnosVector, messageL2, true);
            }//end of if

        int maxCount = blockVector.size()-1;
        int last= SidnosVector.size();
        int endCount=0;
        int blocknum=0;
        float totalcount=0, maxcount=last;

        while (endCount<last){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the alternating scheduler",true);return;
          }//end of if

            // Blocks are dealt out round robin: with 3 blocks, students 0,1,2,3,4 go to blocks
            // 0,1,2,0,1.
            if (blocknum>maxCount) blocknum=0;
            if(blocknum<blockVector.size())
                blno=blockVector.elementAt(blocknum).toString().trim();
          blocknum++;

      totalcount++;
      // Progress is a percent of students handled; with 40 students the 10th gives 25.
      pBar.setValue((int)(totalcount*100.0F/maxcount));

          if (endCount<SidnosVector.size()){
            sidno=SidnosVector.elementAt(endCount).toString().trim();
            schedStuInBlock(blno,sidno);
            endCount++;
            // A false resoErrContinueBool after scheduling a student ends the pass at the next
            // loop check and is reset to true for the next run.
            if(!resoErrContinueBool){
              resoErrContinueBool=true;
              stopautoschedBool=true;
            }//end of if
          }//end of if
        }//end of while

    try{
      myDialog = new showDialog(schedStatsDial2.getContentPane(),"Finished Alternating Scheduling",true);
    }catch(Exception showalterfinex){
      System.out.println("exception showalterfinex is:  "+showalterfinex);
    }//end of catch
    } catch(NullPointerException npe){
if(debug)System.out.println("in 'doByAlters()', exception npe is:  "+npe);
    } catch(ArrayIndexOutOfBoundsException aioobe){
if(debug)System.out.println("in 'doByAlters()', exception aioobe is:  "+aioobe);
}
    catch(Exception exc){
if(debug)
System.out.println("in 'doByAlters()', exception exc is:  "+exc);
}

    regular = true;

  }//end of doByAlters

  private class byAltering extends Thread{
    public void run(){
      stopautoschedBool= false;
       doByAlters();
        try{byAltersT=null;}catch(Exception closethreadex){}
          // A new thread object is stored because a Thread can only be started once; the next
          // scheduleStudentsByAlters call replaces it anyway.
          byAltersT = new byAltering();
          pBar.setValue(100);
          progressFrame.dispose();
                changeBox2.setSelected(true);
                 getActiveStudents();
    }
  }//end of private class byAltering extends Thread

  /////////////////////////////////////////////////////////////////
  private bySequence bySeqsT;
  ////////////
  private class bySequence extends Thread{
    public void run(){
      stopautoschedBool= false;
       doBySeqs();
        try{bySeqsT=null;}catch(Exception closethreadex){}
        // bySeqsT is replaced with an unstarted thread so that scheduleStudentsBySeqs can call
        // start() on it again; that method never creates one itself, so bySeqsT must be set before
        // the first sequential run.
        bySeqsT = new bySequence();
        pBar.setValue(100);
        progressFrame.dispose();
                changeBox2.setSelected(true);
                 getActiveStudentsAlpha();
    }
  }//end of private class bySequence extends Thread
  ///////////////////////////////////////////////////////
  private void scheduleStudentsBySeqs(){
    regular = false;
    ClearResourceCounts();
    showProgress();
    progressFrame.setBounds(400,10,325,125);
    progressFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        stopautoschedBool = true;
       }
              });

    // start() on a thread that was already started throws, which is only printed here.
    try{bySeqsT.start();}
    catch(Exception exc){
        System.out.println("exception exc to start bySeqsT is:  "+exc);
    }
  }//end of scheduleStudentsBySeqs

 ///////////////////////////////////////////////////////
  private void ClearResourceCounts(){
    String executeS = "UPDATE resource SET regp1=0, regp2=0, regp3=0, regp4=0 WHERE reyear = '"+quoteSql(AutoYear)+"' and "+
    "reschool = '"+quoteSql(AutoSchool)+"' and redistrict = '"+quoteSql(AutoDistrict)+"'";
Execute(executeS);
  }//end of ClearResourceCounts
////////////////////////////////////////////////////////////
  private void doBySeqs(){
    try{

        if(clearStudentC.isSelected()){
            clearSchedules(alphaSidnosVector, messageL2, true);
        }//end of if

        String sidno = EMPTY_STRING;
        String blno = EMPTY_STRING;

        int lastCount=0;
        int endCount=0;
        int maxCount=alphaSidnosVector.size();
        int last = blockVector.size();

        float stucount=0, maxcount=maxCount;

        for (int j=0;j<AutoTeacherCount;j++){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the sequential scheduler",true);return;
          }//end of if

                try{
            if(j<last)
                blno = blockVector.elementAt(j).toString().trim();
          }catch(ArrayIndexOutOfBoundsException aioobe){}

          // Each block takes StuPerBlock consecutive students from the alphabetical list; a run
          // that would leave exactly one student over takes that student too, so no block gets a
          // single leftover.
          endCount = lastCount+StuPerBlock;
          if (endCount>maxCount){
            // Past the end the range is cut to maxCount+1; the bounds test below skips the index
            // that is out of range.
            endCount = maxCount+1;
          }//end of if
          else if(endCount ==maxCount-1){
            endCount = maxCount;
          }//end of else if

          for (int i=lastCount;i<endCount;i++){
            if(stopautoschedBool){
              myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the sequential scheduler",true);return;
            }//end of if

            stucount++;
            pBar.setValue((int)(stucount*100.0F/maxcount));

            // Indexes outside the alphabetical list are skipped rather than failing the pass.
            if (i>-1&&i<alphaSidnosVector.size()){
              sidno=alphaSidnosVector.elementAt(i).toString().trim();
              schedStuInBlock(blno,sidno);
              if(!resoErrContinueBool){
                resoErrContinueBool=true;
                stopautoschedBool=true;
              }//end of if
            }//end of if
          }//end of for
          // The next block starts where this one ended, so with StuPerBlock 10 the blocks get
          // students 0-9, 10-19 and so on.
          lastCount=endCount;
        }//end of for

    try{
      myDialog = new showDialog(schedStatsDial2.getContentPane(),"Finished Sequential Scheduling",true);
    }catch(Exception showseqfinex){
      System.out.println("exception showseqfinex is:  "+showseqfinex);
    }//end of catch

  }catch(Exception aioobe){
        System.out.println("in doBySeqs, exception aioobe is:  "+aioobe);
    }//end of catch
    regular = true;

    pBar.setValue(98);
  }//end of doBySeqs

  private Vector totalBlockers;

  ////////////////////////////////////////////////////////////
    private void clearSchedules(Vector tempV, PAMSLabel currentLabel, boolean progress){

            int size=tempV.size();

            currentLabel.setText("Clearing Students To Be Scheduled");

            float sizes=size, count=0;
            int total=0;

            for(int i=0;i < size;i++){
                count++;
                // Percent cleared so far; the 5th of 20 students gives 25.
                total = (int)(count*100.0F/sizes);

                if(progress){
                    pBar.setValue(total);
                }//end of if

                // The student id is always read from alphaSidnosVector by position, whatever
                // vector was passed; tempV only sets how many are cleared.
                sidno=alphaSidnosVector.elementAt(i).toString().trim();
                // The change record is written before the schedule rows are deleted, with an empty
                // block value.
                writeSchedToSchedChange(AutoYear, AutoDistrict, AutoSchool, sidno, EMPTY_STRING, isafterfirstdayBool, dlink);

                String deleteS="DELETE FROM schedprd WHERE scsidno = '"+quoteSql(sidno)+"' and scyear = '"+quoteSql(AutoYear)+"' and scschool = '"+quoteSql(AutoSchool)+"' and scdistrict = '"+quoteSql(AutoDistrict)+"'";
                Execute(deleteS);
                currentLabel.setText(sidno+BLANK_STRING+total+"%");

            }//end of for i

            currentLabel.setText("SCHEDULING STUDENTS ");

        }//end of clearSchedules
  //////////////////////////////////////////////////////////
  private void scheduleStudentsByCaps(){
    messageLabel.setText("THIS PROGRAM IS SETTING UP STUDENTS TO SCHEDULE BY CAPABILITY.");

    regular = false;

    ClearResourceCounts();

    if(clearStudentC.isSelected()){
        clearSchedules(stuAlphaVector, messageLabel, false);
    }//end of if

    didSched = new Vector(1,1);

    String sidno=EMPTY_STRING;
    String blno=EMPTY_STRING;
    String curno=EMPTY_STRING;

    // StuPerBlock is raised by one each time this runs and is not reset here.
    StuPerBlock++;
    int maxCount=autoTable.getRowCount();

    curgroup = 0;

    // groupCount is set to 30 only when grades are valid; otherwise it keeps its previous value.
    if(gradesValid) groupCount = 30;

    Vector tempV=new Vector(1,1);

    curgroup=0;

    boolean nextround=false;

                     try{
                         totalBlockers = new Vector(1,1);
                        Vector tV = new Vector(1,1);

                        // one empty vector per block row in the table
                        for(int b = 0;b < maxCount;b++){

                            tV = new Vector(1,1);
                             totalBlockers.addElement((Vector)tV.clone());
                             tV = null;

                        }//end of for b
                    }catch(Exception e){
                        e.printStackTrace();
                    }//end of try catch

    int stuproccntI = 1;

     while(!nextround){

        if(stopautoschedBool){
           myDialog = new showDialog(schedStatsDial.getContentPane(),"You prematurely stopped the capablility auto scheduler",true);return;
        }//end of if

        if(debug)System.out.println("in nextroundLoop");

        for (int j=0;j<maxCount;j++){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial.getContentPane(),"You prematurely stopped the capablility auto scheduler",true);return;
          }//end of if

          blno=autoTable.getValueAt(j,0).toString().trim();
          try{

              // blockSpot is parsed only so a non-numeric block number reaches the catch below
              // before the column 1 count is increased; the count is left unchanged for such a
              // row.
              int blockSpot = Integer.parseInt(blno)-1;

              curno=autoTable.getValueAt(j,1).toString().trim();

              if(curno.equals(EMPTY_STRING))
                  curno = "0";

              // Column 1 holds how many students the block has taken; a blank cell counts as 0.
              int newCurno=Integer.parseInt(curno)+1;

              autoTable.setValueAt(new Integer(newCurno).toString().trim(),j,1);

          }catch(NumberFormatException nfe){
              System.out.println("exception nfe in 'scheduleStudentsByCaps()' is:  "+nfe);
          }//end of catch

           tempV = getCurCapVector(j); //get vector of top group by cap for current scheduling block

           // This reads the first two elements before the size check below, so an empty vector
           // from getCurCapVector fails here instead of reaching the else branch.
           messageLabel.setText(tempV.elementAt(0).toString().trim()+BLANK_STRING+tempV.elementAt(1).toString().trim()+" scheduled in: "+blno);

          if(tempV.size()>0){ //current blocking attribute vector > 0

              uniBlockNo = blno;

              schedStuInBlock(blno,tempV); //sch tempV for best matching group

            stuproccntI++;

            if(!resoErrContinueBool){ //end autosched
                resoErrContinueBool = true;
                stopautoschedBool = true;
            }//end of if
            else{ //continue with autosched
              // Once the number of students placed reaches the size of the alphabetical list, the
              // method returns; stuproccntI starts at 1, so the test is true one step after the
              // last student.
              if(stuproccntI > stuAlphaVector.size())
                 nextround=true;
               if(nextround)return;
            }//end of else
          }//end of if
          else{
              nextround = true;
          }//end of else
        }//end of loop for currently scheduling blocks displayed in table
      }//nextround
    regular = true;

  }//end of scheduleStudentsByCaps
/////////////////////////////////////////////////////////////////////////////
  private void mainCapProgress(){

   // Counts stop changing once tableTotal reaches the number of active students.
   if(tableTotal >= stuAlphaVector.size()) return;

    int newCount=0;

    // curgroup is split into five bands of six, each band a column of autoTable2: 0-5 go to column
    // 1 rows 1-6, 6-11 to column 2, and so on; curgroup 14 gives column 3 row 3. Values of 31 or
    // more change nothing.
    if (curgroup < 6){
      newCount=curgroup+1;
      updateTableCounts(newCount,1);
    }//end of if
    else if (curgroup < 12){
      newCount=curgroup-5;
      updateTableCounts(newCount,2);
    }//end of if
    else if (curgroup < 18){
      newCount=curgroup-11;
      updateTableCounts(newCount,3);
    }//end of if
    else if (curgroup < 24){
      newCount=curgroup-17;
      updateTableCounts(newCount,4);
    }//end of if
    else{
      // The last band takes 24 through 30, which gives rows 1-7 in column 5.
      if(curgroup < 31){
        newCount=curgroup-23;
        updateTableCounts(newCount,5);
      }//end of if
    }//end of else
  }//end of mainCapProgress
////////////////////////
  private int tableTotal,groupCount;

  /**
   * Decrements three counts by one: the column total in row 0, the given row in that column, and
   * column 6 of that row. A cell that is not a number is left unchanged; tableTotal is raised even
   * when nothing changes.
   */
  private void updateTableCounts(int newCount, int col){
    tableTotal++;
    String Tace=EMPTY_STRING;
    String ace=EMPTY_STRING;
    String ace2=EMPTY_STRING;
    String newCountValue=EMPTY_STRING;
    try{
        try{
            Tace=autoTable2.getValueAt(0,col).toString().trim();
            ace = autoTable2.getValueAt(newCount,col).toString().trim();
            ace2 = autoTable2.getValueAt(newCount,6).toString().trim();
            try{
                newCountValue = new Integer(Integer.parseInt(Tace)-1).toString().trim();
                autoTable2.setValueAt(newCountValue,0,col);
            }//end of try
            catch(NumberFormatException nfe){}//end of catch

            try{
                newCountValue = new Integer(Integer.parseInt(ace)-1).toString().trim();
                autoTable2.setValueAt(newCountValue,newCount,col);
            }//end of try
            catch(NumberFormatException nfe){}//end of catch

          try{
            newCountValue = new Integer(Integer.parseInt(ace2)-1).toString().trim();
            autoTable2.setValueAt(newCountValue,newCount,6);
          }//end of try
          catch(NumberFormatException nfe){}//end of catch
         }catch(NullPointerException npe){}//end of try catch
      }catch(Exception exc){}//end of try catch
  }//end of updateTableCounts
/////////////////////////////////////////////////////////////////////////////////////
  private Vector spotBlocks;
  private void showCount(int spot, Vector showThisVector){
  try{
    Vector showHomeroomV = (Vector)showThisVector.elementAt(spot);//in block mode were at
    String spotBlock = spotBlocks.elementAt(spot).toString().trim();
    String hrteach = EMPTY_STRING;
    try{
      // The teacher text is taken between the first and second spaces of the block label and keeps
      // its leading space; when the label has fewer than two spaces, substring throws
      // StringIndexOutOfBoundsException, which is caught here because it extends
      // IndexOutOfBoundsException... not ArrayIndexOutOfBoundsException, so it reaches the outer
      // catch only if of that type.
      int indexSpace = spotBlock.indexOf(32,0);
      int indexSpace2 = spotBlock.indexOf(32,indexSpace+1);
      hrteach = spotBlock.substring(indexSpace,indexSpace2);
    }catch(ArrayIndexOutOfBoundsException aioobe){}
    int size = showHomeroomV.size();
    Vector tempBlock = new Vector(1,1);
    for(int i=0;i<size;i++){
      tempBlock = (Vector)showHomeroomV.elementAt(i);
      // Element 3 of each student row is overwritten with the teacher text, changing the vector
      // passed in.
      tempBlock.setElementAt(hrteach,3);
      showHomeroomV.setElementAt(tempBlock,i);
    }//end of for
    showCapDialog(showHomeroomV,"Students Schedule In Block:"+spotBlock);
  }catch(ArrayIndexOutOfBoundsException aioobe){}

  }//end of showCount
  
}
