/*
 * Builds a modal dialog with one check box per section in the context's section vector, and turns
 * the user's choice into a per-section flag array for `assignment.duplicateAssignment`. The
 * constructor lays out the boxes and buttons and then shows the dialog. Because the dialog is
 * modal, the constructor does not return until Apply or Cancel disposes it. Check boxes are
 * appended to `buttonVector` in section order, so box i always stands for section i when
 * `applyDuplication` reads them back.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class grCopyToDialog extends JDialog implements ActionListener
{
   private static String title            = "Duplicating Assignment for Sections...";
   
   private static final String selectButtonName = "Select All";
   private static final String applyButtonName  = "Apply Duplicate";
   private static final String cancelButtonName  = "Cancel";

   private static final Color YELLOW = new Color(250, 251, 206);
   private static final Color GREEN = new Color(102, 153, 153);
   private static final Color LTGREEN = new Color(139, 229, 184);
   private static final Color BLACK      = new Color(0,   0,   0);   

   /**
    * Toggle state for Select All. It flips on each press and is not read back from the boxes: the
    * first press checks every box, the second clears every box, whatever the user ticked in
    * between.
    */
   private boolean isSelect = false;
   
   private Container rootPane;
   private grContext context;
   private grAssignment assignment;

   /**
    * Check boxes in creation order, which is section order; `applyDuplication` relies on this
    * order to map box i to section i.
    */
   private Vector buttonVector = new Vector();

   public grCopyToDialog(JDialog parent, grContext context, grAssignment assignment)
      {
      // Modal, so the `setVisible(true)` at the end of this constructor blocks until
      // `actionPerformed` disposes the dialog.
      super(parent, title, true);
      
      this.context = context;
      this.assignment = assignment;

      rootPane = getContentPane();
      rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
      rootPane.setBackground(GREEN);
      
      // info
      Box selBox = new Box(BoxLayout.Y_AXIS);
      Box topBox = new Box(BoxLayout.X_AXIS);
      ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
      selPane.setBackground(YELLOW);
      
      int sectionCount = context.getSectionVector().size();
      for (int i=0; i<sectionCount; i++)
         {
        // Each label is the section's `toString()`, trimmed in `createJCheckBox`.
        selBox.add(createJCheckBox(context.getSectionVector().elementAt(i).toString(), i));
        }                        
      selPane.add(selBox);
      selPane.setSize(225, 300);
      topBox.add(Box.createHorizontalStrut(10));
      topBox.add(selPane);
      topBox.add(Box.createHorizontalGlue());
      rootPane.add(topBox);
     
      // buttons
      Box buttonBox = new Box(BoxLayout.X_AXIS);
      JButton selectButton = new JButton(selectButtonName);
      selectButton.setBackground(LTGREEN);
      selectButton.addActionListener(this);
      buttonBox.add(selectButton);      
      JButton applyButton = new JButton(applyButtonName);
      applyButton.setBackground(LTGREEN);
      applyButton.addActionListener(this);
      buttonBox.add(applyButton);
      JButton cancelButton = new JButton(cancelButtonName);
      cancelButton.setBackground(LTGREEN);
      cancelButton.addActionListener(this);
      buttonBox.add(cancelButton);
      rootPane.add(buttonBox);
      pack();
      setVisible(true);
      }


   /**
    * The action command carries the section index as text. The box is also stored in
    * `buttonVector` so the dialog can read and set it later.
    */
   private JCheckBox createJCheckBox(String assig, int num)
      {
      JCheckBox button = new JCheckBox(assig.trim());
      button.setBackground(YELLOW);
      button.setActionCommand(String.valueOf(num));
      buttonVector.add(button);
      return button;
      }


   /**
    * Builds one flag per section from the boxes' selected state. For example, with three sections
    * and only the first and third checked, it passes {true, false, true} to `duplicateAssignment`.
    */
   private void applyDuplication()
      {
      int sectionCount = context.getSectionVector().size();
      boolean[]  sectionsSelected = new boolean[sectionCount];

      Enumeration enumE       = buttonVector.elements();
      for(int i=0; i<sectionCount; i++)
         {
         // If there are fewer boxes than sections, it returns without duplicating anything.
         if ( enumE.hasMoreElements() == false) return;
         
         JCheckBox cb = (JCheckBox)enumE.nextElement();
         sectionsSelected[i] = cb.isSelected();
         }
         
      assignment.duplicateAssignment(sectionsSelected);
      }


   public void actionPerformed(ActionEvent e)
      {
      // A `JButton`'s default action command is its label, so the branches below compare against
      // the button names; the two literals equal `applyButtonName` and `selectButtonName`.
      String event = e.getActionCommand();

      if ( event.equals("Apply Duplicate"))
         {
         applyDuplication();
         
         // Hiding and disposing ends the modal wait, so the constructor returns to its caller.
         setVisible(false);
         dispose();
         }
      else if ( event.equals(cancelButtonName))
         {
         setVisible(false);
         dispose();
         }
      else if ( event.equals("Select All"))
         {
         Enumeration enumE = buttonVector.elements();
         this.isSelect = !this.isSelect;
         while ( enumE.hasMoreElements() )
            {
            JCheckBox cb = (JCheckBox)enumE.nextElement();
            cb.setSelected(isSelect);
            }
         }
      }
   }
