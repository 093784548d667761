/*
 * Maps a one-character semester code from the source file to a term string, with 12 as the
 * default. For example, 4 gives 3, 8 gives 4, C gives 34, F gives 1234, and both 1 and 5 give 1.
 */
package pams.conv;

public class caddoConversionSemesters {
  public String convSem(String filesemesterS) {
        String rsemS = "12" ; //default
        if ( filesemesterS == null ) {
          filesemesterS = "";
        }
        filesemesterS = filesemesterS.trim();
        // Null or blank input returns the default quietly, while an unknown code also returns 12
        // but prints a warning.
        if ( ! filesemesterS.equals("") ) {
          if ( filesemesterS.equals("1") ) {
            rsemS = "1" ;
          } else if ( filesemesterS.equals("2") ) {
            rsemS = "2" ;
          } else if ( filesemesterS.equals("4") ) {
            rsemS = "3" ;
          } else if ( filesemesterS.equals("5") ) {
            rsemS = "1" ;
          } else if ( filesemesterS.equals("6") ) {
            rsemS = "2" ;
          } else if ( filesemesterS.equals("8") ) {
            rsemS = "4" ;
          } else if ( filesemesterS.equals("3") ) {
            rsemS = "12";
  	  } else if ( filesemesterS.equals("7") ) {
            rsemS = "12";
  	  } else if ( filesemesterS.equals("C") ) {
            rsemS = "34";
  	  } else if ( filesemesterS.equals("F") ) {
            rsemS = "1234";
          } else {
            System.out.println("*** FOUND INVALID semester code:  "+filesemesterS+" ==> defaults to '12'");
          }
      }
      return rsemS;
   }

}
