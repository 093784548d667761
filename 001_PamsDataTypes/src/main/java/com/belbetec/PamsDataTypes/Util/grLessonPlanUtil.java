/*
 * Converts each row of a PamsData result into a grLessonPlan held in a Vector, in row order.
 * createLessonPlans fills the vector from the given data, and getGrLessonPlans returns it, null
 * until the first load.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.grLessonPlan;

import java.io.Serializable;
import java.util.Vector;

public class grLessonPlanUtil
   implements Serializable
{
   private Vector grLP;
   private PamsData result = null;
   
   
   public grLessonPlanUtil()
   {
   }
   
   
   public Vector getGrLessonPlans ()
   {
      return grLP;
   }
   
   
   /**
    * Column values are passed straight from getString without scrubbing. A failure on any column
    * except order_index ends the loop; the catch prints it, and the vector keeps the plans built
    * before that row plus the partly filled current one.
    */
   public void createLessonPlans (PamsData data)
   {
      result = data;
      
      try
      {
         grLP = new Vector();
         result.beforeFirst();
         
         for (int i = 0; i < result.getRowCount(); i++)
         {
            result.setRow(i);
            // The raw Vector needs the cast on the next line. Adding at index i is an append,
            // which keeps vector order equal to row order.
            grLP.add(i, new grLessonPlan());
            
            grLessonPlan currRec = (grLessonPlan) grLP.elementAt(i);
            
            currRec.setRecnum(result.getString("recnum"));
            currRec.setDistrict(result.getString("district"));
            currRec.setSchool(result.getString("school"));
            currRec.setYear(result.getString("year"));
            currRec.setSection(result.getString("section"));
            currRec.setAssign_type_name(result.getString("assign_type_name"));
            currRec.setGrade_type(result.getString("grade_type"));
            currRec.setName(result.getString("name"));
            currRec.setMax_value(result.getString("max_value"));
            currRec.setBonus_value(result.getString("bonus_value"));
            // Underscored column names feed camel-case setters here; for example, date_assigned
            // goes to setDateAssigned.
            currRec.setDateAssigned(result.getString("date_assigned"));
            currRec.setDateDue(result.getString("date_due"));
            currRec.setDescription(result.getString("description"));
            currRec.setWeight_value(result.getString("weight_value"));
            currRec.setLocked(result.getString("locked"));
            // Guarded separately: a blank or non-numeric order_index prints a trace and leaves the
            // order index unset, while the rest of the row still loads.
            try{currRec.setOrderIndex(Integer.parseInt(result.getString("order_index")));}catch(Exception e){e.printStackTrace();}
            
            currRec.setMarking_period(result.getString("marking_period"));
            currRec.setCunit(result.getString("cunit"));
            currRec.setCtopics(result.getString("ctopics"));
            currRec.setCgles(result.getString("cgles"));
            currRec.setCtest(result.getString("ctest"));
            currRec.setObjective(result.getString("objective"));
            currRec.setInstructional(result.getString("instructional"));
            currRec.setEvaluation(result.getString("evaluation"));
            currRec.setIm_other(result.getString("im_other"));
            currRec.setEa_other(result.getString("ea_other"));
            currRec.setLp_description(result.getString("lp_description"));
            currRec.setHomework(result.getString("homework"));
            currRec.setDisplay(result.getString("display"));
            currRec.setModifications(result.getString("modifications"));

         }
      }
      
      catch  (Exception e)
      {
         System.out.println("Error loading Lesson Plan : " + e.getMessage());
         e.printStackTrace();
      }
   }
}
