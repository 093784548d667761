package pams.misc;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * Enhanced JCheckBox class to provide additional functions such as:
 *
 * <li>Tool Tips
 * <li>Color Changes On Selection
 * <li>Context Sensitive Help
 */

public class PAMSCheckBox extends JCheckBox {
	
    /**
     * Fetched lazily by assignToolTip and reused afterwards.
     */
    private datatabDB datatab = null;
	
  /**
   * Creates a check box that changes the color of the given label when selected.
   */
  public PAMSCheckBox(JLabel label,
                        Color foreColor,
                        Color backColor,
                        Color clickedColor) {
    super();
    this.changeLabel = label;
    this.normalColor = foreColor;
    this.clickColor = clickedColor;
 
  setForeground(normalColor);
  setBackground(backColor);

  setFont(new Font("Dialog", Font.BOLD, 12));
  // ChangeListener fires on rollover and press as well as selection, so the color is recomputed
  // from isSelected each time.
  addChangeListener(new ChangeListener() {
	  public void stateChanged(ChangeEvent e) {
	 	  if (isSelected()){
	 	    changeLabel.setForeground(clickColor);		  	
	 	  }
	 	  else{
	 	    changeLabel.setForeground(normalColor);		  	
	 	  }
	  }
  }
 );
                        }

    /**
     * Same as the label constructor, with the tool tip set only when ShowToolTip is true.
     */
    public PAMSCheckBox(JLabel label,
                             String helpData,
                             boolean ShowToolTip,
                             Color foreColor,
                             Color backColor,
                             Color clickedColor) {
       super();
       this.changeLabel = label;
       this.normalColor = foreColor;
       this.clickColor = clickedColor;

       setForeground(normalColor);
       setBackground(backColor);

       setFont(new Font("Dialog", Font.BOLD, 12));
       if(ShowToolTip){
         this.setToolTipText(helpData);
       }

       addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
              if (isSelected()){
                changeLabel.setForeground(clickColor);
              }else{
                changeLabel.setForeground(normalColor);
              }
          }
       }
      );
    }

    /**
    * Creates a check box with its own text that changes its own color when selected.
    * @param str text that will be used in the check box. <em>String</em>
    * @param helpData message to be displayed in tool tip. <em>String</em>
    * @param ShowToolTip to use or not to use the tool tip. <em>boolean</em>
    * @param foreColor Color of the text for the check box. <em>Color</em>
    * @param backColor Color of the background for the check box. <em>Color</em>
    * @param clickedColor Color of the text while the check box is selected. <em>Color</em>
    */
    public PAMSCheckBox(String str,
                             String helpData,
                             boolean ShowToolTip,
                             Color foreColor,
                             Color backColor,
                             Color clickedColor) {
        // No label is kept here, so the listener recolors the box itself.
        super(str);
        this.normalColor = foreColor;
        this.clickColor = clickedColor;
        setForeground(normalColor);
        setBackground(backColor);
        setFont(new Font("Dialog", Font.BOLD, 12));
        if(ShowToolTip){
        	this.setToolTipText(helpData);
        }
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
               if (isSelected()){
                 setForeground(clickColor);		  	  	
               }
               else{
                 setForeground(normalColor);		  	  	
               }
            }
        }
       );
     }


    /**
     * Returns the field's tip followed by ":" and the field name; with no master or a null field,
     * returns the field unchanged.
     */
    public String assignToolTip(String dbField)
    {
        String tip = "";
        // master is null unless setMaster has been called, so this method returns its input until
        // then.
        if(dbField == null || master == null)
            return(dbField);
        if(master.getCodeReader() == null)
        {
             tip = "No tip available:" +  dbField;
        	 return tip;
        }

        // A failed lookup is reported and retried on the next call, because datatab stays null.
        if(datatab == null)
        {
           try{
              datatab = master.getCodeReader().getDataTabDB();
            }
            catch(Exception e)
            {
              master.addError("Course Editor assignToolTip:" +  e);
              master.SpitErrors();
              tip = "No tip available:" +  dbField;
              return(tip);
            }
        }

        try{
            tip = datatab.getToolTip(dbField);
            if(tip != null)
                tip = tip+":"+dbField;
            else
            	tip = "No tip available:" +  dbField;
        }
        catch(Exception exc)
        {
        	tip = "No tip currently available.";
        }
        return(tip);
    }

    /**
     * The wait cursor shows only while the help screen is being constructed.
     */
    void mouseAction(String HelperString){
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen(HelperString);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

 //Sets the default font and foreground color
 private void setup(){
     this.setForeground(Color.black);
     Font fnt = new Font("Dialog", Font.BOLD, 12);
     this.setFont(fnt);
 }


 public void setMaster(Master m)
 {
   this.master = m;
 }

 public Master getMaster()
 {
   return this.master;
 }



   private JLabel changeLabel = null;

   private boolean saveSearches = false;
   private Master master = null;
  //  Common Used Colors
   public Color normalColor = new Color(250, 251, 206);
   public Color brightMousePassColor = new Color(104, 255, 255);
   public Color clickColor = new Color(150, 251, 206);
   private String HelperString;
}
