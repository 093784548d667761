/*
 * Keeps an ordered list of ItemType values that must all share the type code of the first one
 * pushed; that code becomes the container's item type. Items are added at the end and popItem
 * removes from the end, so it serves as a stack as well as an indexed list. getObject converts the
 * items into a Java array whose element type is chosen by the first item's class.
 */
package com.asprise.util.jtwain.lowlevel;

import java.util.Vector;

/** Array value container */
public class ValueContainerArray extends ValueContainer
{
  /**
   * Raw Vector of ItemType; element 0 fixes the type that pushItem checks against.
   */
  Vector vec = new Vector();


  /** Push item in. The type of the pushed item must be the same as 
  previous items, otherwise an IllegalArgumentException is thrown */
  public void pushItem(ItemType item)
  {
    // A null item is reported on standard error and skipped, not thrown.
    if (item == null)
    {
      System.err.println("ValueContainerArray.pushItem: item is null!");
      return;
    }
    if (vec.size() != 0)
    {
      ItemType org = (ItemType) vec.elementAt(0);
      if (org.getItemTypeCode() != item.getItemTypeCode())
        throw new IllegalArgumentException("Inconsistent type!");
    }
    else
      setItemType(item.getItemTypeCode());
    vec.add(item);
  }

  public Object popItem()
  {
    if (vec.isEmpty())
      return null;
    return vec.remove(vec.size() - 1);
  }

  public int size()
  {
    return vec.size();
  }

  public int getNumItems()
  {
    return size();
  }

  public ItemType getItem(int index)
  {
    // Indexes at or past the end give null; a negative index still reaches elementAt, which
    // throws.
    if (index >= vec.size())
      return null;
    return (ItemType) vec.elementAt(index);
  }

  public int getContainerType()
  {
    return TWON_ARRAY;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("ValueContainerArray [" + ItemType.getTypeRepresentation(getItemType()) + "]\n");
    sb.append(" - size:\t" + size() + "\n");
    for (int i = 0; i < size(); i++)
      sb.append(" (" + i + ")\t" + getItem(i) + "\n");
    return sb.toString();
  }

  public Object getObject()
  {
    // An empty container yields null, not an empty array.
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
        // Each row built with four slots is replaced by whatever array the frame item returns.
        doubles[i] = (Double[]) getItem(i).getObject();
      }
      return doubles;
    }
    return null; 
  }
}
