/*
 * Extends the array container with a current index and a default index into its items. Items must
 * be pushed first, since both setters accept only an index from 0 up to size minus one; the
 * ItemTypeInteger overloads cast the value to int and apply the same check. toString adds the two
 * indexes, and getObject builds the same arrays as the array container.
 */
package com.asprise.util.jtwain.lowlevel;

/** Enumeration value container */
public class ValueContainerEnumeration extends ValueContainerArray
{
  /**
   * Both start at 0, even for an empty container, until a setter runs.
   */
  int currentIndex;
  int defaultIndex;


  public int getCurrentIndex()
  {
    return currentIndex;
  }

  public int getDefaultIndex()
  {
    return defaultIndex;
  }

  public void setCurrentIndex(ItemTypeInteger index)
  {
    // The long value is cast to int and then checked by the int overload.
    setCurrentIndex((int) index.getValue());
  }

  public void setDefaultIndex(ItemTypeInteger index)
  {
    setDefaultIndex((int) index.getValue());
  }

  public void setCurrentIndex(int index)
  {
    // E.g. with 3 items, 0 to 2 are accepted and 3 throws IndexOutOfBoundsException; with no items
    // every index throws.
    if ((index >= 0) && (index < getNumItems()))
      currentIndex = index;
    else
      throw new IndexOutOfBoundsException("can not set current index to " +
                                          index);
  }

  public void setDefaultIndex(int index)
  {
    if ((index >= 0) && (index < getNumItems()))
      defaultIndex = index;
    else
      throw new IndexOutOfBoundsException("can not set default index to " +
                                          index);
  }
  public int getContainerType()
  {
    return TWON_ENUMERATION;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("ValueContainerEnumeration [" +
              ItemType.getTypeRepresentation(getItemType()) + "]\n");
    sb.append(" - size:\t" + size() + "\n");
    sb.append(" - defaultIndex:\t" + getDefaultIndex() + "\n");
    sb.append(" - currentIndex:\t" + getCurrentIndex() + "\n");
    for (int i = 0; i < size(); i++)
      sb.append(" (" + i + ")\t" + getItem(i) + "\n");
    return sb.toString();
  }

  /**
   * Returns every item, not only the current one; the two indexes are not part of the result.
   */
  public Object getObject()
  {
    if (size() == 0)
      return null;

    ItemType item = getItem(0);
    if (item instanceof ItemTypeFix32)
    {
      Double[] doubles = new Double[size()];
      for (int i = 0; i < size(); i++)
        doubles[i] = (Double) getItem(i).getObject();
      return doubles; 
    }
    else if (item instanceof ItemTypeInteger)
    {
      Long[] integers = new Long[size()];
      for (int i = 0; i < size(); i++)
        integers[i] = (Long) getItem(i).getObject();
      return integers; 
    }
    else if (item instanceof ItemTypeString)
    {
      String[] strings = new String[size()];
      for (int i = 0; i < size(); i++)
      {
        strings[i] = (String) getItem(i).getObject();
      }
      return strings;
    }
    else if (item instanceof ItemTypeFrame)
    {
      Double[][] doubles= new Double[size()][4];
      for (int i = 0; i < size(); i++)
      {
        doubles[i] = (Double[]) getItem(i).getObject();
      }
      return doubles;
    }
    return null; 
  }
}
