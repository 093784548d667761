/*
 * Keeps a combo box selection and a text component in step, both backed by a map from a code key
 * to a String[] whose first element is the display text. Choosing an item writes its key into the
 * text component. setCode and a DBChange event read the text back and select the matching display
 * text. The list follows the map's key iteration order, so a sorted map gives a sorted list.
 */
package pams.misc;

import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

public class DBComboBoxModel extends AbstractListModel implements ComboBoxModel,
  DBListener
{
  public DBComboBoxModel(JTextComponent link, Map tr, JComboBox b)
  {
    codeDefs = tr;
    twin = link;
    box = b;
  }

  public void DBChange(DB db){ setSelection(); }
  public void DBClear(DB db){}
  public boolean DBSave(DB db){ return true; }
  public boolean DBDelete(DB db){ return true; }

  public Object getSelectedItem(){

    return selection;
  }
  /**
    This will set the text field or activate the map vals
    when one of the values get set in a combo box
  */
  public void setSelectedItem(Object anItem)
  {
    String key,val0;
    selection = (String)anItem;
    Iterator it = codeDefs.keySet().iterator();
    while(it.hasNext()){
      key = (String) it.next();
      val0 = ((String[])codeDefs.get(key))[0];
      // The test compares references, so the key is written only when the chosen item is the exact
      // String object stored in the map, as getElementAt returns. An equal but separate string
      // leaves the text unchanged.
      if(val0 == selection){
        twin.setText(key);
        break;
      }
    }

    fireContentsChanged(this,-1,-1);
  }
  public String getCode(){

    String t;
    // Empty text gives null, so callers see no code instead of an empty one.
    return (("".equals(t = twin.getText())||t==null) ? null : t);
  }

  public void setCode(String text){

    twin.setText(text);
    setSelection();
  }
    
  /**
    Grab the text and set the selection to it.
  */

  public void setSelection()
  {
    String cds[] = null;
    String txt = twin.getText();
    if(txt == null)
      txt = "";

    // Text with no entry in the map selects "", and so does an entry whose first value is null.
    cds = (String[]) codeDefs.get(txt);

    if(cds != null){
      selection = cds[0];
    }else{
      selection = "";
    }

    if(selection == null)
      selection = "";

    fireContentsChanged(this,-1,-1);
  }
  public int getSize(){
    if(codeDefs==null)
      return 0;
    if(codeDefs.isEmpty())
      return 0;
    return codeDefs.keySet().size();
  }
  /**
     walks the map keys in order to find the value at the given index.
  */
  public Object getElementAt(int index){

    int x = -1;
    Object val=null;

    Iterator it = codeDefs.keySet().iterator();

    while(it.hasNext()){
      String crap = (String) it.next();
      // The lookup walks the keys from the start, so element n takes n+1 steps. An index past the
      // end returns "".
      if(++x == index){
        val = ((String[])codeDefs.get(crap))[0];
        break;
      }
    }
    if(val == null)
      return (Object) "";
    else
      return val;

  }
  public void setDB(DB db)
  {
    dataBase = db;
  }
  public DB getDB(){ return dataBase; }
  public void setMap(Map map)
  {
    // A null map is ignored. A new map clears both the selection and the text field.
    if(map == null)
      return;

    codeDefs = map;
    selection = null;
    twin.setText(null);
  }

  private String selection=null;
  private Map codeDefs=null;
  private DB dataBase = null;
  private JTextComponent twin = null;
  private JComboBox box = null;
}
