/*
 * Shows a modal checkbox list of the grade-level expectations read for the context's year, PDF and
 * unit, and writes the user's choice back into the shared grContext. The constructor builds one
 * checkbox per entry and records each in buttonVector. It pre-checks those whose code (the label
 * text before its first '.') appears in the context's comma-separated GLE string, then blocks on
 * setVisible until a button closes the dialog. Close Window stores the checked codes as the new
 * GLE, while Append To Objective(s) also adds the full checked texts to the objective, one per
 * line.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.Toolkit;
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

import pams.misc.MiscFunctions;

/**
 * This class shows a dialog with the curriculum GLEs of the current unit,
 * which can be set as the GLEs or appended to the objective.
 */
@SuppressWarnings("serial")
public class grCurriculumGLEDialog extends JDialog
                            implements ActionListener{
//    ----------------------------------------
//    ---------Constant Declarations----------
//    ----------------------------------------
  private static String title = "Curriculum GLEs for Unit";
  /**
   * These labels double as the action commands compared in actionPerformed, since a JButton's
   * command defaults to its text, so renaming a button changes both.
   */
  private static final String cancelButtonName = "Close Window";
  private static final String appendButtonName = "Append To Objective(s)";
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
   * Holds the checkboxes in display order; populateCheckBoxes and actionPerformed walk it to set
   * and read the selections.
   */
  private Vector buttonVector = new Vector();

  private Toolkit tk = Toolkit.getDefaultToolkit();

  /**
   * Filled from the screen size in the constructor and used only there to size the dialog and its
   * scroll pane.
   */
  private int screenHeight, screenWidth=0;

//  ---------------------------------------- 
//  ---------Cstructor Declaration---------- 
//  ----------------------------------------
  public grCurriculumGLEDialog(JDialog parent, grContext context, grAssignment assignment){
    // Modal, so the parent stays blocked while the user picks GLEs.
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

    // Each element's toString() becomes one checkbox label in the reader's order; an empty vector
    // gives an empty list.
    Vector vec = cReader.getUnitGLEs(context.getYear(),context.getPDF(),context.getUnit());
    
    int unitCount = vec.size();
    for(int i = 0; i < unitCount; i++){
      selBox.add(createJCheckBox(vec.elementAt(i).toString(),i));


    }
    selPane.add(selBox); 
    
    screenHeight = (int)tk.getScreenSize().getHeight(); 
    screenWidth = (int)tk.getScreenSize().getWidth();
    // Trims one twenty-fifth off the height. For example, a 1920x1080 screen and a 600-wide parent
    // give a height of 1037, a 1270x962 scroll pane, and a 1320x1012 dialog placed at x=600, right
    // beside the parent.
    screenHeight -= (screenHeight/25);

    selPane.setSize((screenWidth-(size.width + 50)), (screenHeight - 75));
    this.setSize((screenWidth - size.width), (screenHeight - 25));
      
    
    topBox.add(Box.createHorizontalStrut(10));
    topBox.add(selPane);
    topBox.add(Box.createHorizontalGlue());
    rootPane.add(topBox);
    
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    JButton appendButton = new JButton(appendButtonName);
    appendButton.setBackground(LTGREEN);
    appendButton.addActionListener(this);
    buttonBox.add(appendButton);
    
    JButton cancelButton = new JButton(cancelButtonName);
    cancelButton.setBackground(LTGREEN);
    cancelButton.addActionListener(this);
    buttonBox.add(cancelButton);

    rootPane.add(buttonBox);
    
    // Must run after every checkbox exists, because it matches against buttonVector.
    populateCheckBoxes();

    setLocation(size.width, 0);
    // On a modal dialog this call blocks until the dialog is hidden, so the context already holds
    // the result when the constructor returns.
    setVisible(true);

  }//Constructor
  
  
  private JCheckBox createJCheckBox(String assig, int num){
    
        // The label is trimmed, and its text before the first '.' serves as the GLE code
        // throughout the class.
        JCheckBox button = new JCheckBox(assig.trim());
        button.setBackground(YELLOW);
        button.setActionCommand(String.valueOf(num));
        buttonVector.add(button);
        return button;
        
    }//createJCheckBox
    
    
    
    private void populateCheckBoxes(){
        
        String a = context.getGLE();
        
        // No stored GLE means nothing to pre-check.
        if (a.equals("")) return;
        
        String b;
        int c = buttonVector.size();
        String s;
        
        StringTokenizer str = new StringTokenizer(a,",");
        
        int len = str.countTokens();
        
        // Each comma token is trimmed and compared with every box's code. For example, GLE "4, 12"
        // checks the boxes whose labels start "4." and "12.".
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

                // This guard leaves the whole method, not just the current pass, if the
                // enumeration ends before the counted size.
                if (!(enumE.hasMoreElements())) return;

                cb = (JCheckBox)(enumE.nextElement());  
                
                try{
                  // A label without a '.' makes substring throw, so that box is logged and left
                  // unchecked.
                  b = cb.getText().substring(0,cb.getText().indexOf("."));
                  if (s.equals(b.trim())) {
                    cb.setSelected(true);
                  } 
                } catch(Exception e){
                  System.out.println("grCurriculumGLEDialog.populateCheckBoxes() ERROR: "+cb.getText());
                } 
            }
        }
    }
    
    
    /**
     * Only these two buttons write back; closing the window from its frame leaves the context
     * unchanged.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand(), a, b;
        
        // Replaces the GLE with the checked codes joined by commas. For example, boxes "4. ..."
        // and "12. ..." give "4,12", and with nothing checked an empty string is stored.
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
                    b = cb.getText().substring(0,cb.getText().indexOf("."));
                    a=((a.length()>0)?a+",":a);
                    a+=b;
                }
            }
            context.setGLE(a);
            setVisible(false);
            this.dispose();
        }else
            if (event.equals(appendButtonName)) {
                // Starts from the existing objective, so the checked texts are appended, each
                // preceded by a newline only when text already comes before it.
                a = context.getObjective();
                b="";

                int c=buttonVector.size();
                String aa="";String bb="";
                Enumeration enumE = buttonVector.elements();
                JCheckBox cb;

                for (int i=0;i<c;i++) {

                    if (!(enumE.hasMoreElements())) return;

                    cb = (JCheckBox)(enumE.nextElement());
                    if (cb.isSelected()) {
                        b = cb.getText();
                        a=((a.length()>0)?a+"\n":a);
                        a+=b;

                        bb = cb.getText().substring(0,cb.getText().indexOf("."));
                        aa=((aa.length()>0)?aa+",":aa);
                        aa+=bb;

                    }
                }
                context.setObjective(a);
                // The GLE is rebuilt from the checked codes alone, replacing the earlier value
                // just as Close Window does.
                context.setGLE(aa);
                setVisible(false);
                this.dispose();
            
            }
    }

}//grCurriculumGLEDialog
