/*
 * Saves the frame's fileQueue_ to preferences as the window closes, writing each entry's toString
 * under a key built from its index.
 */
package pams.sis.leadsManualEntry;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On close, stores each queued file name as preference "file0", "file1" and so on in queue order.
 * A failure for one entry is logged and the loop continues.
 */
class SiLeadsManualEntryFrameFileQueueWindowListener extends WindowAdapter
{
	final siLeadsManualEntryFrame frame_;
	
	SiLeadsManualEntryFrameFileQueueWindowListener(siLeadsManualEntryFrame frame)
	{
		frame_ = frame;	
	}
	
	public void windowClosing(WindowEvent e)
    {
    	// The size is read once; an empty queue writes nothing, and keys left from an earlier,
    	// longer queue are not removed here.
    	int size = frame_.fileQueue_.size();
        for(int i = 0; i < size; i++)
        {
        	String fileName = frame_.fileQueue_.get(i).toString();
        	try
        	{
        		frame_.Preference.setPreference("file"+i,fileName);
        	}
        	catch(Exception exc)
        	{
        		System.out.println("Error seting the preference on fileQueue ["+i+"].");
        		exc.printStackTrace();
        		System.out.println("End of preference setting error.");
        	}
        }
    }
}
