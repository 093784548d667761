package pams.sched;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;

import pams.Master;
import pams.misc.PAMSKeyButton;
import pams.misc.showDialog;
import pams.resource.reMastEditor;
import pams.transcript.trTranscriptWorkstation;

/*
 * The course request window. The alphabet keyboard wires the letter, digit
 * and control buttons to their actions, and moves the course list to the row
 * matching the letters typed so far.
 */
public class scCorReq extends JFrame implements Runnable   {

  scUtility scu;

  /**
   * We will want to communicate with the main host class <CODE>Master</CODE>.
   */
  Master master;

  // the course table searched by the keyboard
  JTable courseTable;
  JTextField sidnoT;                                     // transcript fields...
  JTextField stuSchoolT;
  JTextField stuDistT;
  showDialog myDialog;

  private PAMSKeyButton     tscriptb;
  private PAMSKeyButton     mastSchedb;
  private PAMSKeyButton     coursesb;
  private PAMSKeyButton     studentb;
  private PAMSKeyButton QUITb;                            // the quit button
  private PAMSKeyButton CLEARb;                           // the clear button
  private PAMSKeyButton     Dashb;
  private PAMSKeyButton     N0b;
  private PAMSKeyButton     N1b;
  private PAMSKeyButton     N2b;
  private PAMSKeyButton     N3b;
  private PAMSKeyButton     N4b;
  private PAMSKeyButton     N5b;
  private PAMSKeyButton     N6b;
  private PAMSKeyButton     N7b;
  private PAMSKeyButton     N8b;
  private PAMSKeyButton     N9b;
  private PAMSKeyButton     Ab;
  private PAMSKeyButton     Bb;
  private PAMSKeyButton     Cb;
  private PAMSKeyButton     Db;
  private PAMSKeyButton     Eb;
  private PAMSKeyButton     Fb;
  private PAMSKeyButton     Gb;
  private PAMSKeyButton     Hb;
  private PAMSKeyButton     Ib;
  private PAMSKeyButton     Jb;
  private PAMSKeyButton     Kb;
  private PAMSKeyButton     Lb;
  private PAMSKeyButton     Mb;
  private PAMSKeyButton     Nb;
  private PAMSKeyButton     Ob;
  private PAMSKeyButton     Pb;
  private PAMSKeyButton     Qb;
  private PAMSKeyButton     Rb;
  private PAMSKeyButton     Sb;
  private PAMSKeyButton     Tb;
  private PAMSKeyButton     Ub;
  private PAMSKeyButton     Vb;
  private PAMSKeyButton     Wb;
  private PAMSKeyButton     Xb;
  private PAMSKeyButton     Yb;
  private PAMSKeyButton     Zb;

  private JPanel TopAlphaClick2;                           //  Top row of keyboard
  private JPanel MidAlphaClick;                            //  Middle row
  private JPanel BtmAlphaClick2;                           //  Bottom row
    
  /**
   * counter starts at -1 after a clear and is incremented before use, so 0 means the first
   * character.
   */
  int counter,StartLineB;                              //  position of the letter typed, and the list row to search from

  /**
   * These are the characters that matched along the path so far. They are compared against the
   * same-length prefix of each row's column.
   */
  String BoxFormerCheck;            // the letters matched so far

  int MultipleCount;

  boolean justCleared;  

  private boolean resetLineBool;

  private int maxRow ;

  private JList Selection2;                            // list copy of the course table rows

  Container thisPane;

  Frame thisFrame;

  String savestuYrS;

  /**
   * This is a zero-based index into the comma-separated row string. A negative value means the
   * search uses column 2.
   */
  int tableHeadLastClickedI;                           // column searched by the keyboard

