package pams.misc;

import java.util.Vector;

/**
 * A map class for general use in Applications.
 */
public class PAMSMap {

    /**
     * Both lists start empty; keys and values are kept as parallel Vectors.
     */
    public PAMSMap() {
        
        keys = new Vector();
        values = new Vector();
    }
    
    
    private Vector keys = null;
    private Vector values = null;
}
