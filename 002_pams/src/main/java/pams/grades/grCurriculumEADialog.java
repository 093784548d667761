/*
 * Shows a modal dialog listing evaluation/assessment choices as check boxes, plus an "Other" text
 * field, for one assignment. The choices come from `manualReader` under the code "evaluation
 * assessment". Boxes are checked whose labels match the comma-separated tokens in
 * `assignment.getEvaluation()`. When Close Window is pressed, the checked labels are joined with
 * commas into `setEvaluation`, the Other text goes to `setEA_Other`, and the dialog is disposed.
 * That button is the only path in this code that writes back to the assignment.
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

public class grCurriculumEADialog
   extends JDialog
   implements ActionListener
   {
   private static String title = "Evaluation/Assessment";
   private static final String cancelButtonName = "Close Window";
   private static final Color YELLOW = new Color(250, 251, 206);
   private static final Color GREEN = new Color(102, 153, 153);
   private static final Color LTGREEN = new Color(139, 229, 184);
   private static final Color BLACK = new Color(0, 0, 0);
   private boolean isSelect = false;
   private Container rootPane;
   private grContext context;
   private grAssignment assignment;
   private grCurriculumReader cReader;
   /**
    * Check boxes in list order; both loading and saving walk this vector.
    */
   private Vector buttonVector = new Vector();
   private JTextField otherTextField;

   public grCurriculumEADialog(JDialog parent, grContext context,
                               grAssignment assignment)
      {
      super(parent, title, true);

      this.context = context;
      this.cReader = new grCurriculumReader(context.getMaster());
      this.assignment = assignment;

      // The parent's size fixes the placement: the dialog's left edge sits at x equal to the
      // parent's width, at the top of the screen, so a parent 600 wide puts it at (600, 0).
      Dimension size = parent.getSize();
      this.rootPane = getContentPane();
      this.rootPane.setLayout(new BoxLayout(this.rootPane, BoxLayout.Y_AXIS));
      this.rootPane.setBackground(GREEN);

      Box selBox = new Box(BoxLayout.Y_AXIS);
      Box topBox = new Box(BoxLayout.X_AXIS);
      ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
      selPane.setBackground(YELLOW);
      Vector vec = VectorLoader("evaluation assessment");
      int unitCount = vec.size();

      for (int i = 0; i < unitCount; ++i)
         createJCheckBox(vec.elementAt(i).toString(), i, selBox);

      // Added after the check boxes, so the Other field appears below them, prefilled with the
      // assignment's stored Other text.
      this.otherTextField = createLabeledJTextField("Other: ",
            assignment.getEA_Other(), selBox);
      selPane.add(selBox);
      selPane.setSize(285, 445);
      topBox.add(Box.createHorizontalStrut(10));
      topBox.add(selPane);
      topBox.add(Box.createHorizontalGlue());
      this.rootPane.add(topBox);
      Box buttonBox = new Box(BoxLayout.X_AXIS);
      JButton cancelButton = new JButton("Close Window");
      cancelButton.setBackground(LTGREEN);
      cancelButton.addActionListener(this);
      buttonBox.add(cancelButton);
      this.rootPane.add(buttonBox);
      // Must run after all boxes exist, because it matches the saved tokens against
      // `buttonVector`.
      populateCheckBoxes();
      pack();
      setLocation(size.width, 0);
      // Modal, so the constructor blocks here until `actionPerformed` disposes the dialog.
      setVisible(true);
      }

   private Vector VectorLoader(String code)
      {
      manualReader boxLoader = new manualReader();
      // The reader's `addSpace` flag is turned off before the list is fetched.
      boxLoader.addSpace = false;
      Vector vec = boxLoader.getVector(code);
      boxLoader = null;
      return vec;
      }

   private JCheckBox createJCheckBox(String assig, int num, Container parent)
      {
      // Each box sits in its own row, followed by glue, so the boxes line up on the left.
      Box box = new Box(BoxLayout.X_AXIS);
      JCheckBox button = new JCheckBox(assig.trim());
      button.setBackground(YELLOW);
      button.setActionCommand(String.valueOf(num));
      box.add(button);
      box.add(Box.createHorizontalGlue());
      parent.add(box);
      this.buttonVector.add(button);
      return button;
      }

   private JTextField createLabeledJTextField(String labelName,
         String defaultValue, Container parent)
      {
      Box box = new Box(BoxLayout.X_AXIS);
      JLabel tmp = new JLabel(labelName);
      tmp.setForeground(BLACK);
      box.add(tmp);
      JTextField dateField = new JTextField(defaultValue, 20);
      // Capping the maximum size at the preferred 20-column size stops `BoxLayout` from stretching
      // the field.
      dateField.setMaximumSize(dateField.getPreferredSize());
      box.add(dateField);
      box.add(Box.createHorizontalGlue());
      parent.add(box);
      return dateField;
      }

   /**
    * Tokens are trimmed and compared, case-sensitively, with the trimmed box labels. Every box
    * with an equal label is checked, so "Quiz, Project" checks "Quiz" and "Project". A token with
    * no matching box checks nothing and is not carried into the text saved on close.
    */
   private void populateCheckBoxes()
      {
      String evaluation = this.assignment.getEvaluation();
      // An empty evaluation leaves every box unchecked.
      if (evaluation.equals(""))
         return;
      int count = this.buttonVector.size();
      StringTokenizer tokenizer = new StringTokenizer(evaluation, ",");
      int len = tokenizer.countTokens();
      for (int ii = 0; ii < len; ++ii)
         {
         String token = tokenizer.nextToken();
         if (MiscFunctions.isEmptyOrNull(token))
            token = "";
         else
            token = token.trim();
         Enumeration enumE = this.buttonVector.elements();
         for (int i = 0; i < count; ++i)
            {
            if (!enumE.hasMoreElements())
               return;
            JCheckBox cb = (JCheckBox) enumE.nextElement();
            String text = cb.getText();
            if (!token.equals(text.trim()))
               continue;
            cb.setSelected(true);
            }

         }

      }

   public void actionPerformed(ActionEvent e)
      {
      String event = e.getActionCommand();
      // A button's action command defaults to its label, and this is the dialog's only button.
      if (event.equals("Close Window"))
         {
         String evaluation = "";
         String text = "";
         int count = this.buttonVector.size();
         Enumeration enumE = this.buttonVector.elements();
         for (int i = 0; i < count; ++i)
            {
            if (!enumE.hasMoreElements())
               return;
            JCheckBox cb = (JCheckBox) enumE.nextElement();
            if (!cb.isSelected())
               continue;
            text = cb.getText();
            // A comma is added only before the second and later labels, so checking "Quiz" and
            // then "Project" saves "Quiz,Project" in list order.
            evaluation = evaluation.length() > 0 ? evaluation + "," : evaluation;
            evaluation = evaluation + text;
            }
         this.assignment.setEvaluation(evaluation);
         this.assignment.setEA_Other(this.otherTextField.getText());
         setVisible(false);
         dispose();
         }
      }
   }
