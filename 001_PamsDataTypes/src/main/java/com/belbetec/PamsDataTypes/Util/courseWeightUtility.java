/*
 * Supplies the array of weight values for a course, chosen by uuid. When custom weights are off,
 * getWeights returns the standardWeights array. When they are on, it looks the uuid up in the
 * weightsPD table given to setCourseWeights. If that uuid has no row, it falls back to the entry
 * named by setDefaultWeights, and if that is also missing, to built-in values.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.io.Serializable;

public class courseWeightUtility
   implements Serializable
{
   private boolean usecustomweights;
   
   private String defaultWeights;
   
   private PamsData weightsPD;
   
   /**
    * Used as-is when custom weights are off. getWeights returns this array itself, so a caller
    * that changes it also changes later results.
    */
   double[] standardWeights = {1.0, 1.0, 1.0, 1.0,
      1.0, 1.0, 1.0, 1.0,
      1.0, 1.0, 1.0, 1.0,
      0.0, 0.0};
   
   
   public courseWeightUtility()
   {
      usecustomweights = false;
      defaultWeights = "";
      weightsPD = new PamsData();
   }
   
   
   public void setUseCustomWeights (boolean value)
   {
      usecustomweights = value;
   }
   
   
   public boolean useCustomWeights ()
   {
      return usecustomweights;
   }
   
   public void setDefaultWeights (String value)
   {
      defaultWeights = value;
   }
   
   public void setCourseWeights (PamsData pd)
   {
      weightsPD = pd;
   }
   
   public void setStandardWeights (double[] weights)
   {
      standardWeights = weights;
   }
   
   
   public double[] getWeights (String uuid)
   {
      double[] weights;
      
      if (usecustomweights)
      {
         weights = getCourseWeights(uuid);
      }
      
      else
      {
         weights = standardWeights;
      }
      
      return weights;
   }
   
   
   /**
    * Reads weightsPD from the start and takes the first row whose cwuuid equals uuid. Its 18
    * columns are copied in order: cwp1-8 to indices 0-7, cwe1-4 to 8-11, cwce1-2 to 12-13 and
    * cws1-4 to 14-17. A blank uuid skips the scan.
    */
   private double[] getCourseWeights (String uuid)
   {
      double[] weights = {1.0, 1.0, 1.0, 1.0,
         1.0, 1.0, 1.0, 1.0, 1.0, 1.0,
         1.0, 1.0, 0.0, 0.0,
         1.0, 1.0, 1.0, 1.0};
      
      boolean found = false;
      
      try
      {
         if (!StringUtil.scrub(uuid).isEmpty())
         {
            weightsPD.beforeFirst();
            
            while (weightsPD.next())
            {
               if (uuid.equals(weightsPD.getString("cwuuid")))
               {
                  // If a column does not hold a Double, this cast throws; the catch prints the
                  // trace and the partly filled array is returned.
                  weights[0] = ((Double) weightsPD.getObject("cwp1")).doubleValue();
                  weights[1] = ((Double) weightsPD.getObject("cwp2")).doubleValue();
                  weights[2] = ((Double) weightsPD.getObject("cwp3")).doubleValue();
                  weights[3] = ((Double) weightsPD.getObject("cwp4")).doubleValue();
                  weights[4] = ((Double) weightsPD.getObject("cwp5")).doubleValue();
                  weights[5] = ((Double) weightsPD.getObject("cwp6")).doubleValue();
                  weights[6] = ((Double) weightsPD.getObject("cwp7")).doubleValue();
                  weights[7] = ((Double) weightsPD.getObject("cwp8")).doubleValue();
                  weights[8] = ((Double) weightsPD.getObject("cwe1")).doubleValue();
                  weights[9] = ((Double) weightsPD.getObject("cwe2")).doubleValue();
                  weights[10] = ((Double) weightsPD.getObject("cwe3")).doubleValue();
                  weights[11] = ((Double) weightsPD.getObject("cwe4")).doubleValue();
                  weights[12] = ((Double) weightsPD.getObject("cwce1")).doubleValue();
                  weights[13] = ((Double) weightsPD.getObject("cwce2")).doubleValue();
                  weights[14] = ((Double) weightsPD.getObject("cws1")).doubleValue();
                  weights[15] = ((Double) weightsPD.getObject("cws2")).doubleValue();
                  weights[16] = ((Double) weightsPD.getObject("cws3")).doubleValue();
                  weights[17] = ((Double) weightsPD.getObject("cws4")).doubleValue();
                  
                  found = true;
                  break;
               }
            }
         }
         
         // Fall back to the default weights entry when this uuid has none
         if (found || uuid.equals(defaultWeights))
         {
            return weights;
         }
         
         return getCourseWeights(defaultWeights);
      }
      
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      return weights;
   }
}
