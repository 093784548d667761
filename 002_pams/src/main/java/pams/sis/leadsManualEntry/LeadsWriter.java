/*
 * Writes table-model rows as fixed-length records into a file opened for random access, one slot
 * per line. The constructor opens the file and picks the slot size from the file type. append
 * grows the file by one slot and writes the row there, while write(row, line) overwrites an
 * existing slot. Call close when done, since a later write hits the nulled file.
 */
package pams.sis.leadsManualEntry;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class LeadsWriter
{
	private int fileType_;
	private String filename_;
	private int bytes_per_line_;
	private RandomAccessFile fw_;
	private BufferedWriter bw_;
	private TableModel model_;
	private int[] columns_;
	private int[] fileWidths_;
	
	public LeadsWriter(String filename, int fileType, TableModel model, int[] fileWidths, int[] columns) throws FileNotFoundException
	{
		filename_ = filename;
		fileType_ = fileType;
		fileWidths_ = fileWidths;
		model_ = model;
		columns_ = columns;
		fw_ = new RandomAccessFile(filename,"rw");
		// writeChars stores two bytes per char, so a 104-byte slot holds 52 chars, for example 50
		// data chars plus CRLF. Likewise 164 and 504 leave room for 80 and 250 data chars. Any
		// other type gives 0, which sends every write to offset 0 and makes getLineCount divide by
		// zero.
		switch(fileType_)
		{
			case 0:
				bytes_per_line_ = 104;
				break;
				
			case 1:
				bytes_per_line_ = 164;
				break;
			
			case 2:
				bytes_per_line_ = 504;
				break;
			
			default:
				bytes_per_line_ = 0;	
				break;				
				
		}
	}
	
	public void close()
	{
		if(fw_ != null)
		{
			try
			{
				fw_.close();
			}
			catch(IOException e){e.printStackTrace();}
		}
		fw_ = null;
	}
	
	public void write(int row,long line)
	{
		String text = buildString(row);
		write(text,line);
	}
	
	public void write(String text,long line)
	{
		try
		{
			// The slot starts at line times slot size. Longer text runs into the next record, and
			// shorter text leaves the rest of the slot as it was.
			fw_.seek(line*bytes_per_line_);	
			fw_.writeChars(text);
		}
		catch(IOException e){e.printStackTrace();}
	}

	private String buildString(int row)
	{
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < columns_.length; i++)
		{
			// columns_ lists model columns in output order; fileWidths_ is indexed by model
			// column, not by position in columns_.
			int column = columns_[i];
			int width = fileWidths_[column]; 
			Object valToWriteO = model_.getValueAt(row,column);
			String valToWriteS = (valToWriteO == null) ? "" : valToWriteO.toString();
			valToWriteS = scUtility.truncate(valToWriteS,width);
			sb.append(valToWriteS);
		}
		return(sb.toString()+"\r\n");
	}
	
	public void append(int row)
	{
		try
		{
			// The file grows first, so getLineCount returns the new count; for example, 2 records
			// grow to 3, and the write then goes to index 2, the space just added.
			incrementSize();//grow the file by one line before writing.
			long l = getLineCount() - 1;
			write(row,l);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void incrementSize() throws IOException
	{
		long currentSize = fw_.length();
		fw_.setLength(currentSize+bytes_per_line_);
	}
	
	/** Utility method */
	public long getLineCount() throws IOException
	{
		long currentSize = fw_.length();
		// Integer division drops a partial trailing record; for example, a 250-byte file with
		// 104-byte slots counts 2 lines.
		return (currentSize/bytes_per_line_);
	}
	
}
