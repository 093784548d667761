/*
 * Adds colored header text to a PrintUtil page layout. Each call wraps the text in a Line, appends
 * it to the inherited header list, and moves the header cursor, top margin and body cursor down so
 * the body starts below the header.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;

public class ColorPrintUtil extends PrintUtil
{
  public ColorPrintUtil(boolean printStandard, int orientation)
  {
    super(printStandard, orientation);
  }

  public void drawHeaderString(String text, Font f, String justification, Color c)
  {
    int height = getFontHeight(f);

    Line line = new Line(TEXT, text, null, f, lMargin,
                       headerCursor + height, justification, 0, c);
    // The extra gap is 30 percent of the font height, so a font 20 high moves the header down by
    // 20 + lineSpacing + 6.
    int baseline = (int)(height * .3);

    headerObjects.addElement(line);
    headerCursor += height + lineSpacing + baseline;
    if(cursor < headerCursor)
      cursor = headerCursor;
    if(tMargin < headerCursor)
      tMargin = headerCursor;
  }

  public void drawHeaderString(String text, Font f, int x, int y, Color c){
    drawHeaderString(text, f,  x,  y, 0, c);
  }

  public void drawHeaderString(String text, Font f, int x, int y, int underlineStyle, Color c)
  {
    int height = getFontHeight(f);
    Line line = new Line(TEXT, text, null, f, x, y + height, "LEFT", underlineStyle, c);

    headerObjects.addElement(line);
    int tempHeaderCursor = (y + height + lineSpacing);

    // Only text placed below the current header end moves the header cursor and top margin; text
    // placed above leaves both as they are.
    if(headerCursor < tempHeaderCursor){
      headerCursor = (y + height + lineSpacing);
      tMargin = headerCursor;
    }


    if(cursor < headerCursor)
      cursor = headerCursor;
  }


}
