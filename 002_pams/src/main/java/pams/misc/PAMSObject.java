package pams.misc;

import java.util.Vector;

import pams.Master;

/**
 * All PAMS Developed Applications should 'inherit' this 
 * class. This class will extend beyond Object
 * by providing commonly used PAMS Static convenience functions
 * and passes those methods to the actual Functions class.
 * These are the convenience methods that should be autoinherited
 * by every Pams developed application. These static methods
 * are merely a pointer to the true implementation in Functions.
 */
public class PAMSObject  {
    
   /**
    * Constructor for a very basic PAMS Object
    */
   public PAMSObject() {}
   
   /**
    * Pointer to Functions.atoi(String val);
    * @param val
    * @return 
    */
   public static int atoi(String val) {
        
       // Delegates to Functions.atoi; the result and any failure are whatever Functions gives.
       return Functions.atoi(val);
   }
   
   /**
    * Pointer to Functions.explode(String input, String delim);
    * @param input
    * @param delim
    * @return
    */
   public static String[] explode(String input, String delim) {
      
      // Splits input on delim through Functions.
      return Functions.explode(input, delim);
   }
   
    /**
     * Pointer to Functions.implode(String[] array,	String delim);
     * @param array
     * @param delim
     * @return
     */
    public static String implode(String[] array,
		       		String delim) {
        
        // Joins the array with delim through Functions.
        return Functions.implode(array, delim);
    }
    
    /**
     * Pointer to Functions.vectorToArray(Vector v);
     * @param v
     * @return
     */
    public static String[] vectorToArray(Vector v) {
        
        // Converts the Vector through Functions.
        return Functions.vectorToArray(v);
    }
    
   /**
    * Pointer to Functions.arrayToVector(String[] arr);
    * @param arr
    * @return
    */
   public static Vector arrayToVector(String[] arr) {
         
       // Converts the array through Functions.
       return Functions.arrayToVector(arr);
   }

   /**
    * @param master The master to set.
    */
   public void setMaster(Master master) {
      
      // Subclasses read the protected field directly.
      this.master = master;
   }

   
   protected Master master = null;
    
}
