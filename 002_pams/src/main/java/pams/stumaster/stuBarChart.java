package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class stuBarChart
    extends stuGraph {
  int position;
  int increment;

  public stuBarChart(String title, int min, int max) {
    super(title,min,max);
  }


  /**
*
* Debug output switch; always off
* @return true/false boolean
*/
  private boolean GetDebug() {
    return false;
  } // GetDebug

  public void paint(Graphics g) {

    super.paint(g);
    //scale small maximums up by ten
    boolean scaled = max < 10;
    if(scaled)
        max *= 10;

  if (GetDebug()) {
    System.out.println("((right - left) / (items.size() / 2)) - (2)");
  }
    // The items come in pairs, so width is split over size/2 slots; fewer than two items are
    // treated as one slot.
    if(items.isEmpty()|| items.size()/2 == 0)
    {
      if (GetDebug()) {
        System.out.println("((" + right + " - " + left +
                               ") / (2 / 2)) - (2)");
      }
       // 2 / 2 is integer 1, so one bar takes the full width less 2.
       increment = ((right - left) / (2 / 2) ) -
                   (2);
    }
    else
    {
      if (GetDebug()) {
        System.out.println("((" + right + " - " + left +
                               ") / " + "(" + items.size() + " / 2)) - (2)");
      }
       increment = ( (right - left) / (items.size() / 2) )
                   - (2);
    }

    position = left;
    Color temp = g.getColor();
    g.setFont(new Font("Times", Font.BOLD, 10));
    int titlePos = 0;
    for (int i = 0; i < items.size(); i++) {
      stuGraphItem item = (stuGraphItem) items.elementAt(i);
      //title of the current item, compared below with the previous item's title
      String pastTitle = item.title;

      // The value is mapped onto the chart height: with min 0, max 100, top 0 and bottom 200, a
      // value of 25 gives a y of 150.
      int adjustedValue = (bottom -
                          ( ( (item.value - min) * (bottom - top) ) /
                           (max - min) ));
float adjustedValueF = (float)(bottom -
                          ( ( (item.value - min) * (bottom - top) ) /
                           (max - min) ));
      int adjustedPosition = (bottom -
                          ( ( (min) * (bottom - top) ) /
                           (max - min) ))+10;

      //set the title position
      titlePos =  position;


      temp = item.color;

      if(i > 0)
      {
        item = (stuGraphItem) items.elementAt(i-1);

        //we have two of the same items back to back so move them accordingly
        if(pastTitle.equals(item.title))
        {

          //move position by one extra so there isn't two lines whe we display them
          position -= (increment - 1);
          titlePos -= (increment + 1);

        }
      }



      //draw the title lower sow we don't just see the tabs on the chart
      g.setColor(Color.black);
      g.drawString(pastTitle, titlePos+((increment-fm.stringWidth(pastTitle))/2), adjustedPosition);
      g.setColor(temp);
      g.fillRect(position, adjustedValue, increment,
                 bottom - adjustedValue);
      g.setColor(Color.black);
      g.drawRect(position, adjustedValue, increment,
                 bottom - adjustedValue);

      //1 is for padding
      position += (increment + 1);

      g.setColor(temp);
    }
    if(scaled)
        max /= 10;
  } // paint
}
