package pams.grades;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/**
 * Swing frame for posting grades of multiple classes.
 *
 */
public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener
{
	private JTable listTable;
	private Vector rows;

	/**
	 * Drives the batch pass on a background worker; current1 counts teachers, current2 courses and
	 * current3 rows.
	 */
	class Upload
	{

	    void go()
	    {
	        // Counters reset before the worker starts so a repeated run begins from zero.
	        current1 = current2 = current3 = 0;
	        grSwingWorker worker = new grSwingWorker()
	        {
	            @Override
	            public Object construct()
	            {
	                // All the work happens in the ActualTask constructor; the returned object is
	                // only the worker's result.
	                return new ActualTask();
	            }
	        };
	        worker.start();
	    }

	    int getLengthOfTask()
	    {
	        return taskLength;
	    }

	    int getCurrent1()
	    {
	        return current1;
	    }

	    int getCurrent2()
	    {
	        return current2;
	    }

	    int getCurrent3()
	    {
	        return current3;
	    }

	    void stop()
	    {
	        // Stopping moves current1 to taskLength, which done() reports and the task loops
	        // check.
	        current1 = taskLength;
	    }

	    boolean done()
	    {
	        if (current1 >= taskLength)
	            return true;
	        else
	            return false;
	    }
	}

	class ActualTask
	{

    	public ActualTask()
    	{
    		int i, cols, rows;
    		int times = 0;
    		String col1;

    		// index 0 of the teacher and course boxes is skipped
    		for (int x = 1; x < teacherCount; x++)
    		{
    			current1++;
    			currentLabel.setText(Integer.toString(current1));
    			if (current1 >= taskLength)
    				break;

    			teacherBox.setSelectedIndex(x);
    			String teacher = (String) teacherBox.getSelectedItem();
    			if (teacher != null)
    				teacher = teacher.trim();
    			else
    				teacher = "";

    			int courses = courseBox.getItemCount();
    			teacherProgress.setMaximum(courses);
    			// Selecting a course index refreshes the table, so row and column counts are read
    			// after each selection.
    			for (int y = 1; y < courses && current1 < taskLength; y++)
    			{
    				current2 = y;
    				courseBox.setSelectedIndex(y);

    				cols = listTable.getColumnCount();

    				rows = listTable.getRowCount();
    				courseProgress.setMaximum(rows);

    				for (i = 0; i < rows && current1 < taskLength; i++)
    				{
    					current3 = i + 1;

						processing = true;

						// clear grades that are empty or not in upper case
						{
							// Grades sit third from the last column.
							col1=listTable.getValueAt(i,cols-3).toString().trim();
							// A non-blank grade with any lower-case letter fails the upper-case
							// test and is cleared too.
							if (col1.equals("")  |  !col1.equals(col1.toUpperCase()))
							{
								listTable.setValueAt("",i,cols-3);
							}
						}
    				}
    			}
    			times++;
    		}
    		totalLabel.setText("Total Teachers : " + times);

			// current1 is forced to taskLength at the end so done() is true even when fewer
			// teachers exist.
			running = false;
			current1 = taskLength;
    	}
    }


}
