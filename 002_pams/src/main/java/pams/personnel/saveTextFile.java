package pams.personnel;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class saveTextFile
{
	private String fileName = ""; // path of the file
	private JTable table; // THE TABLE THAT IS TO BE WRITTEN

	//constructor
	public saveTextFile( JTable tb) {
		
		JFileChooser jfc = new JFileChooser();
		int choice = jfc.showSaveDialog(null);//show the save file option dialog
		
		if (choice == JFileChooser.APPROVE_OPTION)
		{
			fileName = jfc.getSelectedFile().getAbsolutePath();

			table = tb;

			writeFile(table, fileName);
		} 
		else//if no file was selected
		{
			JOptionPane.showMessageDialog(null, "No data is saved", "Exit saving...",
			                                                                           JOptionPane.INFORMATION_MESSAGE);
		}
	}

	// this method writes the file
	private void writeFile( JTable tb,  String myFile) { 
		try
		{
			FileWriter fw = new FileWriter(myFile); 
			PrintWriter pw = new PrintWriter(fw);
			int row = tb.getRowCount();
			int col = tb.getColumnCount();
			int i;

			// write the table headings
			for (i = 0; i < col; i++)
			{
				if (i != col - 1)
				{
					pw.print(tb.getColumnName(i) + "; ");
				} 
				else
				{
					pw.print(tb.getColumnName(i) + "\n");
				}
			} 

			String val = "";

			for (i = 0; i < row; i++)
			{
				for (int j = 0; j < col; j++)
				{
					Object cell = tb.getValueAt(i, j);
					// Null or blank cells become a single space, so every field between separators
					// has at least one character.
					val = cell == null ? "" : cell.toString().trim();

					if (val.equals(""))
					{
						val = " ";
					}

					pw.print(val);

					if (j == col - 1)
					{
						pw.print("\n");
					} 
					else
					{
						pw.print("; ");
					}
				}
			}

			// The FileWriter is closed before the PrintWriter; if an exception is thrown earlier,
			// neither writer is closed.
			fw.flush(); //assure that all data in the buffer is written to its destination
			fw.close(); 
			pw.close();
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file: " + fileName + " cannot be found!");
			return;
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error: " + ioe.getMessage(),
			                                "Error", 
			                                JOptionPane.ERROR_MESSAGE);
			return;
		}

		// This success message is shown only when no exception was caught above.
		JOptionPane.showMessageDialog(null, "Records created sucessfully as file name " + fileName
		                                                  + "!");
	}
} // end class saveTextFile
