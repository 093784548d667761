package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scCorCatalog extends JFrame
{
  PCLDataLink plink; 
  
  scCourseUtility cutil;
  
  String lognameS = "", schoolDistrictS = "", origschoolS = "";
    
 
  Passport passport = null;  

  int screenWidthI = 0, screenHeightI = 0;
  
  showFinalWeightCopyDial fwdial;
  
  Color ltGreen = new Color(204,255,204);
  
  Container thisPane;   
  JTable courseTable = new JTable(); // Main table

  private String Permit = "NA";
  private Master master = null;
  private JTextField RecNumT = new JTextField();
    
/*
  Dialog for editing the final weight (percent value) of the selected course
  with an editable combo box holding the values 0 to 100.  After saving, it
  offers to copy the new weight to other active course records with the same
  state code.
*/  
  public class sccorCatFinalWgtScreen extends JDialog
  {
    public sccorCatFinalWgtScreen(String oldvalueS)
    {
      init(oldvalueS);
    }
    public void init(String oldvalueS)
    {
      try
      {
        JPanel wmainPanel = new JPanel(new BorderLayout()), 
               wnorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER)), 
               wcenterPanel = new JPanel(new FlowLayout(FlowLayout.CENTER)),
               wsouthPanel = new JPanel(new BorderLayout());
        wmainPanel.setBackground(ltGreen);
        wnorthPanel.setBackground(ltGreen);
        wcenterPanel.setBackground(ltGreen);
        wsouthPanel.setBackground(ltGreen);
        
        wmainPanel.add(wnorthPanel, "North");
        wmainPanel.add(wcenterPanel, "Center");
        wmainPanel.add(wsouthPanel, "South");
        
        getContentPane().add(wmainPanel);
        
        // Build cb for wghts 0 to 100:
        Vector fltsV = new Vector(1,1);
        // Values 0 through 100 are stored as Float, so the items read "0.0" to "100.0". A string
        // old value only selects an item if it equals one of these Floats, and it otherwise shows
        // as editor text.
        for (int fI=0; fI < 101; fI++)
          fltsV.addElement(Float.parseFloat(String.valueOf(fI)));
        
        JComboBox iBox = new JComboBox(fltsV);
        iBox.setEditable(true);
        try { iBox.setSelectedItem(oldvalueS); }
        catch (Exception setbox)
        { setbox.printStackTrace(); }
        
        UIButton wsaveB = new UIButton("Save"), wcancelB = new UIButton("Cancel");
        wcancelB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          { 
            try
            {
              setVisible(false);
              dispose();
            }
            catch (Exception closew) { closew.printStackTrace(); }
          }
        });
        
        wsaveB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              String newwghtS = iBox.getSelectedItem().toString();
              if (newwghtS == null) { newwghtS = ""; }
              newwghtS = newwghtS.trim();
              if (newwghtS.equals("")) { newwghtS = "0.0"; }
              
              float newwgtFlt = 0F;
              try
              {
                newwgtFlt = Float.parseFloat(newwghtS);
                // Accepted values are 0 or 1 through 100. For example, 0.5 and 100.5 are rejected,
                // while 0 and 1 pass. A negative value is not caught by this test.
                if ((newwgtFlt > 0 && newwgtFlt < 1) || newwgtFlt > 100F)
                {
                  showDialog sd = 
                   new showDialog(thisPane, "Invalid weight input.  Please enter a percent value\nbetween 1.0 and 100.0, or enter 0", true);
                  sd = null; return;
                }  
              }
              catch (Exception testwgt)
              {
                testwgt.printStackTrace();
                showDialog sd = 
                 new showDialog(thisPane, "Invalid weight input.  Please enter a percent value", true);
                sd = null; return;
              }
                
              try
              {
                // The parsed float is re-stringified, so an entry of "85" is stored as "85.0".
                newwghtS = String.valueOf(newwgtFlt);
                if (newwghtS == null) { newwghtS = ""; }
                newwghtS = newwghtS.trim();
              
                int mselrowI = courseTable.getSelectedRow(),
                    wghtcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_FINALWEIGHT")); 
                if (wghtcolI > -1)
                   {
                     courseTable.getModel().setValueAt(newwghtS, mselrowI, wghtcolI);
                     courseTable.repaint();
                     courseTable.revalidate();
                     // Saving to the database and offering the copy happen only for rows above 0.
                     // A selection of row 0 just updates the cell locally, and no selection (-1)
                     // fails in setValueAt and reaches the outer catch.
                     if (mselrowI > 0)
                     {
                       try
                       {
                           // Save final weight value...
                           cutil.saveItem(newwghtS, "cofinalweight", RecNumT.getText(), master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                         
                            // Check for any courses with same sch and same stcode,
                            // show dialog to save the changed value again,
                            // then, if the user agrees, update DB fwght for all matching courses!
                            
                            String courseschS = "", stcodeS = "", stdescS = "";
                            
                            try
                            {
                              courseschS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("SCH")).toString();
                              stcodeS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("ST CODE")).toString();
                              stdescS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("ST COURSE")).toString();
                              if (courseschS == null) { courseschS = ""; }
                              courseschS = courseschS.trim();
                              if (stcodeS == null) { stcodeS = ""; }
                              stcodeS = stcodeS.trim();
                              if (stdescS == null) { stdescS = ""; }
                              stdescS = stdescS.trim();
                            }
                            catch (Exception getsch) { getsch.printStackTrace(); }
                            
                            // With a blank state code there is nothing to match on, so no copy is
                            // offered.
                            if (!stcodeS.equals(""))
                            {
                              
                              // Only if for school 700 do we see if they want to copy to all schools,
                              // else we confirm copy to all with the same school number:
                              if (!origschoolS.equals("700"))
                              {
                                if (courseschS.equals(origschoolS))
                                {
                                   int n = JOptionPane.showConfirmDialog(
                                                   scCorCatalog.this,
                                                   "Do you wish to copy the final weight "+ newwghtS +"\n"
                                                  +"to all other active course records with the\n"
                                                  +"SAME school number "+ courseschS +" and state code\n"+ 
                                                   stcodeS +" "+ stdescS,
                                                   "COPY FINAL WEIGHT",
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
                                   if (n == JOptionPane.YES_OPTION)
                                   {
                                     try
                                     {
                                        String errmsgS = updateCoursesFinalWgt(schoolDistrictS, courseschS, stcodeS, newwghtS, true);
                                        if (errmsgS == null) { errmsgS = ""; }
                                        errmsgS = errmsgS.trim();
                                        // An empty or null message from the update means success;
                                        // only then does the table mirror the change.
                                        if (errmsgS.equals(""))
                                            updateTableWithWeight( courseschS,
                                                                   stcodeS,
                                                                   newwghtS,
                                                                   mselrowI,
                                                                   true);
                                        else
                                         {  
                                           showDialog sd = 
                                            new showDialog(scCorCatalog.this.getContentPane(), "Problem updating the other courses.\n\nERROR:\n\n"+ errmsgS); 
                                           sd = null;
                                         }   
                                     }
                                     catch (Exception upw) { upw.printStackTrace(); }
                                   }
                               }  
                             }
                              else
                              {
                                try
                                {
                                  // Only one copy dialog is kept. Any earlier one is closed before
                                  // a new one replaces the field.
                                  if (fwdial != null)
                                  {
                                    fwdial.setVisible(false);
                                    fwdial.dispose();
                                    fwdial = null;
                                  }
                                }
                                catch (Exception remold) { remold.printStackTrace(); }
                                
                                try
                                {
                                  fwdial = 
                                   new showFinalWeightCopyDial(courseschS, stcodeS, stdescS, newwghtS, mselrowI);
                                } 
                                catch (Exception showcdial) { showcdial.printStackTrace(); }
                              }    
                            
                           } 
                       }
                       catch (Exception savewgt)
                       {
                         savewgt.printStackTrace();
                         showDialog sd = 
                           new showDialog(null, "Problem saving the final weight value.\n\nERROR:\n\n"+
                                          savewgt.toString(), true);
                         sd = null;
                       }
                    }
                  }
                 else 
                  {
                    showDialog sd = 
                     new showDialog(null, "Problem finding the final weight column", true);
                    sd = null;
                  }
              }
              catch (Exception exc)
              {
                exc.printStackTrace();
                showDialog sd = 
                 new showDialog(null, "Problem saving your change.\n\nERROR:\n\n"+ exc.toString(), true);
                sd = null;
              }
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
              showDialog sd = 
                 new showDialog(null, "Problem saving your change.\n\nERROR:\n\n"+ ex.toString(), true);
                sd = null;
            }
            try
            {
              setVisible(false);
              dispose();
            }
            catch (Exception closew) { closew.printStackTrace(); }
          }
        });
        
        JLabel winfoL = new JLabel("<html><body>Select or enter final<br>weight for the course</body></html>");
                               
        iBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter()
        {
          public void keyReleased(KeyEvent ke)
          {
            String value = iBox.getEditor().getItem().toString();
            if (value == null) { value = ""; }
            
            // Eliminate spaces:
            if (value.indexOf(" ",0) > -1)
            {
              value = value.replaceAll(" ","");
              try { iBox.getEditor().setItem(value); }
              catch (Exception resetboxspc)
              { resetboxspc.printStackTrace(); }
            }
            
            // Trim non-numbers but skip decimal/period:
              if (!value.equals(""))
              {
                boolean hasnonnumericBool = true;
                // The scan restarts after each removal, because the string has shrunk. It ends
                // after a full pass that removes nothing.
                do
                {
                  boolean foundnonnumBool = false;
                    
                  for (int cI = 0; cI < value.length(); cI++)
                  {
                    char tchar = value.charAt(cI);

                    // Periods are kept. Only digits after the first period are cut to one, so
                    // "12.345" becomes "12.3". A second period survives this filter and is left
                    // for Float.parseFloat on save to reject.
                    if (!Character.isDigit(tchar) && 
                        tchar != KeyEvent.VK_BACK_SPACE)
                    {
                      String repstrS = String.valueOf(tchar).toString();
                      if (repstrS == null) { repstrS = ""; }
                      
                      // Ignore period/decimals:
                      if (!repstrS.equals("."))
                      {  
                        repstrS = repstrS.trim();
                        foundnonnumBool = true;
                        // Literal replace, the character may be a regex metacharacter
                        value = value.replace(repstrS,"");
                        value = value.trim();
                        
                        try { iBox.getEditor().setItem(value); }
                        catch (Exception resetboxspc2)
                        { resetboxspc2.printStackTrace(); }
                        
                        break;
                      }
                      else  // Truncate decimal digits to 1
                      {
                        String testdecS = value;
                        try
                        {
                          int decposI = testdecS.indexOf(".",0);
                          // The first period decides the truncation; decposI+2 keeps the period
                          // plus one digit.
                          String partS = testdecS.substring(testdecS.indexOf(".",0)+1);
                          partS = partS.trim();
                          if (partS.length() > 1)
                          {
                            value = value.substring(0, decposI+2);
                            iBox.getEditor().setItem(value);
                          }
                        }
                        catch (Exception truncdec)
                        { truncdec.printStackTrace(); }
                      }
                    }
                  }  
                  if (!foundnonnumBool) { hasnonnumericBool = false; }
                  
                } while (hasnonnumericBool);
              }  
          
            // The entry is capped at 5 characters, enough for "100.0".
            if (value.length() > 5) 
            {
              try 
              {
                value = value.substring(0,5);
                iBox.getEditor().setItem(value); 
              }
              catch (Exception resetboxmax) 
              { System.out.println("in scShowField, exception resetboxmax is:  "+ resetboxmax.toString()); }
            }
            
            char entChar = ke.getKeyChar();
            // Enter is checked after the filtering, so the cleaned text is what Save reads.
            if (entChar == KeyEvent.VK_ENTER) 
            {
              wsaveB.doClick(); // mimic save bttn click
              return; 
            }              
          }
         });
        
         JPanel wbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
         wbuttonP.setBackground(ltGreen);
         wbuttonP.add(wsaveB);
         wbuttonP.add(wcancelB);
         
         wnorthPanel.add(winfoL);
         wcenterPanel.add(iBox);
         wsouthPanel.add(wbuttonP);
        
         setSize(new Dimension(175, 150));
         // Align the dialog's right edge with the catalog frame's right edge
         int xposI = scCorCatalog.this.getX() + scCorCatalog.this.getWidth() - getWidth();
         setLocation(xposI,150); 
        setModal(true);
        // Modal, so this call blocks until Save or Cancel disposes the dialog; everything after
        // the constructor runs only once the dialog has closed.
        setVisible(true);
      }
      catch (Exception initerr)
      { initerr.printStackTrace(); }
    }
  }
  
  private String updateCoursesFinalWgt(String districtS, String courseschS, String stcodeS, String newwghtS, boolean copyToSchOnlyBool)
  {
    String errmsgS = "";
    try
    {
      PamsData upokPD = cutil.copyFinalWeightToSchools(
                                         districtS, 
                                         courseschS,
                                         stcodeS,
                                         newwghtS,
                                         copyToSchOnlyBool,
                                         plink,
                                         true,
                                         Permit,
                                         "");
      // The first row of the returned data, if present, is taken as the error text. No rows means
      // success, and the result is an empty string.
      if (upokPD != null && upokPD.getRowCount() > 0)
      {
        errmsgS = (String) upokPD.get_ROWS().elementAt(0);
        if (errmsgS == null) { errmsgS = ""; }
        errmsgS = errmsgS.trim();
      }
    }
    catch (Exception testerr)
    { 
      testerr.printStackTrace(); 
      // getMessage may be null; the callers treat null the same as no error.
      errmsgS = testerr.getMessage();
    }
    return errmsgS;
  }
   
  private void updateTableWithWeight(String schS, String stcodeS, String newwghtS,
                                     int mselrowI, boolean copyschOnlyBool)
  {
   try
    {   
      // Row 0 is never updated here, and the save path never fires for row 0 either, since it
      // requires a selected row above 0.
      for (int cI=1; cI < courseTable.getRowCount(); cI++)
         {
           if (cI != mselrowI) 
           {
              String cstcodeS = 
                courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("ST CODE")).toString();
              if (cstcodeS == null) { cstcodeS = ""; }
              cstcodeS = cstcodeS.trim();
                
              if (cstcodeS.equals(stcodeS))
              {  
                String cschS = courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("SCH")).toString();
                if (cschS == null) { cschS = ""; }
                cschS = cschS.trim();

                // When copying to the school only, a row must match both the state code and the
                // school; otherwise the state code alone decides.
                if (!copyschOnlyBool || (copyschOnlyBool && cschS.equals(schS)))
                {  
                  // Check for honors course and skip:
                  String honorS = courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("HONR")).toString();
                  if (honorS == null) { honorS = ""; }
                  honorS = honorS.trim();
                  // Rows whose HONR value contains "O" keep their weight. The check is case
                  // sensitive, and only the on-screen table is affected by this filter.
                  if (!honorS.contains("O"))
                    courseTable.getModel().setValueAt(newwghtS, cI, getCrsColNumByHeadName("FWGT")); 
                }
              }
           }
         }
         courseTable.repaint();
     }
     catch (Exception uptbl)
     { uptbl.printStackTrace(); }
  }   
  
  public class showFinalWeightCopyDial extends JDialog
  {
    public showFinalWeightCopyDial(String courseschS, String stcodeS,
                                   String stdescS, String newwghtS, int mselrowI)
    {
      initFWDial(courseschS, stcodeS, stdescS, newwghtS, mselrowI);
    }
    void initFWDial(String courseschS, String stcodeS, String stdescS, 
                    String newwghtS, int mselrowI)
    {
      try
      {
        setTitle("COPY FINAL WEIGHT");
        
        JPanel fwmainP = new JPanel(new BorderLayout()),   
               fwtopP = new JPanel(new GridLayout(9,1)),
               fwmidP = new JPanel(new GridLayout(1,2)),
               mwbotP = new JPanel(new GridLayout(1,1));
        
        fwmainP.setBackground(ltGreen);
        fwtopP.setBackground(ltGreen);
        fwmidP.setBackground(ltGreen);
        mwbotP.setBackground(ltGreen);
        
        getContentPane().add(fwmainP);
        fwmainP.add(fwtopP, "North");
        fwmainP.add(fwmidP, "Center");
        fwmainP.add(mwbotP, "South");
        
       
        JLabel fwlabel1 = 
         new JLabel("SELECT WEIGHT COPY OPTION THEN CLICK 'OK' OR CANCEL TO ABORT:");
        JLabel fwlabel2 = new JLabel(""); 
        JLabel fwlabel3 = new JLabel("All Schools - Copy to all active records with same state code"); 
        JLabel fwlabel4 = new JLabel(""); 
        JLabel fwlabel5 = new JLabel("School Only - Copy to all active records with same school and state code"); 
        JLabel fwlabel6 = new JLabel("");  
        JLabel fwlabel7 = new JLabel("School:  "+ courseschS +"   Weight:  "+ newwghtS);
        JLabel fwlabel8 = new JLabel("");  
        JLabel fwlabel9 = new JLabel("State Code:  "+ stcodeS +" "+ stdescS);
        
        fwtopP.add(fwlabel1);
        fwtopP.add(fwlabel2);
        fwtopP.add(fwlabel3);
        fwtopP.add(fwlabel4);
        fwtopP.add(fwlabel5);
        fwtopP.add(fwlabel6);
        fwtopP.add(fwlabel7);
        fwtopP.add(fwlabel8);
        fwtopP.add(fwlabel9);
                          
        ButtonGroup fwBG = new ButtonGroup();
        JRadioButton allschRB = 
          new JRadioButton("All Schools", false), 
                     schonlyRB = new JRadioButton("School Only", true);
        allschRB.setBackground(ltGreen);
        schonlyRB.setBackground(ltGreen);
        fwBG.add(allschRB);
        fwBG.add(schonlyRB);
        allschRB.setToolTipText("Select to copy to all active records with same state code");
        schonlyRB.setToolTipText("Select to copy to all active records with same state code and same school");
        
        fwmidP.add(allschRB);
        fwmidP.add(schonlyRB);
        
        final UIButton fwokB = new UIButton("OK", "Click to copy using your options"),
                       fwcancelB = new UIButton("Cancel", "Click to cancel copying the final weight");
        fwokB.setBackground(ltGreen);
        fwcancelB.setBackground(ltGreen);
        
        JPanel fwbuttonP = new JPanel(new GridLayout(1,2));
        fwbuttonP.setBackground(ltGreen);
        fwbuttonP.add(fwokB);
        fwbuttonP.add(fwcancelB);
        
        mwbotP.add(fwbuttonP);
        
        fwokB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              // School Only is the preselected radio button, so this default matches the UI.
              boolean copyschOnlyBool = true; // assume true/default!
              if (allschRB.isSelected()) { copyschOnlyBool = false; }       

              try
              {
                String errmsgS = updateCoursesFinalWgt(schoolDistrictS, courseschS, stcodeS, newwghtS, copyschOnlyBool);
                if (errmsgS == null) { errmsgS = ""; }
                errmsgS = errmsgS.trim();
                if (errmsgS.equals(""))
                   updateTableWithWeight( courseschS,
                                          stcodeS,
                                          newwghtS,
                                          mselrowI,
                                          copyschOnlyBool);
                else
                  {  
                    showDialog sd = 
                      new showDialog(scCorCatalog.this.getContentPane(), "Problem updating the other courses.\n\nERROR:\n\n"+ errmsgS); 
                    sd = null;
                  }   
              }
              catch (Exception upw) { upw.printStackTrace(); }
                
              setVisible(false);
              dispose();
           }
          catch (Exception closed) 
          { closed.printStackTrace(); }
        }
      });
      
      fwcancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setVisible(false);
            dispose();
         }
        catch (Exception closed) 
        { closed.printStackTrace(); }
      }
     });
      
      setSize(new Dimension(500, 250));
      
      int xposI = 0, yposI = 0;
      try
      {
        xposI = (screenWidthI/2) - (getWidth()/2); 
        // 30 pixels are taken off the screen height before centring vertically. Both values stay 0
        // unless set elsewhere, which puts the dialog near the top-left corner.
        yposI = ((screenHeightI-30)/2) - (getHeight()/2); 
      }
      catch (Exception getpos)
      { getpos.printStackTrace(); }
        setLocation(xposI,yposI);
               
        setModal(true);
        setVisible(true);
        toFront();
      }
      catch (Exception idial)
      { idial.printStackTrace(); }
    }
  }  
  
}
