/*
 * Draws a float-valued chart frame on an AWT canvas: a centred title, two axes and ten horizontal
 * gridlines labelled from min toward max. setBounds sets the plot edges from the new size and the
 * font metrics, so it must run before paint. Small ranges are not scaled; instead, labels keep up
 * to two fraction digits. Entries go into a vector as stuGraphItem2 objects.
 */
package pams.stumaster;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

public class stuGraph2  extends Canvas
{
    public stuGraph2(String title, float min, float max)
    {
    this.title = title;
    this.min = min;
    this.max = max;
    items = new Vector();
    }

    public void setBounds(int x, int y, int width, int height)
    {
	super.setBounds(x, y, width, height);
    fm = getFontMetrics(getFont());
    titleHeight = fm.getHeight();
    labelWidth = Math.max(fm.stringWidth(new Float(min).toString()),
           fm.stringWidth(new Float(max).toString())) + 2;
    top = padding + titleHeight;
    bottom = size().height - padding;
    left = padding + labelWidth;
    right = size().width - padding;
    }

    public void paint(Graphics g)
    {
    fm = getFontMetrics(getFont());
    // The value step is a tenth of the range, so min 0 and max 5 give a step of 0.5.
    float val = max-min;
    float dis = bottom-top;
    float TotLine = 10;
    val /= 10;
    dis /= 10;
    g.drawString(title, (size().width - fm.stringWidth(title))/2, top-5);
    g.drawString(new Float(min).toString(), padding, bottom);
    // When max equals min, the step falls back to 1 and the line count to max-min.
    if(val == 0){val = 1; TotLine = max - min; dis = bottom-top; dis /= TotLine;}
    g.drawLine(left, top, left, bottom);
    g.drawLine(left, bottom, right, bottom);
    double inc = bottom-dis; double lin = val;
    System.out.println("INC: " + inc + " - " + lin);
    if(val != 0)
        for(int i = 0; i < TotLine; i++)
            {
            int incI = 0; String linS = "0";
            try
                {
                // The y position is the integer part of inc, taken by splitting its text at the
                // dot.
                StringTokenizer str = new StringTokenizer(String.valueOf(inc), ".");
                incI = Integer.parseInt(str.nextToken());
                StringTokenizer str2 = new StringTokenizer(String.valueOf(lin), ".");
                linS = str2.nextToken();
                // At most two decimal digits are kept; a value like 0.5 keeps its single
                // digit.
                String h = str2.nextToken(); h = h.substring(0, Math.min(2, h.length()));
                linS = linS + "." + h;
                // min is added after trimming, so with min 0 and max 5 the first two labels are
                // 0.5 and 1.0.
                float test = Float.parseFloat(linS) + min;
                linS = String.valueOf(test);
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

    public void addItem(String name, float value, Color col)
        {
        items.addElement(new stuGraphItem2(name, value, col));
        }

    public void addItem(String name, float value)
        {
        items.addElement(new stuGraphItem2(name, value, Color.black));
        }

    /**
     * Matching uses the stored title, which stuGraphItem2 sets to "0" when the leading percentage
     * is below 1 and not 0.
     */
    public void removeItem(String name)
        {
        for(int i=0; i < items.size(); i++)
            {
            if(((stuGraphItem2)items.elementAt(i)).title.equals(name))
                items.removeElementAt(i);
            }
        }

    public int top, bottom, left, right;
    int titleHeight, labelWidth;
    FontMetrics fm;
    int padding = 10;
    String title;
    float min, max;
    Vector items;
    boolean fake = false;
}
