/*
 * Holds the text lines of one printed page and draws them in its font, one row per stored entry,
 * starting at the top-left of the imageable area.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

class PrintSpoolPage implements Printable {

    public PrintSpoolPage(Font f)
    {
        font = f;
    }
  
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {

        g.setFont(font);
        g.setColor(Color.black);

        int y = 0;
        
        for (Enumeration en = lines.elements(); en.hasMoreElements(); ) {
            String text = (String)en.nextElement();
                
            y++;

            int x = (int)pf.getImageableY() + ((font.getSize() + 2) * y);

            g.drawString(text, (int)pf.getImageableX(), x);
        }

        return(PAGE_EXISTS);
    }

    public void addText(String str, int line)
    {

        String junk = " ";

        if (str == null) str = "";
  
        while (line >= lines.size()) {
            lines.add(junk);
        }

        // Text for a line that already holds text is appended and then trimmed. So "a " followed
        // by "b" gives "ab", and a line left empty is stored as " ".
        junk = (String)lines.get(line);

        if (str != null) junk += str;

        junk = junk.trim();

        if (junk.equals("")) junk = " ";
        
        lines.setElementAt(junk, line);
    }

    private Vector lines = new Vector();

    private Font font;

    public int page_number = 0;

}
