/*
 * Fills a combo box from manualReader for one code, drops its empty entry, and can return the
 * items as a Vector of trimmed strings.
 */
package pams.misc;

import java.util.Vector;

import javax.swing.JComboBox;

public class ComboLoader
{
   JComboBox tempBox=new JComboBox();
   
   
   public ComboLoader(String code)
   {
      manualReader boxLoader=new manualReader();
      tempBox= boxLoader.getBox(code);
      // Matching is by equals, so only an item exactly equal to "" is removed.
      tempBox.removeItem("");
   }
   
   public Vector getVector()
   {
       Vector dataV=new Vector();
       
       String data;
       for(int i=0;i<tempBox.getItemCount();i++)
       {
           data=(String)tempBox.getItemAt(i);
           data=data.trim();
           dataV.addElement(data);
       }
       
       return dataV;
   }
   
   public JComboBox getBox()
   {
       return tempBox;
   }
}
