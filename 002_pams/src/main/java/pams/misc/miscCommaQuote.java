/*
 * Writes the same layout as the plain comma export (title line, subtitle line, table rows, closing
 * CRLF) but wraps every value in double quotes, so a cell holding 12 becomes "12". It runs at
 * construction, and a flag controls whether the table's last row is included.
 */
package pams.misc;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JTable;

public class miscCommaQuote {
    int rowCount,coluCount,pageCount;
    private JTable table;
    String file;
    Vector titles,sub;
    
    public miscCommaQuote(JTable table,
                          Vector titles,
                          Vector sub,
                          String file,
                          boolean addBottomLineBool) {
        rowCount = 0;
        coluCount = 0;
        this.table = table;
        this.titles = titles;
        this.file = file;
        this.sub = sub;
        try {
            rowCount = table.getRowCount();
            // Leaving out the bottom line writes one row fewer: a 10-row table yields 9 data
            // lines, and on an empty table the count becomes -1 so the row loop does not run.
            if(!addBottomLineBool){
                rowCount = rowCount -1;
            }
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
            out = new DataOutputStream(
            new FileOutputStream(file));
            for(t=0;t < titles.size();t++){
                if(t != (titles.size()-1)){
                    // An empty titles vector writes nothing, not even a newline, so the subtitle
                    // line then becomes the first line of the file.
                    out.writeBytes("\""+titles.elementAt(t)+"\",");
                }
                else{
                    out.writeBytes("\""+titles.elementAt(t)+"\"\n");
                }
            }
            for(t=0;t < sub.size();t++){
                if(t != (sub.size()-1)){
                    out.writeBytes("\""+sub.elementAt(t)+"\",");
                }
                else{
                    out.writeBytes("\""+sub.elementAt(t)+"\"\n");
                }
            }
            for(r=0;r < rowCount;r++){
                for(c=0;c < coluCount;c++){
                    if(c != (coluCount-1)){
                        out.writeBytes("\""+table.getValueAt(r,c)+"\",");
                    }
                    else{
                        out.writeBytes("\""+table.getValueAt(r,c)+"\"\n");
                    }
                    
                }
            }
            out.writeBytes("\r\n");
            out.close();
        }
        catch(Exception e){
            // Any I/O failure is reported only on standard output; the caller gets no exception or
            // return value.
            System.out.println("File did not save");
        }
    }
}
