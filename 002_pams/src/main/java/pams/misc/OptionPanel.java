package pams.misc;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A JPanel containing a series of toggles.
 */
public class OptionPanel extends JPanel implements ActionListener{
    /**
     * There is one button per label, all in a single group, so at most one is selected.
     */
    private JRadioButton[] radioButtons;
    private int value;
    private String [] labels;
    private int size;
    /**
     * Construct the panel of toggles based on the array of Strings.
     *@param title The title of the panel.
     *@param radioLabels The descriptions of each toggle.
     */
    public OptionPanel(String title, String [] radioLabels){
        labels = radioLabels;
        size = labels.length;
        setLayout(new FlowLayout ());
        setBorder(new TitledBorder(new EtchedBorder(),
           title,  TitledBorder.LEADING, TitledBorder.TOP,
           new Font ( "Dialog", Font.PLAIN, 12 ),
           Color.yellow ) );
        ButtonGroup group = new ButtonGroup();
        radioButtons = new JRadioButton[size];
        for(int i = 0; i < size; i ++){
            radioButtons[i] = new JRadioButton(labels[i]);
            radioButtons[i].setOpaque(false);
            add(radioButtons[i]);
            group.add(radioButtons[i]);
            radioButtons[i].addActionListener(this);
        }
        radioButtons[0].setSelected(true);
    }
    /**
     * Sets the index of the selected option.
     *@param index The position of what should be selected. Ranges from 0.*/
    public void setSelected(int index){
        // Indexes at or past the end are ignored. A negative index throws.
        if(index < size){
            radioButtons[index].setSelected(true);
            value = index;
        }
    }
    /**
     * Get which option is selected.
     *@return The selected option. Ranges from 0.*/
    public int getSelected(){
        // This reads the buttons directly rather than value, and returns -1 if none is selected.
        for(int i = 0; i < size; i++) if(radioButtons[i].isSelected()) return i;
        return -1;
    }
    /**
     * This keeps value in step with the clicked button.
     */
    public void actionPerformed(ActionEvent e){
      Object o = e.getSource();
      for(int i = 0; i < size; i++){
          if(o == radioButtons[i]) value = i;
      }
    }
}
