/*
 * Pairs a color with a rectangle; its last two arguments become width and height.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Rectangle;

class Rect {
 
 Rectangle rect;
 Color color;
 
 public Rect(Color c, int x1, int y1, int x2, int y2) {
  color = c;
  rect = new Rectangle(x1,y1,x2,y2);
 }
 
}
