package pams.misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * <p>Title: Pole Layout Manager</p>
 * <p>Description: A relatively easy way to layout a form</p>
 */

/*
  <p> Theory of operation: rows are kept in a TreeMap keyed by row number; each
  row is a TreeMap keyed by Integer pole positions (the value of the Integer is
  the percentage of the container width where the pole is placed) holding a
  Vector of the Component objects attached to that pole.</p>
*/

public class PoleLayout implements LayoutManager {


  public PoleLayout() {
    vgap = 3;
    hgap = 3;
  }

  public PoleLayout(int x, int y) {
    if (x >=0) { vgap = x; }
    if (y >=0) { hgap = y; }
  }

/*Layout Methods
----------------------*/
  public void addLayoutComponent(String args, Component comp) {

    // Constraint strings look like "row=2,pole=3"; omitted values reuse the last row and pole
    // used.
    if (args == null || comp == null) { return; }
    Integer rowNum = null, poleNum = null;

    //find the attributes for the component
    StringTokenizer tok1 = new StringTokenizer(args, ",");
      if (tok1.countTokens() > 0) {
        do {
          StringTokenizer tok2 = new StringTokenizer(tok1.nextToken(), "=");

          if ((tok2.countTokens() % 2) == 0) {
             String key1 = tok2.nextToken().toLowerCase().trim();

             if (key1.equals("row")) {  rowNum = new Integer(tok2.nextToken()); }
             else if (key1.equals("pole")) { poleNum = new Integer(tok2.nextToken()); }
          }
        } while (tok1.hasMoreTokens());
      }

      //load attributes
      if (rowNum ==  null) { rowNum = new Integer(lastRow); }
      if (poleNum ==  null) { poleNum = new Integer(lastPole); }

      //verify attributes
      if (poleNum.intValue() == 0) { return; }

      //verify data table (required for inserts, default created)
      if (rowData.isEmpty()) { return; }
      if (rowData.containsKey(rowNum) == false) {
        //no poles for this row; copy the poles of the previous row
        Set ss = ((TreeMap)rowData.get( new Integer(lastRow) )).keySet();
        int cc = 0;
        int[] poles = new int[ ss.size() ];

        for (Iterator i1 = ss.iterator(); i1.hasNext(); ) {
           poles[cc] = ((Integer)i1.next()).intValue();
           cc++;
        }

        setPoles(rowNum.intValue(), poles);
      }

      //locate and insert component
      int a = 0;
      Set sdata = ((TreeMap)rowData.get(rowNum)).keySet();
      for (Iterator it = sdata.iterator(); it.hasNext(); ) {
        Integer pval = ((Integer)it.next());
        a++;

        // Poles are addressed by their 1-based order in the row, not by percentage; a pole number
        // beyond the count silently adds nothing, though it still becomes the last pole.
        if (poleNum.intValue() == a) {
          ((Vector)((TreeMap)rowData.get(rowNum)).get(pval)).addElement(comp);
          break;
        }
      }

    //set last location
    lastRow = rowNum;
    lastPole = poleNum;

    return;
  }

