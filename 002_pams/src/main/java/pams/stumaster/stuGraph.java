/*
 * Draws a chart frame on an AWT canvas: a centred title, a left and a bottom axis, and horizontal
 * gridlines labelled with values from min toward max. setBounds must run before paint, because it
 * sets the plot edges that paint reads from the new size and the font metrics. When max is below
 * 10, setBounds multiplies it by 10 and sets fake, and paint then divides each label by 10.
 * Entries are kept as stuGraphItem objects in a vector.
 */
package pams.stumaster;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

public class stuGraph  extends Canvas
{
    public stuGraph(String title, int min, int max)
    {
    this.title = title;
    this.min = min;
    this.max = max;
    items = new Vector();
    }

    public void setBounds(int x, int y, int width, int height)
    {
    // small ranges are scaled up by 10; the labels are scaled back down in paint
    if(max < 10)
        {
        fake = true;
        max = max * 10;
        }
	// super.setBounds runs first so that size() below returns the new width and height.
	super.setBounds(x, y, width, height);
    fm = getFontMetrics(getFont());
    titleHeight = fm.getHeight();
    // Labels sit in the left margin, so it is as wide as the wider of the min and max strings plus
    // 2 pixels.
    labelWidth = Math.max(fm.stringWidth(new Integer(min).toString()),
           fm.stringWidth(new Integer(max).toString())) + 2;
    top = padding + titleHeight;
    bottom = size().height - padding;
    left = padding + labelWidth;
    right = size().width - padding;
    }

    public void paint(Graphics g)
    {
    g.setFont(new Font("Times", Font.BOLD, 14));
    fm = getFontMetrics(getFont());
    // val is the value step and dis the pixel spacing for ten gridlines: min 0, max 50 and a
    // 200-pixel plot height give val 5 and dis 20.
    double val = max-min;
    double dis = bottom-top;
    int TotLine = 10;
    val /= 10;
    dis /= 10;
    g.drawString(title, (size().width - fm.stringWidth(title))/2, top-5);
    g.setFont(new Font("Times", Font.BOLD, 10));
    g.drawString(new Integer(min).toString(), padding, bottom);
    // The step is zero only when max equals min; it then falls back to 1, with max-min lines.
    if(val == 0){val = 1; TotLine = max - min; dis = bottom-top; dis /= TotLine;}
    g.drawLine(left, top, left, bottom);
    g.drawLine(left, bottom, right, bottom);
    double inc = bottom-dis; double lin = val;
    if(val != 0)
        for(int i = 0; i < TotLine; i++)
            {
            int incI = 0; String linS = "0";
            try
                {
                // The y position is the integer part of inc, taken by splitting its text at the
                // dot, so 152.5 gives 152.
                StringTokenizer str = new StringTokenizer(String.valueOf(inc), ".");
                incI = Integer.parseInt(str.nextToken());
                StringTokenizer str2 = new StringTokenizer(String.valueOf(lin), ".");
                linS = str2.nextToken();
                // In scaled mode only the integer part of lin is kept and divided by 10, so max 5
                // scaled to 50 gives a first label of 0.5; min is not added here.
                if(fake)
                    {
                    double testing = Double.parseDouble(linS);
                    testing = testing / 10;
                    linS = String.valueOf(testing);
                    }
                else
                    {
                    // Otherwise one fraction digit is kept and min is added, so min 0 and max 25
                    // give a first label of 2.5.
                    String h = str2.nextToken().substring(0,1);
                    linS = linS + "." + h;
                    double test = Double.parseDouble(linS) + min;
                    linS = String.valueOf(test);
                    }
                }
            catch(Exception io){System.out.println("no token");}
            g.drawLine(left, incI, right, incI);
            g.drawString(linS, padding-8, incI);
            lin += val;
            inc -= dis;
            }
    }

    public Dimension getPreferredSize()
    {
    return new Dimension(300, 200);
    }

    public void addItem(String name, int value, Color col)
        {
        items.addElement(new stuGraphItem(name, value, col));
        }

    public void addItem(String name, int value)
        {
        items.addElement(new stuGraphItem(name, value, Color.black));
        }

    public void removeItem(String name)
        {
        for(int i=0; i < items.size(); i++)
            {
            if(((stuGraphItem)items.elementAt(i)).title.equals(name))
                items.removeElementAt(i);
            }
        }

    public int top, bottom, left, right;
    int titleHeight, labelWidth;
    FontMetrics fm;
    int padding = 10;
    String title;
    int min, max;
    Vector items;
    boolean fake = false;
}
