/*
 * Wraps a single ItemType and copies its type code into the container on setItem; getObject passes
 * through that item's own object, or null when none is set.
 */
package com.asprise.util.jtwain.lowlevel;

/** OneValue value container */
public class ValueContainerOneValue extends ValueContainer
{
  ItemType item;

  public ValueContainerOneValue()
  {
  }

  public ValueContainerOneValue(ItemType item)
  {
    setItem(item);
  }


  public ItemType getItem()
  {
    return item;
  }

  public void setItem(ItemType type)
  {
    item = type;
    // A null item throws here, since its code is read.
    setItemType(type.getItemTypeCode());
  }

  public int getContainerType()
  {
    return TWON_ONEVALUE;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("ValueContainerOneValue" + " [" + getItem() + "]\n");
    return sb.toString();
  }

  public Object getObject()
  {
    return getItem() == null ? null : getItem().getObject();
  }
}
