/*
 * Paints a bar chart over the inherited stuGraph2 drawing, giving each item an equal-width bar
 * scaled between min and max, with the item's title centred just above its bar.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class stuBarChart2 extends stuGraph2 {
  int position;
  int increment;
  
  public stuBarChart2(String title, float min, float max) {
      super(title,min, max);
  }
  
  
  public void paint(Graphics g) {
    super.paint(g);
    System.out.println("stuBar max = " + max);
    // With no items there is nothing to draw, and size() would be 0 in the division.
    if (items.size() == 0) return;
    // The bars share the space between left and right equally: a span of 300 with 4 items gives
    // bars 75 pixels wide.
    increment = (right - left) / (items.size());
    position = left;
    Color temp = g.getColor();
    g.setFont(new Font("Times", Font.PLAIN, 10));
    for(int i = 0; i < items.size(); i++) {
      stuGraphItem2 item = (stuGraphItem2) items.elementAt(i);
      // The value maps linearly, with min at bottom and max at top: with min 0, max 100, top 20
      // and bottom 220, a value of 50 lands at 120.
      float adjustedValueF = (bottom - 
                          (((item.value - min) * (bottom - top)) /
                           (max - min)));
      g.drawString(item.title, position+((increment-fm.stringWidth(item.title))/2), (int)(adjustedValueF - 2));
      g.setColor(item.color);
      g.fillRect(position, (int)adjustedValueF, increment, (int)(bottom - adjustedValueF));
      position += increment;
      g.setColor(temp);
    }
  } // paint

}
