package pams.finance;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 * Finance window. Its create methods turn query results into row vectors for its tables and show
 * progress in processDialog while they run.
 */
public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener,KeyListener, Printable  {

   //Monthly Summary Table
   Vector createMonSumList(ResultSet stusRS, String startDate, String endDate) {
      Vector returnV = new Vector(1,1);

      try {
         if (stusRS == null)
            return returnV;

         try {
            // On a forward-only result first() throws, so the method returns an empty list instead
            // of failing later on last() or previous().
            stusRS.first();
         } catch (Exception convertFirstEx) {
            convertFirstEx.printStackTrace();
            System.out.println("Error 31: in 'createMonSumList', exception convertFirstEx is:  " + convertFirstEx );
            return returnV;
         }

         // first() returns false when there are no rows.
         if (stusRS.first() == false)
            return returnV;

         String jan  = "0.00";
         String feb = "0.00";
         String march = "0.00";
         String april = "0.00";
         String may  = "0.00";
         String june = "0.00";
         String july = "0.00";
         String aug  = "0.00";
         String sept = "0.00";
         String oct  = "0.00";
         String nov  = "0.00";
         String dec  = "0.00";
         String previousACC = "0";

         double janT  = 0;
         double febT = 0;
         double marT = 0;
         double aprT = 0;
         double mayT  = 0;
         double junT = 0;
         double ttoT = 0;
         double julT = 0;
         double augT  = 0;
         double sepT = 0;
         double octT  = 0;
         double novT  =0;
         double decT  = 0;
         double begT = 0;


         showProcessingMsg();
         stusRS.last();
         // last() then getRow() gives the row count for the progress bar. For example, 250 rows
         // sets a maximum of 250.
         int rows = stusRS.getRow();
         pbar.setMaximum(rows);
         int procCounter = 1;
         stusRS.first();

         boolean first1 = true;
         String acc;
         do {
            processLabel.setText(" Processing record " + (procCounter) + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            // repaint() only queues a request. Painting directly shows the progress while this
            // loop is still running.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;

            acc =  stusRS.getString("glaccount");
            acc = (  acc != null  ?  acc.trim() :  "") ;


            // a new account starts: write out the row of the previous one and revisit this record
            if (!acc.equals(previousACC) && !first1){
               System.out.println("3des:"+acc);

               String query =  "Select  glacctdesc, glentamt from gledger where glttype";
                      // Single quotes in the account are doubled so the value stays inside the SQL
                      // string literal; O'B becomes O''B. Only the newest type '00' entry by
                      // glpaydate counts as the beginning balance.
                      query += " ='00' and glaccount = '"+previousACC.replace("'", "''")+"' order by glpaydate DESC limit 1";
               String entamt = "0.00";
               String desc = "";

               ResultSet tmp = dlink.executeQuery(query, false);
               // If no row is found, getString on the empty result throws and is caught. desc then
               // stays empty and entamt stays "0.00".
               try {
                  if (tmp != null){
                     tmp.first();
                     desc = tmp.getString("glacctdesc");
                     desc = ( desc != null  ?  desc.trim() :  "") ;
                     entamt = tmp.getString("glentamt");
                     entamt = ( entamt != null  ?  entamt.trim() :  "0.00") ;
                  }
               }
               catch (Exception io){
                  System.out.println("Could not find a beginning balance");
               }



               Vector colsV = new Vector(1,1);

               colsV.addElement(previousACC);
               colsV.addElement(desc);
               colsV.addElement(getChop(Double.parseDouble(entamt)));
               begT += Double.parseDouble(entamt);
               begT = Double.parseDouble(getChop(begT));

               // With julyflag set the months run July to June, otherwise January to December. The
               // totals row below uses the same order, so both must change together.
               if (julyflag){
                  colsV.addElement(getChop(Double.parseDouble(july)));
                  colsV.addElement(getChop(Double.parseDouble(aug)));
                  colsV.addElement(getChop(Double.parseDouble(sept)));
                  colsV.addElement(getChop(Double.parseDouble(oct)));
                  colsV.addElement(getChop(Double.parseDouble(nov)));
                  colsV.addElement(getChop(Double.parseDouble(dec)));
                  colsV.addElement(getChop(Double.parseDouble(jan)));
                  colsV.addElement(getChop(Double.parseDouble(feb)));
                  colsV.addElement(getChop(Double.parseDouble(march)));
                  colsV.addElement(getChop(Double.parseDouble(april)));
                  colsV.addElement(getChop(Double.parseDouble(may)));
                  colsV.addElement(getChop(Double.parseDouble(june)));
               }
               else{
                  colsV.addElement(getChop(Double.parseDouble(jan)));
                  colsV.addElement(getChop(Double.parseDouble(feb)));
                  colsV.addElement(getChop(Double.parseDouble(march)));
                  colsV.addElement(getChop(Double.parseDouble(april)));
                  colsV.addElement(getChop(Double.parseDouble(may)));
                  colsV.addElement(getChop(Double.parseDouble(june)));
                  colsV.addElement(getChop(Double.parseDouble(july)));
                  colsV.addElement(getChop(Double.parseDouble(aug)));
                  colsV.addElement(getChop(Double.parseDouble(sept)));
                  colsV.addElement(getChop(Double.parseDouble(oct)));
                  colsV.addElement(getChop(Double.parseDouble(nov)));
                  colsV.addElement(getChop(Double.parseDouble(dec)));


               }

               // The row total includes the beginning balance. For example, 100.00 opening plus
               // 10.00 in each of twelve months gives 220.00.
               double total = Double.parseDouble(jan)+ Double.parseDouble(feb) + Double.parseDouble(march) + Double.parseDouble(april) +Double.parseDouble(may) +
                              Double.parseDouble(june) + Double.parseDouble(july) + Double.parseDouble(aug) + Double.parseDouble(sept) + Double.parseDouble(oct) +
                              Double.parseDouble(nov) + Double.parseDouble(dec) + Double.parseDouble(entamt);

               String totalS = getChop(total);
               // ttoT sums the row totals, so the grand total also includes every beginning
               // balance.
               ttoT =  (Double.parseDouble(totalS) + ttoT) ;
               ttoT = Double.parseDouble(getChop(ttoT));

               colsV.addElement(totalS);
               returnV.addElement(colsV);

               // Undoes the increment for this record, because the previous() below makes the loop
               // visit it again.
               procCounter--;

               previousACC = acc;
               jan  = "0.00";
               feb = "0.00";
               march = "0.00";
               april = "0.00";
               may  = "0.00";
               june = "0.00";
               july = "0.00";
               aug  = "0.00";
               sept = "0.00";
               oct  = "0.00";
               nov  = "0.00";
               dec  = "0.00";

               // Stepping back one row makes the loop's next() land on this same record again, now
               // as the first record of the new account.
               stusRS.previous();
            }
            else{
               previousACC = acc;
               first1 = false;
               String month =  stusRS.getString("glmonth");
                      month = (  month != null  ?  month.trim() :  "") ;
               String fundbal = stusRS.getString("sum");
                      // A null sum counts as zero.
                      if (fundbal==null)
                         fundbal = "0.00";

                      fundbal = fundbal.trim();

               // Months other than "01" to "12" are ignored. Each month cell keeps the last value
               // seen for this account, while janT and the other totals add every value, so an
               // account is expected to have at most one row per month.
               if (month.equals("01")){
                  jan = fundbal;
                  janT += Double.parseDouble(jan);

                  // The total is rebuilt from getChop's text after each addition, so it carries
                  // only what getChop returns.
                  janT = Double.parseDouble(getChop(janT));
               }
               else if  (month.equals("02")){
                feb = fundbal;
                febT += Double.parseDouble(feb);

                febT = Double.parseDouble(getChop(febT));
               }
               else if (month.equals("03")){
                march = fundbal;
                marT += Double.parseDouble(march);

                marT = Double.parseDouble(getChop(marT));
               }
               else if  (month.equals("04")){
                april = fundbal;
                aprT += Double.parseDouble(april);

                aprT = Double.parseDouble(getChop(aprT));
               }
               else if (month.equals("05")){
                may = fundbal;
                mayT += Double.parseDouble(may);

                mayT = Double.parseDouble(getChop(mayT));
               }
               else if (month.equals("06")){
                june = fundbal;
                junT += Double.parseDouble(june);

                junT = Double.parseDouble(getChop(junT));
               }
               else if (month.equals("07")){
                july = fundbal;
                julT += Double.parseDouble(july);

                julT = Double.parseDouble(getChop(julT));
               }
               else if (month.equals("08")){
                aug = fundbal;
                augT+= Double.parseDouble(aug);

                augT = Double.parseDouble(getChop(augT));
               }
               else if (month.equals("09")){
                sept = fundbal;
                sepT += Double.parseDouble(sept);

                sepT = Double.parseDouble(getChop(sepT));
               }
               else if (month.equals("10")){
                oct = fundbal;
                octT += Double.parseDouble(oct);

                octT = Double.parseDouble(getChop(octT));
               }
               else if (month.equals("11")){
                nov = fundbal;
                novT += Double.parseDouble(nov);

                novT = Double.parseDouble(getChop(novT));
               }
               else if (month.equals("12")){
                dec = fundbal;
                decT += Double.parseDouble(dec);

                decT = Double.parseDouble(getChop(decT));
               }
            }
         } while (stusRS.next() || !stusRS.last());

         //last record
         if (stusRS.next() == false){
            previousACC = acc;
               System.out.println("3des:"+acc);
               String query =  "Select glacctdesc , glentamt from gledger where glttype";
               query += " ='00' and glaccount = '"+previousACC.replace("'", "''")+"' order by glpaydate DESC limit 1";
               String entamt = "0.00";
               String desc = "";

               ResultSet tmp = dlink.executeQuery(query, false);
               try {
                  if (tmp != null){
                     tmp.first();
                     desc = tmp.getString("glacctdesc");
                     desc = ( desc != null  ?  desc.trim() :  "") ;
                     entamt = tmp.getString("glentamt");
                     entamt = ( entamt != null  ?  entamt.trim() :  "0.00") ;
                  }
               }
               catch (Exception io){
                  System.out.println("Could not find a beginning balance");
               }

               System.out.println("HIT HERE 1");

               Vector colsV = new Vector(1,1);

               colsV.addElement(previousACC);
               colsV.addElement(desc);
               colsV.addElement(getChop(Double.parseDouble(entamt)));
               begT += Double.parseDouble(entamt);
               begT = Double.parseDouble(getChop(begT));

               if (julyflag){
                  colsV.addElement(getChop(Double.parseDouble(july)));
                  colsV.addElement(getChop(Double.parseDouble(aug)));
                  colsV.addElement(getChop(Double.parseDouble(sept)));
                  colsV.addElement(getChop(Double.parseDouble(oct)));
                  colsV.addElement(getChop(Double.parseDouble(nov)));
                  colsV.addElement(getChop(Double.parseDouble(dec)));
                  colsV.addElement(getChop(Double.parseDouble(jan)));
                  colsV.addElement(getChop(Double.parseDouble(feb)));
                  colsV.addElement(getChop(Double.parseDouble(march)));
                  colsV.addElement(getChop(Double.parseDouble(april)));
                  colsV.addElement(getChop(Double.parseDouble(may)));
                  colsV.addElement(getChop(Double.parseDouble(june)));
               }
               else{
                  colsV.addElement(getChop(Double.parseDouble(jan)));
                  colsV.addElement(getChop(Double.parseDouble(feb)));
                  colsV.addElement(getChop(Double.parseDouble(march)));
                  colsV.addElement(getChop(Double.parseDouble(april)));
                  colsV.addElement(getChop(Double.parseDouble(may)));
                  colsV.addElement(getChop(Double.parseDouble(june)));
                  colsV.addElement(getChop(Double.parseDouble(july)));
                  colsV.addElement(getChop(Double.parseDouble(aug)));
                  colsV.addElement(getChop(Double.parseDouble(sept)));
                  colsV.addElement(getChop(Double.parseDouble(oct)));
                  colsV.addElement(getChop(Double.parseDouble(nov)));
                  colsV.addElement(getChop(Double.parseDouble(dec)));
               }



               double total = Double.parseDouble(jan)+ Double.parseDouble(feb) + Double.parseDouble(march) + Double.parseDouble(april) +Double.parseDouble(may) +
                              Double.parseDouble(june) + Double.parseDouble(july) + Double.parseDouble(aug) + Double.parseDouble(sept) + Double.parseDouble(oct) +
                              Double.parseDouble(nov) + Double.parseDouble(dec) + Double.parseDouble(entamt);

               String totalS = getChop(total);
               ttoT =  (Double.parseDouble(totalS) + ttoT) ;
               ttoT = Double.parseDouble(getChop(ttoT));

               colsV.addElement(totalS);
               returnV.addElement(colsV);

               procCounter--;

               previousACC = acc;
               jan  = "0.00";
               feb = "0.00";
               march = "0.00";
               april = "0.00";
               may  = "0.00";
               june = "0.00";
               july = "0.00";
               aug  = "0.00";
               sept = "0.00";
               oct  = "0.00";
               nov  = "0.00";
               dec  = "0.00";

               stusRS.previous();
         }


          //closes process dialog
          processDialog.dispose();


          // blank separator row
          Vector colsV = new Vector(1,1);

          // Sixteen empty cells match the row width: account, description, beginning balance,
          // twelve months and total.
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          colsV.addElement("");
          returnV.add(colsV);
          colsV = new Vector(1,1);

          colsV.addElement("");
          // The label goes in the description column; the first cell stays empty.
          colsV.addElement("Totals:");


          // Column order matches the account rows: beginning balance, the months in julyflag
          // order, then the grand total.
          colsV.addElement(getChop(begT));
          if (julyflag){
            colsV.addElement(getChop(julT));
            colsV.addElement(getChop(augT));
            colsV.addElement(getChop(sepT));
            colsV.addElement(getChop(octT));
            colsV.addElement(getChop(novT));
            colsV.addElement(getChop(decT));
             colsV.addElement(getChop(janT));
            colsV.addElement(getChop(febT));
            colsV.addElement(getChop(marT));
            colsV.addElement(getChop(aprT));
            colsV.addElement(getChop(mayT));
            colsV.addElement(getChop(junT));
          }
          else{
            colsV.addElement(getChop(janT));
            colsV.addElement(getChop(febT));
            colsV.addElement(getChop(marT));
            colsV.addElement(getChop(aprT));
            colsV.addElement(getChop(mayT));
            colsV.addElement(getChop(junT));
            colsV.addElement(getChop(julT));
            colsV.addElement(getChop(augT));
            colsV.addElement(getChop(sepT));
            colsV.addElement(getChop(octT));
            colsV.addElement(getChop(novT));
            colsV.addElement(getChop(decT));
          }


          colsV.addElement(getChop(ttoT));
          returnV.add(colsV);

      } catch (Exception convertRSEx ) {
         convertRSEx.printStackTrace();
         System.out.println("Error 545: in 'createMonSumList', exception convertRSEx is:  " + convertRSEx );
         myDialog = new showDialog(this.getContentPane(), "Unable to convert account information. Error 454: " + convertRSEx, true);
      }

    return returnV;
}
   /**
    * Builds month-close rows of district, school, fiscal year, month, last date, initial, user
    * name and action date, preceded by one row of eight empty cells. A null, empty or forward-only
    * result gives an empty list. The result set must be scrollable, since the method uses first()
    * and last().
    */
   Vector createMonthCloseList(ResultSet stusRS) {
   Vector returnV = new Vector(1,1);

   try {

      if (stusRS != null){
         try {
            stusRS.first();
         } catch (Exception convertFirstEx) {
            System.out.println("Error 36: in 'createMonCloseList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
         }

         // Return empty list if there is no first record
         if( stusRS.first() == false)
            return returnV;

         Vector trialV = new Vector(1,1);
         Vector colsV = new Vector(1,1);

       trialV = new Vector(1,1);

       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       trialV.addElement("");
       // This blank row comes before all data rows, so data starts at index 1.
       returnV.addElement(trialV);


       showProcessingMsg();
         stusRS.last();
         int rows = stusRS.getRow();
         pbar.setMaximum(rows);
         int procCounter = 1;
         stusRS.first();

         do {
            processLabel.setText(" Processing record " + (procCounter) + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;

            String school =  stusRS.getString("ctschool");
                  school = (  school != null  ?  school.trim() :  "") ;

            String district =  stusRS.getString("ctdistrict");
                  district = (  district != null  ?  district.trim() :  "") ;

            String month =  stusRS.getString("ctmonth");
                  month = (  month != null  ?  month.trim() :  "") ;

            try {
               // Month numbers become short names; "07" parses to 7 and shows as "July".
               // Non-numeric text keeps its value after the parse fails, and numbers outside 1 to
               // 12 match no case and also stay unchanged.
               int mon = Integer.parseInt(month);
               switch (mon){
                  case 1: month = "Jan";
                          break;
                  case 2: month = "Feb";
                          break;
                  case 3: month = "Mar";
                          break;
                  case 4: month = "Apr";
                          break;
                  case 5: month = "May";
                          break;
                  case 6: month = "June";
                          break;
                  case 7: month = "July";
                          break;
                  case 8: month = "Aug";
                          break;
                  case 9: month = "Sept";
                          break;
                  case 10: month = "Oct";
                          break;
                  case 11: month = "Nov";
                          break;
                  case 12: month = "Dec";
                          break;
               }
            } catch (Exception ioo){
               System.out.println("Not a valid month. Error 344:" + ioo);
            }


            String action =  stusRS.getString("ctactiondate");
                  action = (  action != null  ?  action.trim() :  "") ;

            String last =  stusRS.getString("ctlastdate");
                  last = (  last != null  ?  last.trim() :  "") ;

            String user =  stusRS.getString("ctusername");
                  user = (  user != null  ?  user.trim() :  "") ;

            String initial =  stusRS.getString("ctinitial");
                  initial = (  initial != null  ?  initial.trim() :  "") ;

            String fiscal =  stusRS.getString("ctfiscal");
                  fiscal = (  fiscal != null  ?  fiscal.trim() :  "") ;



            colsV = new Vector(1,1);

            colsV.addElement(district);
            colsV.addElement(school);
            colsV.addElement(fiscal);
            colsV.addElement(month);
            colsV.addElement(last);
            colsV.addElement(initial);
            colsV.addElement(user);
            colsV.addElement(action);

            returnV.addElement(colsV);

         } while (stusRS.next());
      }//if not null

      //closes process dialog
      processDialog.dispose();
   } catch (Exception convertRSEx ) {
      System.out.println("Error 28: in 'createMonCloseList', exception convertRSEx is:  " + convertRSEx );
      myDialog = new showDialog(this.getContentPane(), "Unable to convert the chart account file. \n 18Error: " + convertRSEx, true);
   }

 return returnV;
}
  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;

   DataLink dlink = null;
   /**
    * When true, the summary columns start with July rather than January.
    */
   boolean julyflag = true;

  showDialog myDialog;

  String[] month = {"01","02","03","04","05","06","07","08","09","10","11","12"};

}
