package pams.stumaster;
import PamsCoreLib.stumaster.stuCGraphsLogic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener
{
  private Color[] colorArray;
  
  private String schoolNumberS;
  
  private stuCGraphsLogic GLogic;
  
  
  static final BasicStroke thinStroke = new BasicStroke(0.5f);
  
  private stuPieChart ac;
  private stuPieChart ac2;
  private stuBarChart bc;
  private stuBarChart bc2;
  private stuLineChart lc;
  private stuLineChart lc2;
  private JCheckBox genderC, gainsC;
  private JCheckBox barC, pieC, lineC;
  private Box infoBox2;
  private JTextField AsOfT2;
  private JTextField AsOfT;
  private JTextField fromDateT;
  private boolean showNumbers; 

  private Vector entryV2,leaveV2;

  private Vector E22,  E52, E72, L42, L32, L662,L652, L682, LO2,EO2, L642;
  private JComboBox yearComboBox, yearComboBox2;
  private JCheckBox printNames;
  private JCheckBox printCounts;
  private JCheckBox printYear1;
  private JCheckBox printYear2;
  private String year1;
  private String year2;
  private String schoolNameS;
  private int y;
  private boolean continuePrinting;

    private JComboBox schoolC;  

    
/**
 * Builds the leaves and gains charts from the counts supplied by GLogic. Each category gets one
 * item, labelled with either its count or its percent of the total, depending on showNumbers.
 */
private void FillEntryChart2()
{

  // These empty vectors are replaced below by the ones the logic returns.
  entryV2 = new Vector(1,1);
  leaveV2 = new Vector(1,1);

  E22   = new Vector(1,1);
  E52   = new Vector(1,1);
  E72   = new Vector(1,1);  
  L42   = new Vector(1,1);
  L32   = new Vector(1,1);  
  L662  = new Vector(1,1);
  L652 = new Vector(1,1);
  L682 = new Vector(1,1);
  L642 = new Vector(1,1);
  LO2 = new Vector(1,1);
  EO2 = new Vector(1,1);
  
  
  int count = 0;
  int c = 0;
  int c2 = 0;

 int leave4 = 0;
 int leave3 = 0;
 int OutSTL = 0;
 int Correct = 0;
 int InSTL = 0;
 int NonPub = 0;
 int VocT = 0;
 int HomeT = 0;
 int OtherGain= 0;
 int OthL = 0;
 int leave = 0;
 
 int gain = 0;
 int OthG = 0;
 int OutSTG = 0;
 int InSTG = 0;
 int NonPubG = 0;

 
 int num;
 int percent;
 int count2;
 String value = "";  
 String letterElement;
 
 // the logic returns the chart counts in a fixed order
 Vector temp=new Vector();

 temp=GLogic.FillEntryChart2();

 
 // Values are taken off the front of the list, so the order here must match the order the logic
 // returns them in. There are 18 entries: two colour start indexes, then leave counts, then gain
 // counts. A list that is too short throws here.
 c =Integer.parseInt(temp.remove(0).toString().trim());
 c2 =Integer.parseInt(temp.remove(0).toString().trim());
 leave4 =Integer.parseInt(temp.remove(0).toString().trim());
leave3 =Integer.parseInt(temp.remove(0).toString().trim());
 OutSTL =Integer.parseInt(temp.remove(0).toString().trim());
 Correct =Integer.parseInt(temp.remove(0).toString().trim());
 InSTL =Integer.parseInt(temp.remove(0).toString().trim());
 NonPub =Integer.parseInt(temp.remove(0).toString().trim());
 VocT =Integer.parseInt(temp.remove(0).toString().trim());
 HomeT =Integer.parseInt(temp.remove(0).toString().trim());
 OtherGain =Integer.parseInt(temp.remove(0).toString().trim());
 OthL =Integer.parseInt(temp.remove(0).toString().trim());
 leave =Integer.parseInt(temp.remove(0).toString().trim());

 // The leave values stop at the total 'leave' and the gain values start at the total 'gain'.
 // Adding a field in the middle shifts every read after it.
 gain =Integer.parseInt(temp.remove(0).toString().trim());
 OthG =Integer.parseInt(temp.remove(0).toString().trim());
 OutSTG =Integer.parseInt(temp.remove(0).toString().trim());
 InSTG =Integer.parseInt(temp.remove(0).toString().trim());
 NonPubG =Integer.parseInt(temp.remove(0).toString().trim());
 
 entryV2=GLogic.getentryV2();
 leaveV2=GLogic.getleaveV2();
 E22=GLogic.getE22();
 E52=GLogic.getE52();
 E72=GLogic.getE72();
L42 =GLogic.getL42(); 
L32 =GLogic.getL32(); 
L662 =GLogic.getL662(); 
L652 =GLogic.getL652(); 
L682 =GLogic.getL682(); 
L642 =GLogic.getL642(); 
LO2 =GLogic.getLO2(); 
EO2 =GLogic.getEO2(); 

 count = leave;
count2 = gain;
if (barC.isSelected() )
{
  // Only the chart type whose box is selected is built. Each addItem below uses the same if/else
  // order, so when no box is selected nothing is added. When several are selected, bar wins over
  // pie and pie wins over line.
  bc  = new stuBarChart("          Leaves",0,count);
  bc2  = new stuBarChart("          Gains",0,count2);
}
else if (pieC.isSelected() )
{
  ac = new stuPieChart("Leaves");
  ac2 = new stuPieChart("Gains");
}
else if (lineC.isSelected() )
{
  lc = new stuLineChart("Leaves",0,count);
  // The gains line chart is given the leaves total, count, as its upper value. The gains bar chart
  // uses count2 instead.
  lc2 = new stuLineChart("Gains",0,count);
}

// The labels are added to infoBox2 on every call and nothing is removed first, so calling this
// again adds a second pair of lines.
infoBox2.add(new JLabel(".....                        Leave:" + count + " OST:" + OutSTL + " IST:" + InSTL + " NP:" + NonPub + " Voc:" + VocT + " Home:" + HomeT + " Corr:" + Correct + " O:" + OthL));
infoBox2.add(new JLabel(".....                        Gains:"+ count2 + " OST:" + OutSTG + " IST:" + InSTG + " NP:" + NonPubG + " Oth:" + OthG));

	
//OST leaves.
	
	num =OutSTL;
	// This is the only percent here without the +0.5, so it truncates: 3 of 7 gives 42%, where the
	// rounded lines would give 43%. If count is 0, the double division yields NaN or Infinity, and
	// casting to int gives 0 or Integer.MAX_VALUE rather than throwing.
	percent = (int) (100.0 * num / count);

         letterElement= "OST";
	    
         if (showNumbers)

             value = "" + num + " " + letterElement;

         else

             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
       {
	    bc.addItem(value,num,colorArray[c]);
       }
       else  if (pieC.isSelected() )
       {
	    ac.addItem(value,num,colorArray[c]); 
       }
       else  if (lineC.isSelected() )
       {
	    lc.addItem(value,num,colorArray[c]);
       }
		// There are ten colour slots, 0 to 9, so colorArray must hold at least ten colours. The
		// start index c comes from the logic and is not range-checked before its first use.
		if (++c > 9) c=0;

//IST leaves.
	
	num =InSTL;
	// Rounds to the nearest percent. With 3 of 7, 42.857 + 0.5 gives 43. The rounded percents of
	// one chart need not add to 100.
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "IST";
	    
         if (showNumbers)

          value = "" + num + " " + letterElement;

         else

          value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
       {
	    bc.addItem(value,num,colorArray[c]);
       }

       else  if (pieC.isSelected() )
       {
	    ac.addItem(value,num,colorArray[c]); 
       }

       else  if (lineC.isSelected() )
       {
	    lc.addItem(value,num,colorArray[c]);
       }

	if (++c > 9) c=0;

//NP leaves.
	
	num =NonPub;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "NPub";
	    
         if (showNumbers)

             value = "" + num + " " + letterElement;

         else

             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;
//Voc leaves.
	
	num =VocT;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Voc";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;
//Home leaves.
	
	num =HomeT;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Home";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;

//Corr leaves.
	
	num =Correct;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Corr";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

    	if (++c > 9) c=0;

//Oth leaves.

	num =OthL;
	percent = (int) (100.0 * num / count + 0.5);

        // The leading space in " Oth" shows up in the label.
        letterElement= " Oth";

	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);    

// From here on, percents use the gains total. Gains draw their colours from c2, so leaves and
// gains cycle through the palette on their own.
count = count2;
//OutS gains.
	
	num =OutSTG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "OST";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//InS gains.
	
	num =InSTG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "IST";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//NonP gains.
	
	num =NonPubG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "NPub";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//Oth gains.

	num =OthG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= " Oth";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;


       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);    
}

 /**
  * Draws the print page header and then either the detailed lists or the count summary. It starts
  * at y = 90 and moves y down after each line it writes. The y field is shared with the helper
  * print methods.
  */
 public void drawShapes(Graphics2D g2)
{
  
 
  g2.setPaint(Color.black);
  g2.setStroke(thinStroke);
  int Count =0;
  String Header ="";
  int added = 55;
  y = 90;


  g2.setFont(new Font("Times", Font.PLAIN, 10));


  String addedTitle = "ENTRY/LEAVE";
  String year = "";
  String asOfDate = "";

  // Gender mode takes its year from the first combo box and gains mode from the second. The school
  // number is the first three characters of the selected school entry, so a shorter entry throws.
  if (genderC.isSelected())
  {
     addedTitle = "GENDER/ETHNIC";
     year = yearComboBox.getSelectedItem().toString().trim();
     schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
  }
  else if (gainsC.isSelected())
  {
     year = yearComboBox2.getSelectedItem().toString().trim();
     schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
  }
    
  // When both years are selected, the title reads "year1 and year2". The date text follows the
  // mode that is active.
  if (printYear1.isSelected())
  {
    year = year1;
    if (genderC.isSelected())
      asOfDate = " AS OF: " + AsOfT.getText().trim();
    else if (gainsC.isSelected())
      asOfDate = " FROM: " + fromDateT.getText().trim() + " TO: " + AsOfT.getText().trim();
    if (printYear2.isSelected())
      year = year + " and " + year2;
  }
  else if (printYear2.isSelected())
  {
    year = year2;

  if (genderC.isSelected())
    asOfDate = " AS OF: " + AsOfT.getText().trim();
  else if (gainsC.isSelected())
    asOfDate = " FROM: " + fromDateT.getText().trim() + " TO: " + AsOfT.getText().trim();
    
  
    // When only year 2 is printed, this always replaces the date chosen just above with the AsOfT2
    // date.
    asOfDate = " AS OF: " + AsOfT2.getText().trim();
  }


  if (printNames.isSelected())
  {
     Header  = CutLineC(schoolNameS.toUpperCase() +  " STUDENT DETAILED " + addedTitle + " LISTS",85); 


  //assigned header here.  if we want it to be broken for the next line, then we do it HERE.

     g2.drawString(Header,added + 20,y);
     y=y+25;
     g2.setFont(new Font("Courier", Font.BOLD, 8));
     printDetailedLists(g2,added); 
  }
  else if (printCounts.isSelected())
  {
     // The count summary is a single pass, so continuePrinting is reset before the summary methods
     // run.
     continuePrinting = false;
     // The title is cut to 85 characters by CutLineC and the date text is appended after the cut.
     Header = CutLineC(schoolNameS.toUpperCase() +  " STUDENT COUNT SUMMARY WITH " + addedTitle + " DATA",85) + getLDate();
  //assigned header here.  if we want it to be broken for the next line, then we do it HERE.

     g2.drawString(Header,added + 20,y);
     y=y+25;
     g2.setFont(new Font("Courier", Font.BOLD, 8));

     Header = "STUDENT COUNT SUMMARY BY ETHNIC CODES FOR " + year + asOfDate;
     g2.drawString(Header,added + 20,y);
     y=y+15;
     // The year-1 summary is used whenever year 1 is selected, even if year 2 is selected too.
     // Otherwise the second summary is used.
     if (printYear1.isSelected())
       printCountSummary(g2,added);
     else
       printCountSummary2(g2,added);
    }
  }
  
}
