package pams.atnd;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.ui.UIButton;

/**
 * This class builds the daily time absence summary from the report table and prints it in pages of
 * up to 65 rows. It also handles the close, setup and help buttons.
 */
public class atDailyTimeAbsRpt 
           implements FocusListener{
  private static Master master = null;
  // our dialog to host our components
  private static JDialog absSetupDialog;
  // where we display our report
  private static JTable atRptTable;
  private static JFrame reportDialog;

  // print button
  private static UIButton sumPrint;
  // Cursors
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR),
                 waitCur = new Cursor(Cursor.WAIT_CURSOR);
  // the strings that will be written

  private static String summaryName,
  summaryF,
  summaryH,
  summaryO,
  summaryU,
  summaryS,
  summaryE,
  summaryND,
  summaryOP,
  summarySID,
  summaryGrade,
  summaryHR;
  // string trimming helpers
  private static atMisc am = new atMisc();

  // close button
  private static UIButton sumClose;
  // setup button
  private static UIButton detSetup;

  // print helper
  private int whatsLeft;
  private int howManyTimes;
	private int placeCounter; //we count our places as we go
  // whether the footer goes on the page being printed
  private boolean printFooter;

  // the second driver for our second setup dialog
  private JDialog setupDial2;
  
  // sends one page of the summary to the printer
  class PrintSheetsSummary {
  	/**
  	 * Each instance sends one page to the printer as its own job, using a one-page Book built from
  	 * vec and labelled with pageNo.
  	 */
  	public PrintSheetsSummary(Vector vec, int pageNo) {
  		// fire off a print job
  		PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat pgFormat = printJob.defaultPage();
      pgFormat.setOrientation(PageFormat.PORTRAIT);
      Paper paper = pgFormat.getPaper();
      // margin of 0.3 inches
      double DEFAULT_MARGIN = 72.0 * 0.30;
      // The imageable area is set to the whole sheet, so no printer margin is reserved on the
      // page.
      paper.setImageableArea(0,0,paper.getWidth(),paper.getHeight());
      pgFormat.setPaper(paper);
      Book book = new Book();
      int location = 0;
      book.append(
      		new DocumentSummary(vec, pageNo), pgFormat);
      printJob.setPageable(book);
      // A failed print is only reported to the stack trace. Any pages sent after it are still
      // attempted.
      try {
      	printJob.print();
      }
      catch (Exception e) {
      	e.printStackTrace();
      }
  	}
  }

  // now push the summary data to the printer
  void sendSummaryToPrint() {
		boolean somethingSelected = true;
		Vector thePrintVector = new Vector();
		
		// When any rows are selected, only those rows print. When none are selected, every row in
		// the table prints.
		if( atRptTable.getSelectedRowCount() > 0 ){
		    // some records are selected, so print only
		    // them
		}else{
		    // nothing is selected so we'll send everything
		    somethingSelected = false;
		}
		
		// for all the rows
		for(int i = 0; i < atRptTable.getRowCount(); i++){
		    if( somethingSelected == true){
		        if(atRptTable.isRowSelected(i)){
		            // Name and the second column are trimmed and then cut to twenty characters so
		            // they fit their print columns.
		            summaryName = atRptTable.getValueAt(i,0).toString().trim();
		            summaryName = am.trimStringToTwenty(summaryName);
		            summaryHR = atRptTable.getValueAt(i,1).toString().trim();
		            summaryHR = am.trimStringToTwenty(summaryHR);
		            // Columns 2 through 9 each pass through the three-character numeric trim.
		            // Grade and age use the two-character trim, and column 13 uses the
		            // four-character trim.
		            summaryF = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,2).toString());
                summaryH = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,3).toString());
                summaryO = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,4).toString());
                summaryU = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,5).toString());
                summaryS = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,6).toString());
                summaryE = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,7).toString());
                summaryND = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,8).toString());
                summaryOP = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,9).toString());
                // Columns 10 and 14 are added without any trimming.
                summarySID = atRptTable.getValueAt(i,10).toString();
                summaryGrade = atRptTable.getValueAt(i,11).toString();
                summaryGrade = am.trimStringToTwoForNumbers(summaryGrade);
                String summaryAge = atRptTable.getValueAt(i,12).toString();
                summaryAge = am.trimStringToTwoForNumbers(summaryAge);
                String summarySchool = atRptTable.getValueAt(i,13).toString();
                summarySchool = am.trimStringToFourForNumbers(summarySchool);
                String phone = atRptTable.getValueAt(i,14).toString();

                // The order of elements here is the column order the printed page relies on, index
                // 0 through 14. It has to match the order read back when zVec is built below.
                Vector tempVec = new Vector();
                tempVec.add(summaryName);
                tempVec.add(summaryHR);
                tempVec.add(summaryF);
                tempVec.add(summaryH);
                tempVec.add(summaryO);
                tempVec.add(summaryU);
                tempVec.add(summaryS);
                tempVec.add(summaryE);
                tempVec.add(summaryND);
                tempVec.add(summaryOP);
                tempVec.add(summarySID);
                tempVec.add(summaryGrade);
                tempVec.add(summaryAge);
                tempVec.add(summarySchool);
                tempVec.add(phone);
                thePrintVector.add(tempVec);
		        }
            }else{
            // This branch builds the same fifteen-element row as the selected-rows branch, but it
            // runs for every row in the table.
            summaryName = atRptTable.getValueAt(i,0).toString().trim();
            summaryName = am.trimStringToTwenty(summaryName);
            summaryHR = atRptTable.getValueAt(i,1).toString().trim();
            summaryHR = am.trimStringToTwenty(summaryHR);
            summaryF = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,2).toString());
            summaryH = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,3).toString());
            summaryO = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,4).toString());
            summaryU = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,5).toString());
            summaryS = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,6).toString());
            summaryE = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,7).toString());
            summaryND = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,8).toString());
            summaryOP = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,9).toString());
            summarySID = atRptTable.getValueAt(i,10).toString();
            summaryGrade = atRptTable.getValueAt(i,11).toString();
            summaryGrade = am.trimStringToTwoForNumbers(summaryGrade);
            String summaryAge = atRptTable.getValueAt(i,12).toString();
            summaryAge = am.trimStringToTwoForNumbers(summaryAge);
            String summarySchool = atRptTable.getValueAt(i,13).toString();
            summarySchool = am.trimStringToFourForNumbers(summarySchool);
            String phone = atRptTable.getValueAt(i,14).toString();

            Vector tempVec = new Vector();
            tempVec.add(summaryName);
            tempVec.add(summaryHR);
            tempVec.add(summaryF);
            tempVec.add(summaryH);
            tempVec.add(summaryO);
            tempVec.add(summaryU);
            tempVec.add(summaryS);
            tempVec.add(summaryE);
            tempVec.add(summaryND);
            tempVec.add(summaryOP);
            tempVec.add(summarySID);
            tempVec.add(summaryGrade);
            tempVec.add(summaryAge);
            tempVec.add(summarySchool);
            tempVec.add(phone);
            thePrintVector.add(tempVec);
          }
	  }
	
	// a little eye candy
  absSetupDialog.setCursor(waitCur);
  
  // this send everything into a vector of a vector
  Vector zVec = new Vector();
  // Each row is copied into a new Vector of Strings by calling toString on every element. Every
  // row must hold at least fifteen elements for this copy to work.
  for(int i = 0; i < thePrintVector.size(); i++){
    Vector anotherVec = new Vector();
    anotherVec = (Vector) thePrintVector.elementAt(i);
    Vector xVec = new Vector();
    xVec.addElement(anotherVec.elementAt(0).toString());
    xVec.addElement(anotherVec.elementAt(1).toString());
    xVec.addElement(anotherVec.elementAt(2).toString());
    xVec.addElement(anotherVec.elementAt(3).toString());
    xVec.addElement(anotherVec.elementAt(4).toString());
    xVec.addElement(anotherVec.elementAt(5).toString());
    xVec.addElement(anotherVec.elementAt(6).toString());
    xVec.addElement(anotherVec.elementAt(7).toString());
    xVec.addElement(anotherVec.elementAt(8).toString());
    xVec.addElement(anotherVec.elementAt(9).toString());
    xVec.addElement(anotherVec.elementAt(10).toString());
    xVec.addElement(anotherVec.elementAt(11).toString());
    xVec.addElement(anotherVec.elementAt(12).toString());
    xVec.addElement(anotherVec.elementAt(13).toString());
    xVec.addElement(anotherVec.elementAt(14).toString());
    zVec.addElement(xVec);
   }

  // what's left 
  whatsLeft = 0;
  // If no rows end up in the print list, nothing is printed and the wait cursor set above is put
  // back to the default.
  if( zVec == null || zVec.size() <= 0 ){
    absSetupDialog.setCursor(defCur);
    // no data yet
    return;
  }

  // we print by 65 -- we could of gone
  // with more but we would sacrifice
  // screen real estate
	placeCounter = 0;
  // Fewer than 65 rows fit on a single page, so everything goes out as page 1 with the footer flag
  // set.
  if(zVec.size() < 65 ){
    // make a small little vec array
    Vector newVec = new Vector();
    for(int a = 0; a < zVec.size(); a++){
        newVec.addElement(zVec.elementAt(a));
    }
    // counter inc
    placeCounter++;
    // and print
    printFooter = true;
    new PrintSheetsSummary(newVec, 1);
  }else{
    // how many times fully fearless leader ?
    howManyTimes = zVec.size() / 65;

    // leftovers ?
    if(zVec.size() >= 66)
      whatsLeft = zVec.size() - (65 * howManyTimes);

    // where we are at in the vector
    int offset = 0;
    // lets ramble through the vector then count
    for(int b = offset; b < howManyTimes; b++){
            Vector newVec2 = new Vector();
            // This guards against reading past the end of zVec when fewer than 65 rows remain from
            // offset.
            if( (zVec.size() - offset) < 65 ){
                // we stop before 65
                for(int j = 0; j < (zVec.size() - offset); j++, offset++)
                    newVec2.addElement(zVec.elementAt(offset));
            }else{
                // go for a full boat...I mean set
                for(int c = 0; c < 65; c++, offset++)
                    newVec2.addElement(zVec.elementAt(offset));
            }
            // print
            placeCounter++;
	          // Each full page goes to its own print job. placeCounter supplies the page number,
	          // starting at 1.
	          new PrintSheetsSummary(newVec2, placeCounter);
      }

    // now the leftovers if any
    if( whatsLeft != 0  ){
            Vector newVec3 = new Vector();
            // The leftover pass starts at the offset the full pages stopped at, so no row is
            // printed twice.
            for(int d = offset; d < zVec.size(); d++, offset++)
                newVec3.addElement(zVec.elementAt(d));
            // print
            placeCounter++;
	          printFooter = true;
	          // The last partial page is numbered howManyTimes + 1. That is the same value
	          // placeCounter reaches here.
	          new PrintSheetsSummary(newVec3, (howManyTimes + 1) );
    }
  }

	// another little eye candy
  absSetupDialog.setCursor(defCur);
  
} // end void sendSummaryToPrint()

