/*
 * Holds a description with a start and an end date.
 */
package pams.sped;

import java.util.Date;

public class Holiday {
    String descrip;
    Date startD;
    Date endD;

  // Constructor
  public Holiday(Date s, Date e, String des){
    descrip = des;
    startD = s;
    endD = e;
  }

}
