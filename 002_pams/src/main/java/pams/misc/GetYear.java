package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Lets the user pick a year. The current choice is kept in selYearS for other code to read.
 */
public class GetYear extends JFrame implements ItemListener {

    public String selYearS = "";

    private JComboBox yearC;
    // must be 'JComboBox'
    // so that it can be accessed
    // by various methods
    // after creation

    private JPanel YrJPanel = new JPanel();
    private Container pane = getContentPane();
    private Vector yearV;

    public GetYear() {
        // Enabling window events lets window events be processed even without a window listener.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            createScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void createScreen() {
        setTitle("Select Year");
        setSize(new Dimension(150, 100));
        setResizable(false);
        createComboValues();

        pane.add(YrJPanel, BorderLayout.CENTER);
        YrJPanel.add(yearC, BorderLayout.CENTER);

        // call below listener to track
        // item choices made by user
        // from the combobox
        yearC.addItemListener(new GetYear_yearC_itemAdapter(this));

        show(true);
    }


    void createComboValues() {
        yearV = new Vector(1,1);
        String yearS = "";
        try {
            // Fills the list with years from 1990 to 2025, both included.
            for (int nex = 1990; nex <= 2025; nex++) {
                yearS = yearS + nex;
                yearV.addElement(yearS);
                yearS = "";
            }

            yearC = new JComboBox (yearV);
            //default selection within the year range; if the
            //range changes, readjust the index number!
            yearC.setSelectedIndex(5);

            //update this class with the current choosen year; the
            //choice made by the user will be captured later to
            //retrieve the correct data from the database
            selYearS = yearC.getSelectedItem().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        	/**
        	 * Empty. Selection changes reach yearC_itemStateChanged through the inner adapter
        	 * instead.
        	 */
        	public void itemStateChanged(ItemEvent ee) {
	}

    // captures current combobox item selected
    class GetYear_yearC_itemAdapter implements ItemListener
    {
	GetYear adaptee;

        GetYear_yearC_itemAdapter(GetYear adaptee)
      	{
            this.adaptee = adaptee;
        }

	public void  itemStateChanged(ItemEvent e)
      	{
            adaptee.yearC_itemStateChanged(e);
        }
    }

    /**
     * Called for both the deselect and select events, and ends with the newly selected item.
     */
    public void yearC_itemStateChanged(ItemEvent e) {
     	selYearS = yearC.getSelectedItem().toString();
        //update this class with the latest chosen year,
        //in order to retrieve correct data after year change
	System.out.println("inside yearC_itemStateChanged, selYearS is: "+ selYearS );

    }


}
