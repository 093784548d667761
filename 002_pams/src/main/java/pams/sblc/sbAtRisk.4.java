package pams.sblc;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Properties;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {

    private PCLDataLink dlink;

    private boolean DEBUG = false;
    Master master;

    JDialog setupDial;
    showDialog myDialog;
    private static int BOX_AXIS = BoxLayout.X_AXIS;

    Color yellowColor;
    Color panelbg;

    // Grade setup info
    String gradePrec, schoolYear, gpaS, downS, scFROM, DistFROM, gradeFROM, gradeTO, grMarkingPeriod;
    boolean gradeInc;

    private Properties myProps;

void graSetup() throws IOException {

  try{
    // The dialog is modal and owned by this frame, so input to the frame is blocked until it is
    // disposed.
    setupDial = new JDialog(this,"Grade Master Setup",true);
          setupDial.setBackground(panelbg);
          Container tempCon = setupDial.getContentPane();
          tempCon.setBackground(panelbg);
          // The grid has five equal rows: four setting rows and the button row.
          tempCon.setLayout(new GridLayout(5,1));
          setupDial.setBackground(panelbg);

          JPanel panel = new JPanel();        // for "include" info
          panel.setBackground(panelbg);
          panel.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel2 = new JPanel();       // for "precent" info
          panel2.setBackground(panelbg);
          panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel3 = new JPanel();         // for "gpa" info
          panel3.setBackground(panelbg);
          panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel4 = new JPanel();         // for "down" info
          panel4.setBackground(panelbg);
          panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel5 = new JPanel();
          panel5.setBackground(panelbg);
          panel5.setLayout(new FlowLayout(FlowLayout.LEFT));

          //first row
          JLabel include = new JLabel("Include");
          include.setForeground(yellowColor);
          include.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JCheckBox includeC = new JCheckBox("");
          includeC.setBackground(panelbg);
          // combo box holding the marking periods of the selected grades
          JComboBox periodCombo = new JComboBox();

          // Both grade bounds must be numeric. A null or non-numeric value throws
          // NumberFormatException, which the outer catch turns into the error dialog.
          int gradeFI = Integer.parseInt(gradeFROM);
          int gradeTI = Integer.parseInt(gradeTO);
          String gradesS = "";

          // build the grade string for use in the query
          for( int i = gradeFI; i <= gradeTI ; i++){
           gradesS = gradesS +String.valueOf(i)+ ",";
          }

          // chop off the tailing ,
          gradesS = gradesS.substring(0, gradesS.length()-1);

          PamsData result = SetupValue.getMarkingPeriodsForGrade(dlink, master.getSA(), schoolYear, DistFROM, scFROM, false, gradesS);
          result.getCellObject(1, 0).toString();
          // Cell (0,0) of the result holds a nested PamsData whose rows are the marking periods,
          // read from its "value" column.
          PamsData pd = (PamsData) result.getCellObject(0, 0);

          // A failure while reading the rows is only logged. The combo keeps whatever items were
          // added so far, and the dialog still opens.
          try{
          pd.beforeFirst();
          while(pd.next()){
            periodCombo.addItem(pd.getString("value"));
          } // end while
          }catch(Exception e){ System.out.println("Error loading marking period combo box"); }// End try & catch

          panel.add(include);
          panel.add(includeC);
          panel.add(periodCombo);

          //second row
          JLabel precent = new JLabel("Percent");
          precent.setForeground(yellowColor);
          precent.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField precentT = new JTextField(5);
          precentT.setBackground(yellowColor);
          precentT.setText(gradePrec);
          panel2.add(precent);
          panel2.add(precentT);

          //third row
          JLabel gpa = new JLabel("GPA less then");
          gpa.setForeground(yellowColor);
          gpa.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField gpaT = new JTextField(5);
          gpaT.setBackground(yellowColor);
          gpaT.setText("100");
          panel3.add(gpa);
          panel3.add(gpaT);
          //fourth row
          JLabel down = new JLabel("GPA points Down >");
          down.setForeground(yellowColor);
          down.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField downT = new JTextField(5);
          downT.setBackground(yellowColor);
          downT.setText(downS);
          panel4.add(down);
          panel4.add(downT);

          // These calls run after the defaults above, so the stored field values win. The "100"
          // shown in the GPA field is always replaced by gpaS.
          precentT.setText(gradePrec);
          gpaT.setText(gpaS);
          downT.setText(downS);
          includeC.setSelected(gradeInc);

          JPanel southPanel = new JPanel();
          southPanel.setLayout(new BoxLayout(southPanel, BOX_AXIS));
          southPanel.setBackground(panelbg);
          PAMSButton okay = new PAMSButton("Ok");
          PAMSButton cancel = new PAMSButton("Cancel");

          // The Ok button copies Cancel's sizes so both buttons render at the same width.
          okay.setPreferredSize(cancel.getPreferredSize());
          okay.setMinimumSize(cancel.getMinimumSize());

          southPanel.add( Box.createHorizontalGlue() );
          southPanel.add(okay);
          southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
          southPanel.add(cancel);
          southPanel.add( Box.createHorizontalGlue() );

          okay.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {

           // Field text is taken as typed, with no numeric check, and is saved as strings.
           gradePrec = precentT.getText();
           gpaS = gpaT.getText();
           downS = downT.getText();
           gradeInc = includeC.isSelected();
           String test = "F";

           // The include flag is stored as "T" or "F", not as a boolean string.
           if (gradeInc == true){
            test = "T";
           } //End if (gradeInc == true)

           // now save info
           if (DEBUG){ System.out.println("Saving grades preferences"); }

           // These keys go into myProps before saveProps runs. Only values put here are persisted;
           // the marking period is kept only in the field.
           myProps.put("gradeSetup.gradePrec", gradePrec);
           myProps.put("gradeSetup.gpaS", gpaS);
           myProps.put("gradeSetup.downS", downS);
           myProps.put("gradeSetup.gradeInc", test);

           // This is read after the properties are put but before saving. If the combo has no
           // items, getSelectedItem returns null and this line throws.
           grMarkingPeriod = periodCombo.getSelectedItem().toString();// Marking Period

           saveProps(myProps);

          // The dialog is closed first so redBox runs after the modal dialog has gone away.
          setupDial.dispose();

           // Errors from redBox are only printed, so the settings stay saved even if the display
           // fails.
           try{
            redBox();
           } catch(Exception oi){ System.out.println("Error displaying REDBOX " + oi); }
          }//End actionPerformed(ActionEvent e)
          });  // End okay button

          cancel.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            setupDial.dispose();
          }
          });
          tempCon.add(panel);
          tempCon.add(panel2);
          tempCon.add(panel3);
          tempCon.add(panel4);
          tempCon.add(southPanel);
          tempCon.setBackground(panelbg);
          setupDial.setBounds(200, 150, 280, 200);
          // Because the dialog is modal, this call blocks until Ok or Cancel disposes it.
          setupDial.show();
  } catch(Exception setupEx){
    System.out.println("in 'gradeSetup', exception setupEx is:  " + setupEx );
    System.out.println("Unable to show the gradeSetup dialog screen");
    // Any failure while building the dialog ends here, and the user sees a message instead of the
    // setup screen.
    myDialog = new showDialog(getContentPane(),"Unable to show the gradeSetup dialog. \n 28Error: "+setupEx,true);
  }//end try & catch
}//end graSetup

}
