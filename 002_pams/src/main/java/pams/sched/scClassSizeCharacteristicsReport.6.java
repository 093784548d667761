package pams.sched;
import java.util.Vector;
import javax.swing.JFrame;

// Helper methods that add detail counts to a table row, test whether a schedule slot is free,
// and insert a section entry into an available slot.
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable
{

//------------------------------------------------------------------------------------------------------------
   Vector addDetailCount(Vector insvecV, Vector cntrvecV, int insAt2I, int insAt3I, String inschnumS)
   {
      // Returns the same Vector it was given, changed in place; callers see the update through
      // either reference.
      Vector retV = insvecV;
      
      try
      {
      
         // Only the first entry of cntrvecV is read; each inner Vector holds school, section and
         // count at 0, 1 and 2.
         if(cntrvecV != null && cntrvecV.size() > 0)
         {
         
            if(inschnumS == null)
               inschnumS = "";
            
            inschnumS = inschnumS.trim();
         
            Vector tV = (Vector)cntrvecV.elementAt(0);
            String schS = tV.elementAt(0).toString();
            String sectionS = tV.elementAt(1).toString();
            String cntS = tV.elementAt(2).toString();
            
            if(schS == null)
               schS = "";
            
            schS = schS.trim();
            
            // The row is filled only when the counter's school matches inschnumS after trimming;
            // otherwise it comes back unchanged.
            if(schS.equals(inschnumS) == true)
            {
               if(sectionS == null)
                  sectionS = "";
                  
               sectionS = sectionS.trim();
               
               if(cntS == null)
                  cntS = "";
                  
               cntS = cntS.trim();
                  
               // Column 0 is overwritten with the trimmed school, so a padded value in the row is
               // replaced by its trimmed form.
               retV.setElementAt(schS, 0);
               retV.setElementAt(sectionS, insAt2I);
               retV.setElementAt(cntS, insAt3I);
            
            }
         
         } // if(cntrvecV != null && cntrvecV.size() > 0 )
      
      }
      catch(Exception adddetcntrec)
      {
         adddetcntrec.printStackTrace();
         
         System.out.println("exception adddetcntrec is:  "  + adddetcntrec.toString() );
      }
      
      return retV;
   
   }
//------------------------------------------------------------------------------------------------------------
   int testAvailSlot(Vector intblDataV, String testschS, int testcolI)
   {
      // Returns the index of the first row for the school whose testcolI cell is blank, or -1 when
      // none is found.
      int retI = -1;
      
      try
      {
         if(intblDataV != null && intblDataV.size() > 0)
         {
            
            if(testschS == null)
               testschS = "";
               
            testschS = testschS.trim();
            
            // A blank school or a negative column gives -1 without scanning the rows.
            if(testschS.equals("") == false && testcolI > -1)
            {
               for(int tI = 0; tI < intblDataV.size(); tI++)
               {
                  Vector tV = (Vector)intblDataV.elementAt(tI);
                  
                  String tschS = tV.elementAt(0).toString();
                  
                  if(tschS == null)
                     tschS = "";
                  
                  tschS = tschS.trim();
                  
                  if(tschS.equals(testschS) == true)
                  {
                     String sectS = tV.elementAt(testcolI).toString();
                     
                     if(sectS == null)
                        sectS = "";
                     
                     sectS = sectS.trim();
                     
                     // A cell holding only spaces counts as free, since it trims to an empty
                     // string.
                     if(sectS.equals("") == true)
                     {
                        retI = tI;
                        return retI;
                     }
                  }
               }
            
            }
         
         }
      
      }
      catch(Exception testavailslot)
      {
         // Any exception, such as a row shorter than testcolI, ends the scan and returns -1 unless
         // a slot was already found.
         testavailslot.printStackTrace();
         
         System.out.println("exception testavailslot is:  "  + testavailslot.toString() );
      }
      
      return retI;
   
   }
//------------------------------------------------------------------------------------------------------------
   Vector insInAvailSlot(Vector cntrvecV, Vector intblDataV, int insAt2I, int insAt3I, int insAtSlotI)
   {
      // Changes intblDataV in place; insAtSlotI is expected to come from testAvailSlot and must
      // not be -1.
      Vector retV = intblDataV;
      
      try
      {
         if(cntrvecV != null && cntrvecV.size() > 0 )
         {
         
            Vector tV = (Vector)cntrvecV.elementAt(0);
            
            String sectionS = tV.elementAt(1).toString();
            String cntS = tV.elementAt(2).toString();
            
            if(sectionS == null)
               sectionS = "";
               
            sectionS = sectionS.trim();
            
            if(cntS == null)
               cntS = "";
               
            cntS = cntS.trim();
         
            // Unlike addDetailCount, the school is not compared or written here; only the section
            // and count columns change.
            Vector insV = (Vector)retV.elementAt(insAtSlotI);
            insV.setElementAt(sectionS, insAt2I);
            insV.setElementAt(cntS, insAt3I);
            
            // The row is the same object already held at insAtSlotI, so this set changes nothing
            // further.
            retV.setElementAt(insV, insAtSlotI);
            
            insV = null;
         
         }
      
      }
      catch(Exception insavailslot)
      {
         insavailslot.printStackTrace();
         
         System.out.println("exception insavailslot is:  "  + insavailslot.toString() );
      }
      
      return retV;
   
   }
//------------------------------------------------------------------------------------------------------------

}
