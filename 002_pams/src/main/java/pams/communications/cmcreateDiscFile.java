/*
 * Writes the rows of a Swing table to a fixed-width text file at the path in list, doing all the
 * work from the constructor. Rows whose phone columns 3 and 4 are both empty are skipped. Every
 * other row becomes one record made of a phone, column 0, and columns 2 and 1 joined as a name.
 * When cltFlag is set, column 5 and "NN" are added to each record. Records are separated by CRLF,
 * and cltFlag and lstFlag choose the trailer.
 */
package pams.communications;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JTable;

public class cmcreateDiscFile{

    int pageCount;
    int rowCount = 0;

    private JTable table;

    int type;

    String list;
    int counter = 0;
    boolean emer;
    boolean guard;
    boolean cltFlag;
    boolean lstFlag;

    public cmcreateDiscFile(JTable table, String list, boolean cltFlag, boolean lstFlag){
	this.table=                table;
	this.list=                 list;
	this.guard=                guard;
	this.emer=                 emer;
	this.cltFlag=              cltFlag;
	this.lstFlag=              lstFlag;

	System.out.println("BOMB D");

	try{
	       // If this throws, rowCount stays 0, so fileCreate writes only the trailer.
	       this.rowCount=            table.getRowCount();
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

    	    int rows =            0;
	    rows =                this.rowCount;
	    
    	    for(int r=0;r<rows;r++)
    	    {
		boolean emptyLine = false;
		
	    	if ((table.getValueAt(r,3).toString().equals("")) && (table.getValueAt(r,4).toString().equals("")))
		    {
			emptyLine = true;
		    }


	    	if (!emptyLine)
		    {
			// firstFlag writes the CRLF before every record except the first, so separators fall
			// only between records.
			if (!firstFlag)
			    {
				out.writeBytes("\r\n");
			    }
			firstFlag = false;
			String phone =        "";
			int last =            0;

			// PHONE ----------------------------------------------------------------------
			//
			    phone =             table.getValueAt(r,4).toString().trim();
			    
			    // Column 4 is used unless it is empty or starts with "0", in which case column 3
			    // is used; for example, "5551234" from column 3 gets 17 spaces to reach 24.
			    if (phone.equals("") || phone.startsWith("0"))
				{
				    phone =       table.getValueAt(r,3).toString().trim();
				}
			
			for (last = 24 - phone.length(); last > 0; last--)
			    {
				phone +=     " ";
			    }

			// SID NUMER ----------------------------------------------------------------------
			//
			String sidno =        "";

			sidno =               table.getValueAt(r,0).toString().trim();

			for (last = 20 - sidno.length(); last > 0; last--)
			    {
				sidno +=     " ";
			    }

			// STU NAME ----------------------------------------------------------------------
			//
			String name =         "";

			name =                table.getValueAt(r,2).toString().trim() + " " +
			    table.getValueAt(r,1).toString().trim();

			if (name.length() > 30)
			    {
				// A name longer than 30 keeps only its first 29 characters before padding.
				name = name.substring(0, 29);
			    }

			int size =            30;
			if (this.cltFlag)
			    {
				size =        30;
			    }
			else
			    {
				size =        28;
			    }

			for (last = size - name.length(); last > 0; last--)
			    {
				name +=      " ";
			    }

			// MESSAGE ----------------------------------------------------------------------
			//
			String message =      "";
			message =             table.getValueAt(r, 5).toString().trim();

			for (last = 8 - message.length(); last > 0; last--)
			    {
				message +=   " ";
			    }

			String nn =          "NN";

			// When every field fits, a record is 24+20+30+8+2 = 84 characters with cltFlag and
			// 24+20+28 = 72 without it.
			if (this.cltFlag)
			    {
				out.writeBytes(phone + sidno + name + message + nn);
				System.out.println("PHONE: " + phone);
			    }
				
			else
			    {
				out.writeBytes(phone + sidno + name);
				System.out.println("PHONE: " + phone);
			    }
		    }
		}
	    if (this.cltFlag)
		{
		    out.writeBytes("\r\n");
		}
	    else if (this.lstFlag)
		{
		    out.writeBytes("\r\n" + "EOF");
		}
	    else
		{
		    out.writeBytes("\u001A");
		}
	    out.close();

    	}catch (Exception ei){
	    System.out.println("File did not save. \n Error 1: " + ei);
	    ei.printStackTrace();
        }

    }


}