  /**
   * Wires each letter, digit and dash button to DoBottom with its own character, and wires the
   * navigation, quit and clear buttons. It then places the buttons in the keyboard rows. If
   * anything fails, a dialog reports that the keyboard could not be shown, and any listeners
   * already added stay in place.
   */
  private void AlphaLookBoxer() {
    /*
     * This method uses the action listener to define what the alphabet
     * and numeric buttons do (search the course list), and what the
     * transcript, master schedule, courses, quit and clear buttons do,
     * then adds the buttons to the keyboard rows.
     */
    try  { 
      Ab.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('A');
          }
        });


      Bb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('B');
          }
        });

      Cb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('C');
          }
        });

      Db.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('D');
          }
        });

      Eb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('E');
          }
        });

      Fb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('F');
          }
        });

      Gb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('G');
          }
        });

      Hb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('H');
          }
        });

      Ib.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('I');
          }
        });

      Jb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('J');
          }
        });

      Kb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('K');
          }
        });

      Lb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('L');
          }
        });

      Mb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('M');
          }
        });

      Nb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('N');
          }
        });

      Ob.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('O');
          }
        });

      Pb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('P');
          }
        });

      Qb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Q');
          }
        });

      Rb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('R');
          }
        });

      Sb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('S');
          }
        });

      Tb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('T');
          }
        });

      Ub.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('U');
          }
        });

      Vb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('V');
          }
        });

      Wb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('W');
          }
        });

      Xb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('X');
          }
        });

      Yb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Y');
          }
        });

      Zb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Z');
          }
        });


      Dashb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('-');
          }
        });


      tscriptb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            // Each field is null-checked and trimmed before the values are passed on to the
            // transcript workstation, together with the saved student year.
            String mydistS = scCorReq.this.stuDistT.getText();
            if(mydistS == null)mydistS = "";
            mydistS = mydistS.trim();

            String myschS = scCorReq.this.stuSchoolT.getText();
            if(myschS == null)myschS = "";
            myschS = myschS.trim();

            String mysidS = scCorReq.this.sidnoT.getText();
            if(mysidS == null)mysidS = "";
            mysidS = mysidS.trim();

            new trTranscriptWorkstation(scCorReq.this.master,mydistS,myschS,savestuYrS,mysidS,true);

          }
        });

      mastSchedb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            try {
              String mydistS = scCorReq.this.stuDistT.getText();
              if(mydistS == null)mydistS = "";
              mydistS = mydistS.trim();

              String myschS = scCorReq.this.stuSchoolT.getText();
              if(myschS == null)myschS = "";
              myschS = myschS.trim();

              new reMastEditor(master,savestuYrS,mydistS,myschS,true);
            } catch (Exception mastSchedEx) {
              mastSchedEx.printStackTrace();
              System.out.println("unable to show master schedule program, exception mastSchedEx is:  " + mastSchedEx.toString());
              myDialog = new showDialog(thisPane   // parentcontainer
                                       ,"Unable to run the master schedule program!\n\nERROR:\n\n"+mastSchedEx.toString() //showS
                                       ,true);
            }
          }
        });

      coursesb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
              
            try{
              new scCorCatalog(master);
              
            } catch (Exception corcatEx) {
              System.out.println("unable to show master schedule program, exception corcatEx is:  " + corcatEx.toString());
              myDialog = new showDialog(thisPane   // parentcontainer
                                       ,"Unable to run the course catalog program!\n\nERROR:\n\n"+corcatEx.toString() //showS
                                       ,true);
            }
          }
        });

      studentb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
          }
        });


      QUITb.addActionListener(
        new ActionListener() {  

          // closeall() runs before the closing help box is shown, and the frame is hidden and
          // disposed only after that box returns or fails.
          public void actionPerformed( ActionEvent ae)   {
            closeall();
            scu = new scUtility();
            try {

              // A failure to read or show the closing help text is reported in a dialog but does
              // not stop the window from closing.
              String readin = scu.readFile("[helpscCorReqClosingStatements]");
              scu.showRedBox(this
                ,readin
                ,"Load Requests Post Information  02/28/2004"
                ,400 // default width pixels
                ,400 // default height pixels
                ,true
                ,true);
            } catch (Exception showseplaceredboxex) {
              System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
              new showDialog(thisPane,"Unable to show the 'red box' help screen.\n\nERROR:\n\n"+showseplaceredboxex.toString(),true);
            }

            try {
              scu = null;
            } catch (Exception closescu){ }

            thisFrame.setVisible(false);
            thisFrame.dispose();
          }
        });


      CLEARb.addActionListener(
        new ActionListener() {  

          // Puts the search back to its starting state: counter -1 and StartLineB -1 become 0 on
          // the next key, and the matched letters are emptied. It also shows the first row.
          public void actionPerformed( ActionEvent ae)   {
            counter = -1;
            StartLineB = -1;
            BoxFormerCheck = "";
            MultipleCount = 0;
            justCleared = true;
            scrollRowToTop(courseTable,0);
          }
       }
      );


      N0b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            // Unlike the other keys, an exception from the '0' key is swallowed here.
            try {
              DoBottom('0');
            } catch (Exception exc){ }
          }
        });


      N1b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('1');
          }
        });


      N2b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('2');
          }
        });

      N3b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('3');
          }
        });


      N4b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('4');
          }
        });


      N5b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('5');
          }
        });


      N6b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('6');
          }
        });


      N7b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('7');
          }
        });


      N8b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('8');
          }
        });


      N9b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('9');
          }
        });

      TopAlphaClick2.add(Ab);
      TopAlphaClick2.add(Bb);
      TopAlphaClick2.add(Cb);
      TopAlphaClick2.add(Db);
      TopAlphaClick2.add(Eb);
      TopAlphaClick2.add(Fb);
      TopAlphaClick2.add(Gb);
      TopAlphaClick2.add(Hb);
      TopAlphaClick2.add(Ib);
      TopAlphaClick2.add(Jb);
      TopAlphaClick2.add(Kb);
      TopAlphaClick2.add(Lb);
      TopAlphaClick2.add(Mb);
      TopAlphaClick2.add(Nb);
      TopAlphaClick2.add(Ob);
      TopAlphaClick2.add(Pb);
      TopAlphaClick2.add(Qb);
      TopAlphaClick2.add(Rb);
      TopAlphaClick2.add(Sb);
      TopAlphaClick2.add(Tb);
      TopAlphaClick2.add(Ub);
      TopAlphaClick2.add(Vb);
      TopAlphaClick2.add(Wb);
      TopAlphaClick2.add(Xb);

      // Y, Z, the dash and the digits go in the middle row, after A to X in the top row.
      MidAlphaClick.add(Yb);
      MidAlphaClick.add(Zb);
      MidAlphaClick.add(Dashb);
      MidAlphaClick.add(N0b);
      MidAlphaClick.add(N1b);
      MidAlphaClick.add(N2b);
      MidAlphaClick.add(N3b);
      MidAlphaClick.add(N4b);
      MidAlphaClick.add(N5b);
      MidAlphaClick.add(N6b);
      MidAlphaClick.add(N7b);
      MidAlphaClick.add(N8b);
      MidAlphaClick.add(N9b);

      // studentb and CLEARb get listeners but are not added to any keyboard row here.
      BtmAlphaClick2.add(tscriptb);
      BtmAlphaClick2.add(mastSchedb);
      BtmAlphaClick2.add(coursesb);

      BtmAlphaClick2.add(QUITb);

    } catch (Exception alphaEx) {
      System.out.println("in 'AlphaLookerBoxer', exception alphaEx is:  " + alphaEx);
      myDialog = new showDialog(getContentPane()                // parent
                               ,"Unable to display the courses alpha keyboard" // message
                               ,true);
    }

  }



  /**
   * Handles one keyboard key: finds the first course row whose searched column starts with the
   * typed character and scrolls that row to the top. CLEARb.doClick() runs first, so counter and
   * StartLineB are -1 and BoxFormerCheck is empty on entry. After counter++ and the StartLineB
   * loop, both start at 0, so the scan always begins at row 0 and compares character 0 of the
   * column.
   */
  public void DoBottom(char TargetLetter){
    char  Compared;
    String Compare;

    // ---------------------------------------------------------------------------
    Compared = ' ';
    Compare = "";

    boolean checked = false;
    CLEARb.doClick();

    // copy the course table rows into the selection list
    try {
      int rowCnt = this.courseTable.getRowCount();
      int colCnt = this.courseTable.getColumnCount();

      Vector rowsV = new Vector(1,1);
      for (int nextRowCntI = 0; nextRowCntI < rowCnt; nextRowCntI++){
        Vector colsV = new Vector(1,1);
        for (int nextColCntI = 0; nextColCntI < colCnt; nextColCntI++) {
          colsV.addElement((String)this.courseTable.getValueAt(nextRowCntI,nextColCntI));
        }
        rowsV.addElement(colsV);
      }
      // removeAll() only removes child components. setListData is what replaces the rows.
      Selection2.removeAll();
      Selection2.setListData(rowsV);

    } catch (Exception createCourseVectorEx){
      System.out.println("in 'DoBottom', Exception createCourseVectorEx is:  " + createCourseVectorEx);
      System.out.println("no rows will be in the vector");

    }
    // ---------------------------------------------------------------------------

    String Letter = TurnString(TargetLetter);
    counter++;
    while (StartLineB < 0){
      StartLineB++;
    }

    maxRow = Selection2.getModel().getSize();
    int firstCommaPosI = 0;
    int secondCommaPosI = 0;
    int currCommaIndexI = 0;
    int colPosFoundI = 0;
    int lastCommaPosI = 0;
    // Any negative column index falls back to column 2 as the searched column.
    if(this.tableHeadLastClickedI < 0){
      tableHeadLastClickedI = 2;
    }
    String colStringS = "";
    boolean commaPosNotFound = true;
    for( int i = StartLineB; i < maxRow; ++i ) {

      Selection2.setSelectedIndex( i );          // select row...

      Object temp = Selection2.getSelectedValue();
      if(temp != null){
        Compare = new String(temp.toString());      // get row as string

        colPosFoundI = -1;
        currCommaIndexI = Compare.indexOf(",",0);

        // pick out the text of the searched column from the row string
        if(currCommaIndexI > -1){
          currCommaIndexI = -1;
          commaPosNotFound = true;
          do{
            colPosFoundI++;
            firstCommaPosI = Compare.indexOf(",",currCommaIndexI + 1);
            if(tableHeadLastClickedI == colPosFoundI){//at the searched column now
              if(tableHeadLastClickedI > 0){
                if(lastCommaPosI > -1){
                  colStringS = Compare.substring(lastCommaPosI + 1,firstCommaPosI);
                }else{
                  colStringS = Compare.substring(1,Compare.length());
                }
              }else{
                colStringS = Compare.substring(1,firstCommaPosI);
              }
              commaPosNotFound = false;
            }else{
              currCommaIndexI = firstCommaPosI;
            }
            lastCommaPosI = firstCommaPosI;
          }while(commaPosNotFound);
        }else{
          // A row with no comma has a single column, so everything after the '[' is taken. For one
          // column this keeps the closing ']', which the ']' checks below skip over.
          colStringS = Compare.substring(1,Compare.length());
        }



        if(colStringS == null)colStringS = "";
        colStringS = colStringS.trim();

        // counter indexes the character being matched. When the column is exactly counter long,
        // the last character is compared instead. When its length differs in any other way, the
        // search stops without moving.
        if(colStringS.length() > counter){
          Compared = colStringS.charAt(counter);
        }else if(!colStringS.equals("")){
           if(colStringS.length() != counter)return; //diff length, i.e. first letter but diff letter to follow.
           if(counter == 0){
            Compared = colStringS.charAt(0);
           }else{
            Compared = colStringS.charAt(counter - 1);
           }

        }
        // '[', ']' and ',' come from the Vector's string form, not from course text, so they never
        // count as a match. Because the test is >=, the scan stops at the first row whose
        // character sorts at or after the key. That only finds the right place if the rows are in
        // ascending order on the searched column.
        if((Compared >= (char)TargetLetter) && (Compared != '[') && (Compared != ']') && (Compared != ',')) {
          if(StartLineB > 0){
            // This branch needs StartLineB > 0, meaning a search that continues from an earlier
            // match. It extends the match only when the earlier letters still agree and the
            // current character equals the key exactly.
            if ((BoxFormerCheck.equals(colStringS.substring(0,counter))) && (Compared == TargetLetter)) {
              try{
                Selection2.setSelectedIndex( i );
                int k = i;
                if (k < maxRow) {
                  scrollRowToTop(courseTable,k);

                }else{
                  scrollRowToTop(courseTable,maxRow -16);
                }

              } catch (Exception exc){ }
              BoxFormerCheck = BoxFormerCheck + Letter;
              StartLineB = i;
              return;
            }else{
              try{
                if(counter > 0){
                  counter = 0;
                  BoxFormerCheck = Letter;
                  MultipleCount = 0;
                  // i-- together with continue makes the loop look at the same row again, now with
                  // counter 0, so the search restarts on the first character from this row.
                  i--;
                  StartLineB = i;
                  continue;

                }else{

                  try{//there is no match
                    Selection2.setSelectedIndex( i );
                    if(i < maxRow){

                      scrollRowToTop(courseTable,i);
                    }else{
                      scrollRowToTop(courseTable,maxRow - 16);
                    }
                  } catch (Exception exc){ }
                  StartLineB = i;
                  return;
                }
              } catch (Exception exc){
                System.out.println("problem searching for next row, resetting to top of courses list");
                System.out.println("exception 'exc' is:  " + exc);
                try{
                    Selection2.setSelectedIndex( 0 );
                    scrollRowToTop(courseTable,0);
                    continue;

                } catch (Exception exc2){
                  return;
                }

              }
            }
          }else{

            //keep searching till you find it or a match that is greater, finishing search either way
            try{
              int k = 0;
              // If the first such row already sorts past the key, no row starts with it. Clear is
              // clicked so the state resets and the list is left where it was, instead of jumping
              // to an unrelated row.
              if((Compared > (char)TargetLetter) && (Compared != '[') && (Compared != ']') && (Compared != ',')) {
                CLEARb.doClick();
                return;

              }else{
                Selection2.setSelectedIndex( i );
                k = i;
                this.resetLineBool = true;
                if (k < maxRow) {
                  scrollRowToTop(courseTable,k);
                }else{
                  scrollRowToTop(courseTable,maxRow);
                }
              }


            } catch (Exception exc){ }


            // Only after a real match does the typed letter join BoxFormerCheck and StartLineB
            // move to the matched row, so the next key would continue from there.
            if(resetLineBool){
              BoxFormerCheck = BoxFormerCheck + Letter;
              Selection2.setSelectedIndex( i );
              StartLineB = i;
            }
            return;

          }
        }else{

          if((Compared  == '[') || (Compared  == ']') || (Compared  == ',')){
            // do nothing;
          }else{
            // Reaching the last row without a match resets every search field exactly as the clear
            // button does, and shows the top of the list.
            if(i >= maxRow-1){
                Selection2.setSelectedIndex( 0 );
                counter = -1;
                StartLineB = -1;
                BoxFormerCheck = "";
                MultipleCount = 0;
                justCleared = true;
                scrollRowToTop(courseTable,0);
                return;
            }else{


              // When the row no longer shares the letters matched so far, the search falls back to
              // the first character and looks at this row again.
              if(!(BoxFormerCheck.equals(colStringS.substring(0,counter)))){

                counter = 0;
                i--;
                StartLineB = i;
                BoxFormerCheck = "";
              }else{
                StartLineB = i;
              }
            }

          }

        }
      }
    }


  }

  /**
   * Scrolls the table so that row ends up at the top of the viewport. It first scrolls to a row
   * further down, at most the last row, and then back to row. The second scroll only needs to
   * bring row into view, which leaves it at the top edge. Scroll failures, such as a row outside
   * the table, are ignored.
   */
  private void scrollRowToTop(JTable table,int row){
    int rowsInTable = table.getRowCount();
    int r = row;
    // The table must sit directly inside a JViewport (a scroll pane). Any other parent makes this
    // cast throw ClassCastException.
    JViewport vp = (JViewport)courseTable.getParent();
    // This is the viewport height in pixels, and the line below uses it as the distance to
    // overshoot.
    int visRows = vp.getHeight();
    if(row + (visRows -1) > rowsInTable){
      r = rowsInTable -1;
    }else{
      r = row + (visRows -1);
    }

    try {
      makeRowVisible(table,r);
    } catch (Exception exc){ }
    try {
      makeRowVisible(table,row);
    } catch (Exception exc){ }
  }

  /**
   * Scrolls the table so that the row's first cell, including cell spacing, becomes visible.
   */
  private void makeRowVisible(JTable table,int row)
  {
    Rectangle cellRect = table.getCellRect(row, 0, true);
    if (cellRect != null)
    {
      table.scrollRectToVisible(cellRect);
    }
  }



}