// sprint button 
void sprint_actionPerformed(ActionEvent ae){
	// get the source
	Object obj = ae.getSource();

	// Printing only happens when the event comes from sumPrint.
	if( obj == sumPrint )
    sendSummaryToPrint();
}

// sumClose
void sumClose_actionPerformed(ActionEvent ae){
	 // get the source
	 Object obj = ae.getSource();

   // Both the report frame and the second setup dialog are closed. Either one may be null, and
   // that case is skipped.
   if( obj == sumClose ){
      // dispose of it
      if(reportDialog != null)
          reportDialog.dispose();
      // setupDial2 is closed together with the report so that the second setup dialog is not left
      // open on its own.
      if( setupDial2 != null )
          setupDial2.dispose();
  }

}

// sumClose_Keytyped()
void sumClose_keyTyped(KeyEvent ke){
	 // get the source
	 Object obj = ke.getSource();

	 if( obj == sumClose ){
        // dispose of it
        if(reportDialog != null)
            reportDialog.dispose();
        if( setupDial2 != null )
            setupDial2.dispose();
  }
}

// detSetup button pressed
void detSetup_actionPerformed(ActionEvent ae){
	// get source
	Object obj = ae.getSource();
	// check and bail if needed
	if( obj == detSetup )
      getReport(master);
}

// detSetup_keyTyped() method
void detSetup_keyTyped(KeyEvent ke){
		// get the source
		Object obj = ke.getSource();
		// check and bail if needed
		if( obj == detSetup )
				getReport(master);
}

/* detHelp button pressed */
void detHelp_actionPerformed(ActionEvent ae){
	// All four help handlers open the same help screen under the "atDailyTimeAbsRpt" key.
	ApplicationHelpScreen applicationHelp = 
	      new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
 }

/* detHelp_keyTyped() method */
void detHelp_keyTyped(KeyEvent ke){
    ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
}

/* sumHelp button pressed */
void sumHelp_actionPerformed(ActionEvent ae){
  ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
}

// sumHelp_keyTyped() method 
void sumHelp_keyTyped(KeyEvent ke){
  ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);    
}
  
} // end public class atDailyTimeAbsRpt ...
