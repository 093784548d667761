/*
 * Exports a JTable to a comma-separated text file as soon as it is constructed: one line of
 * titles, one line of subtitles, then each table row, followed by a closing CRLF line. Values are
 * joined by string concatenation with no quoting, so a null cell is written as "null".
 */
package pams.misc;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JTable;

public class miscCommaDelim {
    int rowCount,coluCount,pageCount;
    private JTable table;
    String file;
    Vector titles,sub;
    
    public miscCommaDelim(JTable table,
			  Vector titles,
                          Vector sub,
			  String file) {
	rowCount = 0;
	coluCount = 0;
	this.table = table;
	this.titles = titles;
	this.file = file;
        this.sub = sub;
	try {
	    // If reading the table fails, both counts stay 0 and only the two heading lines are
	    // written.
	    rowCount = table.getRowCount();
	    coluCount = table.getColumnCount();
	}
	catch(Exception e){
	    System.out.println(e);
	}
	try {
	    fileCreate();
	}
	catch(Exception e){
	    System.out.println(e);
	}
    }
    
    public void fileCreate() {
	DataOutputStream out;
	boolean firstFlag = true;
	int t=0, r =0, c=0;
	try {
	    // writeBytes keeps only the low byte of each character, so text outside Latin-1 is
	    // altered.
	    out = new DataOutputStream(
                  new FileOutputStream(file));
	    for(t=0;t < titles.size();t++){
		if(t != (titles.size()-1)){
		    out.writeBytes(titles.elementAt(t)+",");
		}
		else{
		    out.writeBytes(titles.elementAt(t)+"\n");
		}
	    }
            for(t=0;t < sub.size();t++){
                if(t != (sub.size()-1)){
                    out.writeBytes(sub.elementAt(t)+",");
                }
                else{
                    out.writeBytes(sub.elementAt(t)+"\n");
                }
            }
	    for(r=0;r < rowCount;r++){
		for(c=0;c < coluCount;c++){
		    if(c != (coluCount-1)){
			out.writeBytes(table.getValueAt(r,c)+",");
		    }
		    else{
			out.writeBytes(table.getValueAt(r,c)+"\n");
		    }
		    
		}
	    }
	    out.writeBytes("\r\n");
	    out.close();
	}
	catch(Exception e){
	    System.out.println("File did not save");
	}
    }
}
