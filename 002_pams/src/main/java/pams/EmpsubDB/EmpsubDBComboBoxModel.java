/*
 * Shows a map of codes to string arrays as combo box choices, displaying element 0 of each array
 * while the linked text component holds the code itself. A record change looks up the component's
 * code to choose the shown text. Picking an entry writes its key back into the component, so the
 * component keeps the stored value.
 */
package pams.EmpsubDB;

import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

///////////////////////////////////////////
            // EmpsubDBComboBoxModel class
/////////////////////////////////////////
public class EmpsubDBComboBoxModel extends AbstractListModel
                                   implements ComboBoxModel, EmpsubDBListener
{
		public EmpsubDBComboBoxModel(JTextComponent link, Map tr, JComboBox b)
		{
			codeDefs = tr;
			twin = link;
			box = b;
		}
		
		//////////////////////////////////////////////////////
                    // EmpsubDBListener implementation
        //////////////////////////////////////////////////////////
		
		public void DBChange(EmpsubDB db)
		{
            String[] cds=null;
            String txt=twin.getText();
            
            if(txt==null) txt="";
            // For example, with the map holding "01" mapped to {"Teacher", ...} and the field
            // reading "01", the selection becomes "Teacher"; an unknown or blank code shows as an
            // empty selection.
            cds=(String[])codeDefs.get(txt);
            if(cds!=null)
		        selection=cds[0];
		    else selection="";
            if(selection==null) selection="";
            // A -1 to -1 range marks a change of the selection rather than of particular entries.
            fireContentsChanged(this, -1, -1);
		}
		
		public void DBClear(EmpsubDB db) {}
		public boolean DBSave(EmpsubDB db) {return true;}
		public boolean DBDelete(EmpsubDB db){return true;}
		
		//////////////////////////////////////////////////////////
		
		public Object getSelectedItem()
		{
			return selection;
		}
		
		public void setSelectedItem(Object anItem)
		{
			selection = (String)anItem;
			
			Iterator it = codeDefs.keySet().iterator();
			while(it.hasNext())
			{
				String key = (String)it.next();
				String val0 = ((String[])codeDefs.get(key))[0];
				if(val0 == selection)
				{
					twin.setText(key);
					break;
				}
			}
			
			fireContentsChanged(this, -1, -1);
		}
		
		public String getCode()
		{
			String t = twin.getText();
            // A blank or missing code reads as null, so callers see no code rather than an empty
            // one.
            if("".equals(t)) return null;
            if(t== null) return null;
			return t;
		}
		
		//////////////////////////////////////////////////////////
		// ComboBoxModel implementation
		//////////////////////////////////////////////////////////
		
		public int getSize()
		{
			if(codeDefs==null) return 0;
			if(codeDefs.isEmpty()) return 0;
			return codeDefs.keySet().size();
		}
		
		public Object getElementAt(int index)
		{
			int x = -1;
			Object val = null;
			// Walks the keys in the map's own order up to the requested position, so each lookup
			// costs time in proportion to the index; a position past the end yields "".
			Iterator it = codeDefs.keySet().iterator();
			while(it.hasNext())
			{
				String crap = (String)it.next();
				if(++x == index)
				{ val = (String[])codeDefs.get(crap); val=((String[])val)[0]; break; }
			}
			if(val == null) val = "";
			return val;
		}
		
		public void setDB(EmpsubDB db) {dataBase = db;}
		public EmpsubDB getDB() {return dataBase;}
		
		public void setMap(Map map)
		{
			// A null map is ignored; otherwise the old selection and the linked code are both
			// cleared.
			if(map == null) return;
			codeDefs = map;
			selection = null;
			twin.setText(null);
		}
		
		private String selection = null;
		private Map codeDefs = null;
		private EmpsubDB dataBase = null;
		private JTextComponent twin = null;
		private JComboBox box = null;
}
