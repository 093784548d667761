package pams.misc;

import java.util.Vector;

/**
 * This class takes the two-dimensional vector data type and returns a Java bidimensional object array.
 */
public class VOV2MDObjectArray {

    /**
     * This method takes the two-dimensional vector data type and returns a Java bidimensional object array.
     */
    public static Object [] [] fixVector(Vector v, int rowSize, int colSize) {
        // The caller's sizes set the array bounds; every inner Vector must hold at least colSize
        // items and v at least rowSize rows, or elementAt throws.
        Object obj [] [] = new Object[rowSize] [colSize];

        for(int ii = 0; ii < rowSize; ii++) {
        	for(int jj = 0; jj < colSize; jj++) {
        		obj[ii][jj] = ((Vector) v.elementAt(ii)).elementAt(jj);
        	}
        }
        return obj;
    }

}
