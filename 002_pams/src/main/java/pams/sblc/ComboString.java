package pams.sblc;

//This class essentially converts a String to an Object so that the String can be added as an item to a JComboBox.
class ComboString
{
    String str;

    /**
     * The item shows in the combo box as str, since JComboBox displays an item's toString().
     */
    ComboString(String str)
    {
        this.str = str;
    }

    public String toString()
    {
        return str;
    }
}
