package pams.personnel;

import java.awt.Color;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import pams.misc.MiscFunctions;
import pams.misc.manualReader;

public class peShowLegend extends JDialog {

  private JList    list;

  private Color   DataC     = new Color(232  , 240  , 235);
  private Color   DataFieldC= new Color(255  , 255  , 240);
  private Color   FuncC     = new Color(153  , 145  , 135);
  private Color   GoldC     = new Color(250,   251  , 206);
  private Color   LabelC    = new Color(208  , 225  , 215);
  private Color   RecordC   = new Color(221  , 160  , 173);

/**
  * This is the constructor method to display a modal dialog box.
  * Pass
  * title -parent title of screen.
  * code -             code letters, separated by commas or spaces.
  * sectionOfManual - section of the codes manual to look the codes up in.
  * About
  * Lists each manual entry of the given section that starts with one
  * of the code letters.
  */
  public peShowLegend(String title, String code, String sectionOfManual)
  {
     setTitle(title + "       Version:  " + getVersion());
     setBackground(RecordC);
     setBounds(2,   2, 750, 300);
     setModal(true);
     createList(code,sectionOfManual);
     JScrollPane sp = new JScrollPane(list);
     getContentPane().add(sp);

     setVisible(true);

  }
  /**
  * Build the list of manual entries matching the given codes.
  *
  */
  public void createList(String codeString, String manualSection){

      manualReader loader = new manualReader(); //read codes manual
      String item = "";
      // Codes may be separated by commas, spaces or both; empty tokens are skipped by the
      // tokenizer.
      StringTokenizer st = new StringTokenizer(codeString,", ");

      Vector v = null;

      Vector manualVector = loader.getVector(manualSection);
      v  = new Vector(1,1);

      while (st.hasMoreTokens())
      {
         String temp = st.nextToken().trim();
         // Only the first manual entry that starts with a code is added, and since prefixes are
         // used, a code "A" also matches an entry beginning "AB". A code found nowhere adds
         // nothing, and a code given twice is listed twice.
         for(int i = 0; i < manualVector.size(); i++)
         { item    = manualVector.get(i).toString();
           item    = item == null?"":item.trim();
           if(item.startsWith(temp)) { v.addElement(item); break; }
         }//End of ForLoop

      }//End of WhileLoop

      list = new JList(v);
      list.setBackground(RecordC);
  }
  /**
  * Return the selected items from the list.
  * @return the codes (text before the first space) of the selected
  *          entries, separated by ", ".
  */
  public String getSelections() {
    String selections = "";
    Object[] Obj = list.getSelectedValues(); //JList.MULTIPLE_INTERVAL_SELECTION
    String temp = "";
    for(int i = 0; i < Obj.length; i++) {
        temp = Obj[i].toString();
        temp = temp == null? "" : temp.trim();
        
        // The code is the text before the first space; an entry with no space past its first
        // character is returned whole.
        if(temp.indexOf(" ") > 0){
           temp = temp.substring(0, temp.indexOf(" "));
        }
        // The first selection is written without a leading separator; with nothing selected an
        // empty string is returned.
        if(MiscFunctions.isEmptyOrNull(selections)){
           selections = temp;
        }else{
           selections = selections + ", " + temp;
        }
    }
    return (selections);
  }

  /**
   * @return the version text shown in the title
   */
  public String getVersion()
  {
     return("05.25.2005 6:17 P.M.  AB/CD     peShowLegend.java");
  }

}//EOF
