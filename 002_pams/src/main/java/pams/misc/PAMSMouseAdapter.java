package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 
 * Creates an easy access to right clicking method
 * using mouse listener development makes
 * setting these MouseAdapaters fast and easy.
 */
public class PAMSMouseAdapter extends MouseAdapter {

    /**
     * Constructs a new PAMSMouseAdapter
     * <br>
     * @param db the db will be cleared and set to its default order
     * when the right mouse button is released.
     */
    public PAMSMouseAdapter(DB db) {
        
        database = db;
    }
    
     public void mouseReleased(MouseEvent e){
		    
           // 4 is the right-button mask. Only exactly that value matches, so a right release with
           // Shift or Ctrl held does nothing.
           if (e.getModifiers() != 4) {
               
           } else {
               
               // Clears the db first, then restores its default order.
               database.Clear();
               database.setOrder(database.getDefaultOrder());
		    }
	    }
	 
    
    
    
    private int rightClickCount = 0;
    
    private DB database = null;
}
