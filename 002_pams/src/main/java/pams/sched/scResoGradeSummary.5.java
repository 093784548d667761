package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scResoGradeSummary extends JFrame implements Runnable
{
   //**************************************************
   DataLink dl = null;  // database link
   JRadioButton scheduledOnlyRB = null;
   JRadioButton coipRB = null;
   JRadioButton useempRB = null;

   Thread myThread = null;

   JProgressBar pbar = null;
   JPanel processPanel = null;
   JPanel processPanel2 = null;
   JLabel processLabel = null;
   
   boolean prtSsnB = false;
   
   JCheckBox teaOrderCB = null;   // display teacher name on the left
   showDialog myDialog = null;
   JComboBox distCombo = null;
   JComboBox schoolCombo = null;
   //**************************************************

Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool)
{
 Vector returnV = new Vector(1,1);

 try
  {
   // first() both tests for at least one row and moves the cursor, so the result set must be
   // scrollable. An empty or null set yields an empty vector, not null.
   if ( (teasRS==null) || (teasRS.first()==false) )
    {
   	 System.out.println("in method 'createTeasVector', returning b/c teasRS is "+
   	                    "null");
      return returnV;
	  }

   // Jumping to the last row and reading its row number gives the row count, which becomes the
   // progress bar maximum. For example, 120 sections make the maximum 120.
   teasRS.last();
   int maxRowsI = teasRS.getRow();

   showProcessingMsg();
   pbar.setMaximum(maxRowsI);

   // Rewind before the do-while loop, because the loop body handles the current row before it
   // calls next(). Without this the first row would be lost.
   teasRS.first();
   String teaS = "";
   String courseS = "";
   String sectS = "";
   String pdS = "";
   String rmS = "";
   String totS = "";

   String m0S = "";
   String f0S = "";
   String m1S = "";
   String f1S = "";
   String m2S = "";
   String f2S = "";
   String m3S = "";
   String f3S = "";
   String m4S = "";
   String f4S = "";
   String m9S = "";
   String f9S = "";
   String totMS = "";
   String totFS = "";
   String tots1S = "";
   String tots2S = "";
   String tots3S = "";
   String tots4S = "";

   String ssnS = "";
   String stcodeS = "";
   String tmpgdS = "";
   String staffidS = "";

   String prekS = "";
   String kindS = "";
   String firstS = "";
   String secS = "";
   String thirdS = "";
   String fourthS = "";
   String fifthS = "";
   String sixthS = "";
   String sevS = "";
   String eightS = "";
   String nineS = "";
   String tenS = "";
   String elevS = "";
   String twelvS = "";
   String gdothS = "";

   String schoolS = "";
   String districtS = "";

   int currRecI=0;
   String seldistS = "";
   String selschnumS = "";
   seldistS = distCombo.getSelectedItem().toString();
   if (seldistS == null)
    seldistS = "";
   seldistS = seldistS.trim();
   selschnumS = schoolCombo.getSelectedItem().toString();
   if (selschnumS == null)
    selschnumS = "";
   selschnumS = selschnumS.trim();
   int spclocI = -1;
   // Keep only the text before the first space of the school choice. For example, "0123 North"
   // becomes "0123".
   spclocI = selschnumS.indexOf(" ", 0);
   if (spclocI > -1)
    selschnumS = selschnumS.substring(0, spclocI);
                    
   Vector countsV = new Vector(1,1);
    
   do
    { // main loop
	  // Clearing myThread elsewhere cancels the build. The method then returns null, unlike the
	  // empty vector it returns for no rows, and it skips closeprogobjects.
	  if (myThread == null)
	   {
		stopselection();
		return null;
	   }  
	  
	  currRecI++;
	  // A failure while updating the progress display is only logged, so the row is still
	  // processed.
	  try
       {
        processLabel.setText(" On record "+currRecI+" of "+maxRowsI);
        processPanel2.repaint();
        pbar.setValue(currRecI);
        // Painting through getGraphics redraws the panel at once instead of waiting for a queued
        // repaint.
        processPanel.paint(processPanel.getGraphics());

        pbar.setStringPainted(true);
       }
      catch(Exception upproginfoex)
       {
        System.out.println("exception upproginfoex is:  "+upproginfoex);
        System.out.println("was trying to update the progress bar");
       }

      schoolS = teasRS.getString("reschool");
      if (schoolS == null)
       schoolS = "";
      schoolS = schoolS.trim();
      districtS = teasRS.getString("redistrict");
      if (districtS == null)
       districtS = "";
      districtS = districtS.trim();

      teaS = teasRS.getString("reteacher");
      if (teaS == null)
       teaS = "";
      teaS = teaS.trim();

      staffidS = teasRS.getString("restaffnum");
      if (staffidS == null)
       staffidS = "";
      staffidS = staffidS.trim();

      courseS = teasRS.getString("recourse");
      if (courseS == null)
       courseS = "";
      courseS = courseS.trim();

      sectS = teasRS.getString("resection");
      if (sectS == null)
       sectS = "";
      sectS = sectS.trim();

      pdS = teasRS.getString("reperiod");
      if (pdS == null)
       pdS = "";
      pdS = pdS.trim();

      rmS = teasRS.getString("reroom");
      if (rmS == null)
       rmS = "";
      rmS = rmS.trim();

      tmpgdS = teasRS.getString("regrade");  // grade
      if (tmpgdS == null)
       tmpgdS = "";
      tmpgdS = tmpgdS.trim();
      
      // The returned vector is read by position and must hold at least 34 entries. Entries 0 to 15
      // are grade counts ending with the total, 16 to 29 are male/female pairs and their totals,
      // and 30 to 33 are subtotals. If it has fewer entries, elementAt throws, and the catch below
      // blanks every count for this row.
      countsV = getStusForSection(sectS, districtS, schoolS);
      try
       {
		if ( (countsV != null) && (countsV.size() > 0) )
		 {
		   // The staff ssn is looked up only when prtSsnB is set and the row has a staff id.
		   // useempRB picks which lookup supplies it.
		   if ( (prtSsnB==true) && (staffidS.equals("")==false) )
		    {  // print staff members' ssn
		   	 if (useempRB.isSelected())
		   	    ssnS = getStaffSsnFromEmpsub(staffidS, districtS);
		   	 else
		   	    ssnS = getStaffSsnFromPersonnel(staffidS, districtS);
		    }
		   else
			ssnS = "";
	
		  stcodeS = getStateCode(tmpgdS, courseS, districtS, schoolS);
		
		  prekS = (String) countsV.elementAt(0);
		  if (prekS == null)
		   prekS = "";
		  prekS = prekS.trim();
  		  // Counts below 1 are shown as blank cells rather than zeros. The same rule applies to
  		  // every count below.
  		  if (Functions.atoi(prekS) < 1)
           prekS = "";
		  kindS = (String) countsV.elementAt(1);
		  if (kindS == null)
		   kindS = "";
		  kindS = kindS.trim();
		  if (Functions.atoi(kindS) < 1)
		   kindS = "";
		  firstS = (String) countsV.elementAt(2);
		  if (firstS == null)
		   firstS = "";
		  firstS = firstS.trim();
		  if (Functions.atoi(firstS) < 1)
		   firstS = "";
		  secS = (String) countsV.elementAt(3);
		  if (secS == null)
		   secS = "";
		  secS = secS.trim();
		  if (Functions.atoi(secS) < 1)
		   secS = "";
		  thirdS = (String) countsV.elementAt(4);
   		  if (thirdS == null)
		   thirdS = "";
		  thirdS = thirdS.trim();
		  if (Functions.atoi(thirdS) < 1)
		   thirdS = "";
		  fourthS = (String) countsV.elementAt(5);
		  if (fourthS == null)
		   fourthS = "";
		  fourthS = fourthS.trim();
		  if (Functions.atoi(fourthS) < 1)
	       fourthS = "";
		  fifthS = (String) countsV.elementAt(6);
		  if (fifthS == null)
		   fifthS = "";
		  fifthS = fifthS.trim();
		  if (Functions.atoi(fifthS) < 1)
		   fifthS = "";
		  sixthS = (String) countsV.elementAt(7);
   		  if (sixthS == null)
		   sixthS = "";
		  sixthS = sixthS.trim();
		  if (Functions.atoi(sixthS) < 1)
		   sixthS = "";
		  sevS = (String) countsV.elementAt(8);
		  if (sevS == null)
		   sevS = "";
		  sevS = sevS.trim();
		  if (Functions.atoi(sevS) < 1)
		   sevS = "";
		  eightS = (String) countsV.elementAt(9);
		  if (eightS == null)
		   eightS = "";
		  eightS = eightS.trim();
		  if (Functions.atoi(eightS) < 1)
		   eightS = "";
		  nineS = (String) countsV.elementAt(10);
		  if (nineS == null)
		   nineS = "";
		  nineS = nineS.trim();
		  if (Functions.atoi(nineS) < 1)
		   nineS = "";
		  tenS = (String) countsV.elementAt(11);
		  if (tenS == null)
		   tenS = "";
		  tenS = tenS.trim();
		  if (Functions.atoi(tenS) < 1)
		   tenS = "";
		  elevS = (String) countsV.elementAt(12);
		  if (elevS == null)
		   elevS = "";
		  elevS = elevS.trim();
		  if (Functions.atoi(elevS) < 1)
		   elevS = "";
		  twelvS = (String) countsV.elementAt(13);
		  if (twelvS == null)
		   twelvS = "";
		  twelvS = twelvS.trim();
		  if (Functions.atoi(twelvS) < 1)
		   twelvS = "";
		  gdothS = (String) countsV.elementAt(14);
		  if (gdothS == null)
		   gdothS = "";
		  gdothS = gdothS.trim();
		  if (Functions.atoi(gdothS) < 1)
		   gdothS = "";
		  totS = (String) countsV.elementAt(15);
		  if (totS == null)
		   totS = "";
		  totS = totS.trim();
		  if (Functions.atoi(totS) < 1)
		   totS = "";

		  m0S = (String) countsV.elementAt(16);
		  if (m0S == null)
		   m0S = "";
		  m0S = m0S.trim();
		  if (Functions.atoi(m0S) < 1)
		   m0S = "";
		  f0S = (String) countsV.elementAt(17);
		  if (f0S == null)
		   f0S = "";
		  f0S = f0S.trim();
		  if (Functions.atoi(f0S) < 1)
		   f0S = "";
		  m1S = (String) countsV.elementAt(18);
		  if (m1S == null)
		   m1S = "";
		  m1S = m1S.trim();
		  if (Functions.atoi(m1S) < 1)
		   m1S = "";
		  f1S = (String) countsV.elementAt(19);
		  if (f1S == null)
		   f1S = "";
		  f1S = f1S.trim();
		  if (Functions.atoi(f1S) < 1)
		   f1S = "";
		  m2S = (String) countsV.elementAt(20);
		  if (m2S == null)
		   m2S = "";
		  m2S = m2S.trim();
		  if (Functions.atoi(m2S) < 1)
		   m2S = "";
		  f2S = (String) countsV.elementAt(21);
		  if (f2S == null)
		   f2S = "";
		  f2S = f2S.trim();
		  if (Functions.atoi(f2S) < 1)
		   f2S = "";
		  m3S = (String) countsV.elementAt(22);
		  if (m3S == null)
		   m3S = "";
		  m3S = m3S.trim();
		  if (Functions.atoi(m3S) < 1)
		   m3S = "";
		  f3S = (String) countsV.elementAt(23);
		  if (f3S == null)
		   f3S = "";
		  f3S = f3S.trim();
		  if (Functions.atoi(f3S) < 1)
		   f3S = "";
		  m4S = (String) countsV.elementAt(24);
		  if (m4S == null)
		   m4S = "";
		  m4S = m4S.trim();
		  if (Functions.atoi(m4S) < 1)
		   m4S = "";
		  f4S = (String) countsV.elementAt(25);
		  if (f4S == null)
		   f4S = "";
		  f4S = f4S.trim();
		  if (Functions.atoi(f4S) < 1)
		   f4S = "";
		  m9S = (String) countsV.elementAt(26);
		  if (m9S == null)
		   m9S = "";
		  m9S = m9S.trim();
		  if (Functions.atoi(m9S) < 1)
		   m9S = "";
		  f9S = (String) countsV.elementAt(27);
		  if (f9S == null)
		   f9S = "";
		  f9S = f9S.trim();
		  if (Functions.atoi(f9S) < 1)
		   f9S = "";
		  totMS = (String) countsV.elementAt(28);
		  if (totMS == null)
		   totMS = "";
		  totMS = totMS.trim();
		  if (Functions.atoi(totMS) < 1)
		   totMS = "";
		  totFS = (String) countsV.elementAt(29);
		  if (totFS == null)
		   totFS = "";
		  totFS = totFS.trim();
		  if (Functions.atoi(totFS) < 1)
		   totFS = "";
		  tots1S = (String) countsV.elementAt(30);
		  if (tots1S == null)
		   tots1S = "";
		  tots1S = tots1S.trim();
		  if (Functions.atoi(tots1S) < 1)
		   tots1S = "";
		  tots2S = (String) countsV.elementAt(31);
		  if (tots2S == null)
		   tots2S = "";
		  tots2S = tots2S.trim();
		  if (Functions.atoi(tots2S) < 1)
		   tots2S = "";
		  tots3S = (String) countsV.elementAt(32);
		  if (tots3S == null)
		   tots3S = "";
		  tots3S = tots3S.trim();
		  if (Functions.atoi(tots3S) < 1)
		   tots3S = "";
		  tots4S = (String) countsV.elementAt(33);
		  if (tots4S == null)
		   tots4S = "";
		  tots4S = tots4S.trim();
		  if (Functions.atoi(tots4S) < 1)
		   tots4S = "";

		 }
		else	// no counts for this section; skip it when only scheduled sections are wanted
		 {
		  prekS = "";
		  kindS = "";
		  firstS = "";
		  secS = "";
		  thirdS = "";
		  fourthS = "";
		  fifthS = "";
		  sixthS = "";
		  sevS = "";
		  eightS = "";
		  nineS = "";
		  tenS = "";
		  elevS = "";
		  twelvS = "";
		  gdothS = "";
		  totS = "";

		  m0S = "";
		  f0S = "";
		  m1S = "";
		  f1S = "";
		  m2S = "";
		  f2S = "";
		  m3S = "";
		  f3S = "";
		  m4S = "";
		  f4S = "";
		  m9S = "";
		  f9S = "";
		  totMS = "";
		  totFS = "";
		  tots1S = "";
		  tots2S = "";
		  tots3S = "";
		  tots4S = "";

		  // In a do-while, continue jumps to the teasRS.next() test. The row is left out, but the
		  // loop still advances to the next section.
		  if (scheduledOnlyRB.isSelected())
		   continue;
		 }
	   }
      catch (Exception gettotalsEx)
       {
      	System.out.println("in 'createTeasVector', exception gettotalsEx is:  "+
      	                   gettotalsEx);
      	System.out.println("was unable to get totals for section #:  "+sectS);
		prekS = "";
		kindS = "";
		firstS = "";
		secS = "";
		thirdS = "";
		fourthS = "";
		fifthS = "";
		sixthS = "";
		sevS = "";
		eightS = "";
		nineS = "";
		tenS = "";
		elevS = "";
		twelvS = "";
		gdothS = "";
		totS = "";
		m0S = "";
		f0S = "";
		m1S = "";
		f1S = "";
		m2S = "";
		f2S = "";
		m3S = "";
		f3S = "";
		m4S = "";
		f4S = "";
		m9S = "";
		f9S = "";
		totMS = "";
		totFS = "";
		tots1S = "";
		tots2S = "";
		tots3S = "";
		tots4S = "";
       }

      Vector colsV = new Vector(1,1);

      // Names longer than 15 characters are cut to 14. A 15-character name stays whole, while a
      // 16-character name loses two characters.
      if (teaS.length() > 15)  // shorten long names to 14 characters
       {
       try
        {
         teaS = teaS.substring(0, 14);
        }
       catch (Exception subteaex)
        {
         System.out.println("exception subteaex is:  "+subteaex);
        }
       }
       
      // Course ids longer than 16 characters are cut to 15.
      if (courseS.length() > 16)  // shorten long course ids to 15 characters
       {
       try
        { 
         courseS = courseS.substring(0, 15);
        }
       catch (Exception subteaex)
        {
         System.out.println("exception subteaex is:  "+subteaex);
        }
       }
       
      // Only the first three columns change order with teaOrderCB. Everything after them has a
      // fixed position that readers of the row depend on. There are 43 columns in all: 3 leading
      // columns, then section, room and total, then 15 grade columns, 14 gender columns, 4
      // subtotals, and finally ssn, state code, school and district.
      if (teaOrderCB.isSelected())
       {
        colsV.addElement(teaS);   // add teacher name
        colsV.addElement(courseS);   // add course id
		colsV.addElement(pdS);   // add period
       }
      else
       {
		colsV.addElement(courseS); // add course data
		colsV.addElement(pdS);
		colsV.addElement(teaS);
       }
      colsV.addElement(sectS);
      colsV.addElement(rmS);
      colsV.addElement(totS);
	  
	  // add in grade counts
	  colsV.addElement(prekS);
	  colsV.addElement(kindS);
	  colsV.addElement(firstS);
	  colsV.addElement(secS);
	  colsV.addElement(thirdS);
	  colsV.addElement(fourthS);
	  colsV.addElement(fifthS);
	  colsV.addElement(sixthS);
	  colsV.addElement(sevS);
	  colsV.addElement(eightS);
	  colsV.addElement(nineS);
	  colsV.addElement(tenS);
	  colsV.addElement(elevS);
	  colsV.addElement(twelvS);
	  colsV.addElement(gdothS);
	  
	  // add in gender counts
	  colsV.addElement(m0S);
	  colsV.addElement(f0S);
	  colsV.addElement(m1S);
	  colsV.addElement(f1S);
	  colsV.addElement(m2S);
	  colsV.addElement(f2S);
	  colsV.addElement(m3S);
	  colsV.addElement(f3S);
	  colsV.addElement(m4S);
	  colsV.addElement(f4S);
	  colsV.addElement(m9S);
	  colsV.addElement(f9S);
	  colsV.addElement(totMS);
	  colsV.addElement(totFS);
	  
	  // add in sub totals
	  colsV.addElement(tots1S);
	  colsV.addElement(tots2S);
	  colsV.addElement(tots3S);
	  colsV.addElement(tots4S);

	  // add staff ssn, state code, school and district
	  colsV.addElement(ssnS);
	  colsV.addElement(stcodeS);
	  colsV.addElement(schoolS);
	  colsV.addElement(districtS);

      returnV.addElement(colsV);
    } while ( teasRS.next() );
  } // end of try
 catch (Exception createVectEx)
  {
   System.out.println("in 'createTeasVector', exception createVectEx is:  "+
                      createVectEx);
   System.out.println("unable to create a vector from teasRS");
   // On any failure the user sees a dialog, and the method returns null in place of a partial
   // list.
   myDialog = new showDialog(cont, "Unable to store teachers to place on the "+
                                   "screen", true);
   returnV = null;
  }

 // The progress display is closed after both success and failure, but not on the cancel return
 // above.
 closeprogobjects();
 return returnV;
}

