/*
 * Lets the user tick instructional methods for one assignment from a list loaded by name through
 * manualReader, plus a free-text Other entry, and stores both back on the grAssignment. The
 * constructor adds one left-aligned checkbox per list entry to buttonVector and adds the Other
 * field pre-filled from the assignment. It then pre-checks boxes whose trimmed text matches a
 * comma token of the stored methods and shows the modal dialog, which blocks until closed. Only
 * pressing Close Window saves: the checked texts as a comma-joined string, and the Other text.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * This class shows a dialog with the instructional methods that can be
 * selected for an assignment, plus a free text field for other methods.
 */
@SuppressWarnings("serial")
public class grCurriculumIMDialog extends JDialog
                            implements ActionListener{
//    ----------------------------------------
//    ---------Constant Declarations----------
//    ----------------------------------------
  private static String title = "Instructional Methods";
  /**
   * Also the action command compared in actionPerformed, because a JButton's command defaults to
   * its label.
   */
  private static final String cancelButtonName = "Close Window";
  private static final Color YELLOW = new Color(250,251,206);
  private static final Color GREEN = new Color(102,153,153);
  private static final Color LTGREEN = new Color(139, 229, 184);
  private static final Color BLACK = new Color(0,0,0);

//  ---------------------------------------- 
//  --------Variable Declarations---------- 
//  ---------------------------------------- 
  private boolean isSelect=false;

  private Container rootPane;
  
  private grContext context;
  private grAssignment assignment;
  private grCurriculumReader cReader;

  /**
   * Holds the checkboxes in list order; the Other field is kept apart in otherTextField, so only
   * method boxes are joined on save.
   */
  private Vector buttonVector = new Vector();

  private JTextField otherTextField;

//  ---------------------------------------- 
//  ---------Cstructor Declaration---------- 
//  ----------------------------------------
  public grCurriculumIMDialog(JDialog parent, grContext context, grAssignment assignment){
    // Modal: the caller waits here until the dialog closes.
    super(parent, title, true);
    this.context = context;
    this.cReader = new grCurriculumReader(context.getMaster());
    this.assignment = assignment;
    Dimension size = parent.getSize();
    
    rootPane = this.getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
    rootPane.setBackground(GREEN);

    Box selBox = new Box(BoxLayout.Y_AXIS);
    Box topBox = new Box(BoxLayout.X_AXIS);
    
    ScrollPane selPane  = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
    selPane.setBackground(YELLOW);

    // Each element's toString(), trimmed, becomes one checkbox label.
    Vector vec = VectorLoader("instructional methods");
    
    int unitCount = vec.size();
    for(int i = 0; i < unitCount; i++){
      createJCheckBox(vec.elementAt(i).toString(),i,selBox);


    }
    // Added after the loop, so the Other field sits below every method box.
    otherTextField = createLabeledJTextField("Other: ", assignment.getIM_Other(), selBox);
    
    selPane.add(selBox); 
    
    // A fixed scroll-pane size; pack() below then sizes the dialog around it rather than around
    // the screen.
    selPane.setSize(285, 445);
      
    
    topBox.add(Box.createHorizontalStrut(10));
    topBox.add(selPane);
    topBox.add(Box.createHorizontalGlue());
    rootPane.add(topBox);
    
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    
    JButton cancelButton = new JButton(cancelButtonName);
    cancelButton.setBackground(LTGREEN);
    cancelButton.addActionListener(this);
    buttonBox.add(cancelButton);

    rootPane.add(buttonBox);
    
    populateCheckBoxes();

    // pack() must follow all additions so the computed size includes the button row.
    pack();
    setLocation(size.width, 0);
    // Blocks until hidden; if Close Window was pressed, the assignment is updated by then.
    setVisible(true);

  }//Constructor


  /**
   * Reads the named list with addSpace set to false before getVector, then drops the reader.
   */
  private Vector VectorLoader(String code){
    manualReader boxLoader = new manualReader();
    boxLoader.addSpace=false;
    Vector vec = boxLoader.getVector(code);
    boxLoader = null;
    return vec;
  }
  
  
  
  /**
   * Trailing glue in each row keeps the checkbox left-aligned within the vertical list.
   */
  private JCheckBox createJCheckBox(String assig, int num, Container parent){
    
        Box box = new Box(BoxLayout.X_AXIS);
        JCheckBox button = new JCheckBox(assig.trim());
        button.setBackground(YELLOW);
        button.setActionCommand(String.valueOf(num));
        box.add(button);
        box.add(Box.createHorizontalGlue());
        parent.add(box);
        buttonVector.add(button);
        return button;
        
    }//createJCheckBox
    
    
    private JTextField createLabeledJTextField(
                       String labelName, String defaultValue, Container parent){
        
        Box box = new Box(BoxLayout.X_AXIS);
        JLabel tmp = new JLabel(labelName);
        tmp.setForeground(BLACK);
        box.add(tmp);
        JTextField dateField = new JTextField(defaultValue, 20);
        // Capping the maximum size at the preferred size keeps BoxLayout from stretching the
        // 20-column field across the row.
        dateField.setMaximumSize(dateField.getPreferredSize() );
        box.add(dateField);
        box.add(Box.createHorizontalGlue());

        parent.add(box);
        return dateField;
        
    }//createLabeledJTextField
    
    
    
    private void populateCheckBoxes(){
        
        String a = assignment.getInstructional();
        
        // Nothing stored means nothing to pre-check.
        if (a.equals("")) return;
        
        String b;
        int c = buttonVector.size();
        String s;
        
        StringTokenizer str = new StringTokenizer(a,",");
        
        int len = str.countTokens();
        
        // Matches whole trimmed labels, not code prefixes. For example, "Lecture, Group work"
        // checks the boxes labeled exactly "Lecture" and "Group work". A method text that itself
        // contains a comma is split by the tokenizer, so it is not re-checked.
        for (int ii=0;ii<len;ii++) {

            s = str.nextToken();
            if(MiscFunctions.isEmptyOrNull(s)){
                s = "";
            }else{
                s=s.trim();
            }

            Enumeration enumE = buttonVector.elements();

            JCheckBox cb;
            for (int i=0;i<c;i++) {

                // Ends the whole method if the enumeration runs short of the counted size.
                if (!(enumE.hasMoreElements())) return;

                cb = (JCheckBox)(enumE.nextElement());
                b = cb.getText();

                if (s.equals(b.trim())) {
                   cb.setSelected(true);
                } 

            }
        }
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand(), a, b;

        // Saves whole checkbox texts joined by commas with no spaces, e.g. "Lecture,Group work",
        // which populateCheckBoxes splits and trims on the next open; with nothing checked, an
        // empty string is stored.
        if (event.equals(cancelButtonName)) {
            a="";
            b="";

            int c=buttonVector.size();
            Enumeration enumE = buttonVector.elements();
            JCheckBox cb;

            for (int i=0;i<c;i++) {

                if (!(enumE.hasMoreElements())) return;

                cb = (JCheckBox)(enumE.nextElement());  
                if (cb.isSelected()) {
                    b = cb.getText();
                    a=((a.length()>0)?a+",":a);
                    a+=b;
                }
            }
            assignment.setInstructional(a);
            // The Other text is saved exactly as typed, alongside the methods.
            assignment.setIM_Other(otherTextField.getText());
            setVisible(false);
            this.dispose();
        }

    }

}//grCurriculumIMDialog
