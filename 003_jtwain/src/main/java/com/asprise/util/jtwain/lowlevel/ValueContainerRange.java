/*
 * Holds a TWAIN range as five items: minimum, maximum, step, default and current, which getItem
 * also exposes as indexes 0 to 4. Each setter runs a type consistency check over the items already
 * stored, then stores the new item and takes its code as the container's item type. getObject
 * expands the range into every value from min to max by step, as a Long or Double array, but only
 * once a current value is set.
 */
package com.asprise.util.jtwain.lowlevel;

/** Range value container */
public class ValueContainerRange extends ValueContainer
{
  ItemType minValue;
  ItemType maxValue;
  ItemType stepSize;
  ItemType defaultValue;
  ItemType currentValue;

  private void checkConsistency()
  {
    int baseCode = -1;

    baseCode = checkConsistency(minValue, baseCode);
    baseCode = checkConsistency(maxValue, baseCode);
    baseCode = checkConsistency(stepSize, baseCode);
    baseCode = checkConsistency(defaultValue, baseCode);
    baseCode = checkConsistency(currentValue, baseCode);
  }

  /**
   * Throws when the item's code differs from baseCode; returns the item's code, or -1 for a null
   * item, with -1 as baseCode meaning nothing to compare against.
   */
  private int checkConsistency(ItemType item, int baseCode)
  {
    if (item != null)
    {
      if ((baseCode != -1) && (baseCode != item.getItemTypeCode()))
        throw new IllegalArgumentException("Value type inconsistent!");
      return item.getItemTypeCode();
    }
    return -1;
  }

  public ItemType getCurrentValue()
  {
    return currentValue;
  }

  public ItemType getDefaultValue()
  {
    return defaultValue;
  }

  public ItemType getMaxValue()
  {
    return maxValue;
  }

  public ItemType getMinValue()
  {
    return minValue;
  }

  public ItemType getStepSize()
  {
    return stepSize;
  }

  public ItemType getItem(int index)
  {
    switch (index)
    {
    case 0:
      return getMinValue();
    case 1:
      return getMaxValue();
    case 2:
      return getStepSize();
    case 3:
      return getDefaultValue();
    case 4:
      return getCurrentValue();
    }
    // Any other index, negatives included, gives null.
    return null;
  }

  public void setCurrentValue(ItemType type)
  {
    // The check covers the items already stored, before the new one is assigned.
    checkConsistency();
    currentValue = type;
    // The container's item type follows whichever item was set last.
    setItemType(type.getItemTypeCode());
  }

  public void setDefaultValue(ItemType type)
  {
    checkConsistency();
    defaultValue = type;
    setItemType(type.getItemTypeCode());
  }

  public void setMaxValue(ItemType type)
  {
    checkConsistency();
    maxValue = type;
    setItemType(type.getItemTypeCode());
  }

  public void setMinValue(ItemType type)
  {
    checkConsistency();
    minValue = type;
    setItemType(type.getItemTypeCode());
  }

  public void setStepSize(ItemType type)
  {
    checkConsistency();
    stepSize = type;
    setItemType(type.getItemTypeCode());
  }

  public int getContainerType()
  {
    return TWON_RANGE;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("ValueContainerRange" + " [" +
                                       ItemType.getTypeRepresentation(getItemType()) + "]\n");
    sb.append(" - min:\t" + getMinValue() + "\n");
    sb.append(" - max:\t" + getMaxValue() + "\n");
    sb.append(" - step:\t" + getStepSize() + "\n");
    sb.append(" - default:\t" + getDefaultValue() + "\n");
    sb.append(" - current:\t" + getCurrentValue() + "\n");
    return sb.toString();
  }

  public Object getObject()
  {
    // Without a current value nothing is expanded, even when min, max and step are set.
    if (getCurrentValue() == null)
      return null;

    ItemType item = getCurrentValue();
    if (item instanceof ItemTypeFix32)
    {
      ItemTypeFix32 min = (ItemTypeFix32) getMinValue();
      ItemTypeFix32 max = (ItemTypeFix32) getMaxValue();
      ItemTypeFix32 step = (ItemTypeFix32) getStepSize();

      // Example: min 0.5, max 1.6, step 0.5 gives ceil(2.2)+1 = 4 values, 0.5, 1.0, 1.5 and then
      // 1.6, since the last slot holds max.
      int size = (int) Math.ceil((max.getValue() - min.getValue()) / step.getValue()) + 1;
      Double[] doubles = new Double[size];

      for (int i = 0; i < doubles.length - 1; i++)
        doubles[i] = new Double(min.getValue() + i * step.getValue());
      doubles[doubles.length - 1] = new Double(max.getValue());
      return doubles;
    }
    else if (item instanceof ItemTypeInteger)
    {
      ItemTypeInteger min = (ItemTypeInteger) getMinValue();
      ItemTypeInteger max = (ItemTypeInteger) getMaxValue();
      ItemTypeInteger step = (ItemTypeInteger) getStepSize();

      // The 1.0 factor forces floating division so ceil can round up; e.g. min 0, max 10, step 3
      // gives ceil(3.33)+1 = 5 values: 0, 3, 6, 9, 10.
      int size = (int) Math.ceil(1.0 * (max.getValue() - min.getValue()) /
                                 step.getValue()) + 1;
      Long[] integers = new Long[size];
      for (int i = 0; i < size - 1; i++)
        integers[i] = new Long(min.getValue() + i * step.getValue());
      integers[size - 1] = new Long(max.getValue());
      return integers;
    }
    else if (item instanceof ItemTypeString)
    {
      // String and frame ranges are not expanded and give null.
      return null;
    }
    else if (item instanceof ItemTypeFrame)
    {
      return null;
    }
    return null;
  }
}
