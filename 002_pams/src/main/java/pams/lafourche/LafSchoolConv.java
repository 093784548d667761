/*
 * Running main builds one instance, whose constructor calls startConv. getSchool translates a
 * school key by looking it up in schoolMap and passing the result through StringUtil.scrub before
 * returning it.
 */
package pams.lafourche;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.Connection;
import java.util.HashMap;

public class LafSchoolConv
{
  Connection con = null;
  HashMap schoolMap = new HashMap();

  public static void main(String[] args)
  {
    new LafSchoolConv();

  } // end of main()
  
/*----------------------------------------------------------------------------*/
  
  public LafSchoolConv()
  {
    startConv();
  } // end of LafSchoolConv() constructor
 
/*----------------------------------------------------------------------------*/
  
  private void startConv()
  {
    
  } // end of startConv()
  
/*----------------------------------------------------------------------------*/
  
  public String getSchool(String school)
  {
    // A key with no entry in the map gives null here, and that null is what scrub receives.
    String newSchool = (String) schoolMap.get(school);
    newSchool = StringUtil.scrub(newSchool);
    return newSchool;
  }

} // end of LafSchoolConv
