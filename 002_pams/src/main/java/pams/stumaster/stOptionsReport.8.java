package pams.stumaster;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.util.HashMap;

/**
 * Frame for report options. Each mouse-press handler builds a fresh filter map of string keys and
 * passes it to generateStudentRoster with a roster title. Every handler sets the same six base
 * keys: grade -2, age 0, ethnicity 0, gender "", and the two activity flags. Only the extra
 * boolean keys differ between handlers, so a new handler should copy the base keys unchanged.
 */
public class stOptionsReport extends javax.swing.JFrame
{
    /**
     * Maps a school number (the trimmed text of titlePageSchoolNumberTF) to that school's option
     * map. The average-grade handler expects each option map to hold a nested HashMap under
     * "acadlevelspage".
     */
    HashMap optHM;
    
    private javax.swing.JTextField titlePageSchoolNumberTF;

    /**
     * Builds the "Average Grade Completed Other" roster. Both activeonly and inactiveonly are
     * false here, unlike the academic-level handlers, which set activeonly true. The roster
     * therefore does not select on active status in the way those handlers do.
     */
    private void acadPageAvgGdcomplOtherTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            // A new map is built on every press, so filter keys from an earlier press never carry
            // over into this roster.
            HashMap preHM = new HashMap();
            // The same base values appear in every handler. A change to one of them has to be
            // repeated in each handler to keep the rosters consistent.
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("avggdcompletedother", true);
            
            // The lookup key is the school number field with surrounding blanks trimmed, so " 12 "
            // and "12" find the same entry. If optHM has no entry for that text, retHM is null and
            // the containsKey call below throws a NullPointerException. The outer catch prints it
            // and no roster is generated.
            HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
            HashMap acadHM = new HashMap();

            // If the school's entry has no "acadlevelspage" map, the empty map made above is kept.
            // The lookup that follows then yields null instead of failing.
            if (retHM.containsKey("acadlevelspage")) 
                acadHM = (HashMap) retHM.get("acadlevelspage");
            
            // add in average grade / pd detail
            try {preHM.put("averagegradespd", (PamsData)acadHM.get("averagegradespd"));}
            catch(Exception addavgpd) {}
            
            // This is the only handler that reads optHM. It copies the page's "averagegradespd"
            // value into the filter map so the roster can use it. All the other handlers build
            // their filters from constants alone.
            generateStudentRoster(preHM, "Average Grade Completed Other");
        } 
        catch(Exception showstuenr)
        {
            // Every handler prints the stack trace and returns. The user gets no dialog, and any
            // roster that was not generated simply does not appear.
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The certification handlers come in sets of six. Reg Ed handlers add "testskillreged" and
     * Spec Ed handlers leave it out. White and Black handlers add "testskillwhite" or
     * "testskillblack", and Other handlers add neither. This handler is Reg Ed White for
     * "testindcertclassenroll".
     */
    private void acaPageIndRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageIndRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Reg Ed Other sets only the certification key and "testskillreged", with no colour key. The
     * split between rosters rests on which keys are present, since no key here is ever set to
     * false.
     */
    private void acaPageIndRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageIndSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageIndSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Spec Ed Other adds only "testindcertclassenroll" on top of the base keys. Its filter map is
     * therefore the smallest in the industry-certification set.
     */
    private void acaPageIndSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The Dual Enrollment handlers repeat the industry-certification pattern with
     * "testindcertdualenroll" in place of "testindcertclassenroll". The titles follow the same Reg
     * Ed / Spec Ed and White / Black / Other order.
     */
    private void acaPageDualRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageDualRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageDualRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageDualSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageDualSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageDualSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The Work Based Learning handlers use the same pattern keyed on "testindcertwkenv".
     */
    private void acaPageWkBasedRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageWkBasedRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageWkBasedRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageWkBasedSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageWkBasedSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageWkBasedSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The Completed Area handlers use the same pattern keyed on "testindcertwkcomplarea".
     */
    private void acaPageCompAreaRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageCompAreaRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageCompAreaRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageCompAreaSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageCompAreaSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageCompAreaSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The academic-level totals set one colour key ("totalwhite", "totalblack" or "totalother")
     * instead of a certification key. Each is limited to active students.
     */
    private void acaPageTotalWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalwhite", true);
            generateStudentRoster(preHM, "Academic Levels White Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageTotalBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalblack", true);
            generateStudentRoster(preHM, "Academic Levels Black Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageTotalOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalother", true);
            generateStudentRoster(preHM, "Academic Levels Other Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The overall total adds no keys beyond the base six. It is the roster with active students
     * only and no further selection.
     */
    private void acaPageTotalEnrollTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            generateStudentRoster(preHM, "Academic Levels Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The GED Taken handlers leave both activity flags false. The GED Passed handlers set
     * inactiveonly true, so their filters differ on activity as well as on the GED key. Keep this
     * difference in mind if the two sets are merged.
     */
    private void acaPageStuExitedGedTakenWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            // "stuexitbydiplcerttype" is set by every exited-student handler and by no
            // academic-level handler.
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            preHM.put("testexitedwhite", true);
            generateStudentRoster(preHM, "Students Exited GED Taken White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageStuExitedGedTakenBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            preHM.put("testexitedblack", true);
            generateStudentRoster(preHM, "Students Exited GED Taken Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED Taken Other sets no "testexited..." key. Its filter map carries only the exit and
     * GED-taken keys on top of the base six.
     */
    private void acaPageStuExitedGedTakenOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            generateStudentRoster(preHM, "Students Exited GED Taken Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED Passed handlers use "testforgedpassed" with inactiveonly true and activeonly false.
     */
    private void acaPageStuExitedGedPassedWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            preHM.put("testexitedwhite", true);
            generateStudentRoster(preHM, "Students Exited GED Passed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    private void acaPageStuExitedGedPassedBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            preHM.put("testexitedblack", true);
            generateStudentRoster(preHM, "Students Exited GED Passed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED Passed Other follows the same pattern as Taken Other. It carries no colour key, only the
     * exit and GED-passed keys.
     */
    private void acaPageStuExitedGedPassedOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            generateStudentRoster(preHM, "Students Exited GED Passed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

}
