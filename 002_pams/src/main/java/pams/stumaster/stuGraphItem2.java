/*
 * Holds one chart entry's title, float value and colour; if the title's leading word parses as a
 * percentage below 1 other than 0, such as "0.5% absent", the title is stored as "0".
 */
package pams.stumaster;

import java.awt.Color;

public class stuGraphItem2 
{
    public stuGraphItem2(String title, float value, Color color)
        {
        float percent = 0;    
      // the leading word of the title may be a percentage such as "0.5%"
      int indexNew = title.indexOf(' ', 0);
      String temp = "";
      if(indexNew > 0)
        {
        temp = title.substring(0, indexNew);
        if(temp.endsWith("%"))
          temp = temp.substring(0, temp.length()-1);
        }             
      try    
        {
        // An unparseable or missing leading word gives percent 0, which keeps the given title.
        percent = Float.parseFloat(temp);
        }
      catch(NumberFormatException nfe)
        {
        percent = 0;
        }
      if(percent < 1 && percent != 0)
        this.title = "0";
      else 
        this.title = title;

    this.value = value;
    this.color = color;
    }

    String title;
    float value;
    Color color;
}
