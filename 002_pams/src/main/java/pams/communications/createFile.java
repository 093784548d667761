/*
 * Writes one fixed-width record per table row to the file at list, all from the constructor, with
 * the same message text in every record. Rows whose columns 3 and 4 are both empty are skipped,
 * and the rest are joined by CRLF. One final CRLF closes the file. Each record is the phone (24),
 * column 0 (20), columns 2 and 1 as a name (30), the message (8) and "NN", which makes 84
 * characters when each value fits.
 */
package pams.communications;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JTable;

public class createFile{
    int pageCount;
    int rowCount = 0;
    private JTable table;
    int type;
    String message;
    String list;
    int counter = 0;
    boolean emer;
    boolean guard;

    public createFile(JTable table, String text, String list, boolean guard, boolean emer){
	this.table= table;
	this.message= text;
	this.list= list;
	this.guard= guard;
	this.emer= emer;

	System.out.println("BOMB D");

	try
	    {
		this.rowCount = table.getRowCount();
	    }
	catch(Exception ca)
	    {
		System.out.println(ca);
	    }

	try{
	    fileCreate();

	}catch(java.lang.Exception PrintException){
	    System.out.println(PrintException);
            PrintException.printStackTrace();
        }
    }


    public void fileCreate(){
	boolean firstFlag = true;
	System.out.println("BOMB E"+list);
    	try{
    	    DataOutputStream out = new DataOutputStream(new FileOutputStream(list));

    	    int rows = 0;
	    rows = this.rowCount;

    	    for(int r=0;r<rows;r++)
    	    {
	    	if ((table.getValueAt(r,3).toString().equals("")) && (table.getValueAt(r,4).toString().equals("")))
	    	{
	    		continue;
	    	}
		else
		{
		    // The separator goes before every written record except the first.
		    if (!firstFlag)
			{
			    out.writeBytes("\r\n");
			}
		}
			
		firstFlag = false;
			String phone = "";
			int i;
			// With guard or emer set, column 4 is preferred and column 3 is used only when column
			// 4 is empty; with neither flag, column 3 is used.
			if (this.guard)
			{
			    phone = table.getValueAt(r,4).toString().trim();
			    
			    if (phone.equals(""))
				{
				    phone = table.getValueAt(r,3).toString().trim();
				}
			}
			else if (this.emer)
			{
			    phone = table.getValueAt(r, 4).toString().trim();

			    if (phone.equals(""))
				{
				    phone = table.getValueAt(r,3).toString().trim();
				}
			}
			else
			{
				phone = table.getValueAt(r, 3).toString().trim();
			}
			
			for (i = 24 - phone.length(); i > 0; i--)
			{
				phone += " ";
			}

			String sidno = "";

			sidno = table.getValueAt(r,0).toString().trim();

			for (i = 20 - sidno.length(); i > 0; i--)
			{
				sidno += " ";
			}

			String name = "";

			name = table.getValueAt(r,2).toString().trim() + " " +
			    table.getValueAt(r,1).toString().trim();

			if (name.length() > 30)
			    {
				name = name.substring(0, 29);
			    }

			for (i = 30 - name.length(); i > 0; i--)
			    {
				name += " ";
			    }

			// message is a field that is padded in place, so after the first written record it
			// already has at least 8 characters and later rows add no spaces.
			for (i = 8 - message.length(); i > 0; i--)
			    {
				message += " ";
			    }

			String nn = "NN";

			out.writeBytes(phone + sidno + name + message + nn);
	    }
	    out.writeBytes("\r\n");

	    out.close();

    	}catch (Exception ei){
	    System.out.println("File did not save");
	    ei.printStackTrace();
        }

    }


}