/**
 * Returns the ssn for a staff id within a district from empsub. It returns "" when nothing matches
 * and also on any error, so callers cannot tell the two cases apart.
 */
String getStaffSsnFromEmpsub(String idS, String distS)
{  // get ssn from the 'empsub' TABLE
 try
  {
   // Null arguments are treated as empty and trimmed before being bound.
   if (idS == null)
    idS = "";
   idS = idS.trim();

   if (distS == null)
    distS = "";
   distS = distS.trim();

   PreparedStatement ps = null;
   ResultSet staffRS = null;

   String selectS = "";
   // Parameter 1 is the district and parameter 2 is the staff id, so the setString calls below
   // must keep this order.
   selectS = "select esssn,esstaffid from empsub where "+
             "esdistct = ? and esstaffid = ?";

   try
    { // get ssn
     // The state of coipRB decides the boolean passed to prepareStatement.
     if (coipRB.isSelected())
      ps = dl.prepareStatement(selectS, true);
     else
       ps = dl.prepareStatement(selectS, false);
     ps.setString(1, distS);
     ps.setString(2, idS);
     staffRS = ps.executeQuery();
    }
   catch (Exception getstaffEx)
    {
     System.out.println("in 'getStaffSsnFromEmpsub', exception getstaffEx is:  "+
                        getstaffEx);
     System.out.println("query in 'getStaffSsn' was:  "+selectS);
     // Each close is tried on its own and its errors are ignored, so a failed close cannot mask
     // the query failure. Both paths return "".
     try        
      {
       ps.close();
       ps = null;
      }
     catch (Exception closepsex)
      {  // eat it
      }
     try
      {
       staffRS.close();
       staffRS = null;
       return "";
      }
     catch (Exception closestaffRS)
      {
       return "";
      }
    }

   // Only the first matching row is read, so duplicate staff ids in a district yield the first one
   // returned.
   if ( (staffRS == null) || (staffRS.first() == false) )
    return "";  // no matching record
   else
    {
     try
      {
       String ssnS = staffRS.getString("esssn");
       if (ssnS == null)
        ssnS = "";
       ssnS = ssnS.trim();
       return ssnS;
	  }
	 catch (Exception extractssnEx)
	  {
	   System.out.println("in 'getStaffSsn', exception extractssnEx is:  "+
	                      extractssnEx);
	  }
	}
  }
 catch (Exception getssnEx)
  {
   System.out.println("in 'getStaffSsn', exception getssnEx is:  "+getssnEx);
   System.out.println("was unable to get ssn for staffid:  "+idS+", and "+
                      "district:  "+distS);
  }
 // This line is reached only when reading the row or the outer block threw.
 System.out.println("no 'empsub' records found for district:  "+distS);
 return "";	// fell out
}

}