  public void removeLayoutComponent(Component comp) {
    if (comp ==  null) { return; }

    //locate  and remove component
    Set hst1 = rowData.keySet();
    for (Iterator it1 = hst1.iterator(); it1.hasNext(); ) {
      Object istr1 = it1.next();

      Set hst2 = ((TreeMap)rowData.get(istr1)).keySet();
      for (Iterator it2 = hst2.iterator(); it2.hasNext(); ) {
        Object istr2 = it2.next();

        Vector hs = ((Vector)((TreeMap)rowData.get(istr1)).get(istr2));
        if (hs.contains(comp) ) {
          hs.remove(comp);
          return;
        }
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    if (parent == null) { return new Dimension(800,600); }

    if (pSize ==  null) {
        if (!parent.isPreferredSizeSet()) { return new Dimension(800,600); }
        pSize = parent.getPreferredSize();
    }
    return pSize;
  }

  public void setpreferredLayoutSize(Dimension dim) {
    pSize = dim;
  }

  public Dimension minimumLayoutSize(Container parent) {
    return mSize;
  }

  public void setminimumLayoutSize(Dimension dim) {
    mSize = dim;
  }

  public void layoutContainer(Container parent) {
    int width = parent.getSize().width;
    int height  = parent.getSize().height;
    float adjustX = 100.000f, adjustY = 100.000f;
    int x = 0, y = 0;
    float a = 0, b = 0;

    //scale against the preferred size, in percent
    if (pSize != null) {
     // Integer division: width 600 against preferred 800 gives 75 percent.
     adjustX = width * 100 / pSize.width;
     adjustY = height * 100 / pSize.height;
    }

   for (Iterator it1 = rowData.keySet().iterator(); it1.hasNext(); ) {
    Integer io1 = (Integer)it1.next();
    TreeMap hm1 = (TreeMap)rowData.get(io1);

    // Rows are numbered from 1, e.g. row 3 with gaps of 3 and height 20 gives 3 + 26*2 = 55.
    y = (vgap + (vgap + rowH + vgap )*(io1.intValue()-1));

    for (Iterator it2 = hm1.keySet().iterator(); it2.hasNext(); ) {
    	Integer io2 = (Integer)it2.next();

          x = io2.intValue();
        int count = 0;
        // The pole's percentage of the container width, e.g. 40 of 500 gives 200 pixels.
        int poleLoc =  (x*width/100);

        Vector obs = ((Vector)((TreeMap)rowData.get(io1)).get(io2));
        for (Enumeration e = obs.elements(); e.hasMoreElements(); ) {
          Component comp = (Component)e.nextElement();

          a = (comp.getPreferredSize().height) * (heightModifier/100);
          a *= (adjustY/100);
          b = (comp.getPreferredSize().width) * (widthModifier/100);
          b *= (adjustX/100);

          //sets x; the first component ends at the pole, the rest follow it
          if (count < 1) {

            // A first component too wide for the space left of the pole is shrunk to fit and
            // placed at the left edge.
            if ((b + hgap) > poleLoc) {
              b = poleLoc - hgap;
              x = 0;
        	} else {
               x = ( poleLoc - hgap - ((int)b ) );
        	}

            if (x < 0) {
              x = 0;
            }

            comp.setLocation(x,y);
            x = poleLoc;

          } else {
            comp.setLocation(x,y);
            x = (int) (x + (b + hgap));
          }
          comp.setSize((int)b, (int)a);

          count++;
        }
      }
    }
  }

  public String toString() {
    return getClass().getName();
  }

/*Pole Management Methods
--------------------------------------*/

  public void setPoles(int row, int[] pers) {
    if (row < 0) { return; }
    if (pers == null) { return; }
    if (pers.length <= 0) { return; }

    Integer intW = new Integer(row);
    //if already in list, overwrite
    if (rowData.containsKey(intW) == true) {
      rowData.remove(intW);
    }

    TreeMap hm1 = new TreeMap();
    for (int a = 0; a < pers.length; a++) {
     Integer tint = new Integer(pers[a]);

     //add as key; no special value
     hm1.put(tint, new Vector(4,2) );
    }
    rowData.put(intW, hm1);
  }

  public void removePole(int row, int pole) {
      Integer intR = new Integer(row);

      if (rowData.containsKey(intR) == false ) { return; }
      Set hs = ((TreeMap)rowData.get(intR)).keySet();
      int x = 0;

      for (Iterator it = hs.iterator(); it.hasNext(); ) {
        // The iterator is advanced only as far as the target so the removed pole is the 1-based
        // position.
        if (pole == ++x) {
          Integer intP = ((Integer)it.next());
          ((Vector)((TreeMap)rowData.get(intR)).get(intP)).clear();
          ((TreeMap)rowData.get(intR)).remove(intP);
          return;
        } else { it.next(); }
      }
    }



  public void removeRow(int row) {
    Integer intW = new Integer(row);
    if (rowData.containsKey(intW) == false) { return; }
    Set hs = ((TreeMap)rowData.get(intW)).keySet();

    //removing a pole shifts the rest down, so keep removing the first one
    while (!hs.isEmpty()) {
      removePole(intW.intValue(), 1);
    }
  }

  public String poleData() {
    return rowData.toString();
  }

  /*Layout Modifiers
  --------------------------------*/

  //modify component height
  public void setHeightModifier(float percent) {
    if (percent <= 0.000) { return; }
    heightModifier = percent;
  };

  //modify component width
  public void setWidthModifier(float percent) {
    if (percent <= 0.0000) { return; }
    widthModifier = percent;
  };

  public float getHeightModifier() {
    return heightModifier;
  };

  public float getWidthModifer() {
    return widthModifier;
  };

  //set vertical gap
  public void setVerticalGap(int gap) {
    if (gap < 0) { return; }
    vgap = gap;
    return;
  }

  public void setHorizontalGap(int gap) {
    if (gap < 0) { return; }
    hgap = gap;
    return;
  }

  public int getVerticalGap() {
    return vgap;
  }

  public int getHorizontalGap() {
    return hgap;
  }

  public void setRowAllocation(int alloc) {
    if (alloc > 0) { rowH = alloc; }
  }

  public int getRowAllocation() {
    return rowH;
  }


  /*Variables
  ---------------------------*/
  private int hgap = 5, vgap = 5, lastPole = 1, lastRow = 0, rowH = 20;
  private float heightModifier = 100.000f, widthModifier = 100.000f;
  private Dimension pSize = null, mSize = new Dimension(8,6);
  private TreeMap rowData = new TreeMap();

}
