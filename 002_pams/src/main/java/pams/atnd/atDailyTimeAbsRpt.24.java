package pams.atnd;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import pams.misc.PAMSComboBox;

public class atDailyTimeAbsRpt implements FocusListener
{

	/**
	 * This time field is static, so every instance reads and rewrites the same field; it must be
	 * set before OK is pressed.
	 */
	private static JTextField jtfTimea;
	private Color greenColor = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	private static BufferedReader br = null;
	private String theLetter;

	private static String staticFont = "Helvetica";
	private static String staticSize = "8";
	private static String staticLines = "0";
	private boolean staticPrintHeader = true;
	private boolean staticPrintAlignment = true;

	class PrintChoiceModule extends JDialog
	{   JCheckBox useHeaderCB, leftCB, centerCB;
		PAMSComboBox fontChoice, sizeChoice, linesChoice;
		JDialog jd;
		JButton submitButton, cancelButton;
		String font = "Helvetica";
		String size = "8";
		String lines = "0";
		File filePrint;
		boolean header = true;
		boolean alignment = true;

		public PrintChoiceModule()
		{  try
			{filePrint = new File("txt/atPrintChoice.txt");
			}
			catch (Exception fileEx)
			{filePrint = null;
				JOptionPane.showMessageDialog(null,"Create File Exception: "+ fileEx, "Error", JOptionPane.ERROR_MESSAGE);
			}
			// When the settings file is absent, defaults are written first so that readPrintChoice
			// always has a line to parse.
			if (filePrint.exists() == false)
			{writeNonExistentPrintChoice();
				readPrintChoice();
			}
			else
			{readPrintChoice();
			}
			jd = new JDialog();
			jd.setTitle("Please choose print options:");
			int width = 320, height = 250;
			jd.setModal(true);
			jd.setSize(width, height);

			JPanel fontPanel = new JPanel(new GridLayout(1,1));
			fontPanel.setBackground(greenColor);
			fontPanel.setForeground(yellowColor);
			fontPanel.setToolTipText("Select Font");
			Vector fontVec = new Vector();
			fontVec.add("Arial");
			fontVec.add("Courier");
			fontVec.add("Helvetica");
			fontVec.add("Times New Roman");
			JPanel sizePanel = new JPanel(new GridLayout(1,1));
			sizePanel.setBackground(greenColor);
			sizePanel.setForeground(yellowColor);
			sizePanel.setToolTipText("Select Size of Font");
			Vector sizeVec = new Vector();
			sizeVec.add("6");
			sizeVec.add("7");
			sizeVec.add("8");
			sizeVec.add("9");
			sizeVec.add("10");
			sizeVec.add("11");
			sizeVec.add("12");
			JPanel linesPanel = new JPanel(new GridLayout(1,1));
			linesPanel.setBackground(greenColor);
			linesPanel.setForeground(yellowColor);
			linesPanel.setToolTipText("Number of lines added before address");
			Vector linesVec = new Vector();
			for (int i = 0; i < 21; i++)
				linesVec.add(String.valueOf(i));
			fontChoice = new PAMSComboBox(fontVec);
			fontChoice.setSelectedItem(font);
			fontPanel.add(fontChoice);
			sizeChoice = new PAMSComboBox(sizeVec);
			sizeChoice.setSelectedItem(size);
			sizePanel.add(sizeChoice);
			linesChoice = new PAMSComboBox(linesVec);
			linesChoice.setSelectedItem(lines);
			linesPanel.add(linesChoice);
			JPanel headerPanel = new JPanel(new GridLayout(1,1));
			headerPanel.setBackground(greenColor);
			headerPanel.setForeground(yellowColor);
			headerPanel.setToolTipText("Select Alignment of Header");
			JLabel jlab = new JLabel(" ALIGNMENT OF HEADER:");
			jlab.setBackground(greenColor);
			jlab.setForeground(yellowColor);
			headerPanel.add(jlab);
			centerCB = new JCheckBox(" Centered");
			// Centered and Left behave as a pair: exactly one starts selected, and selecting one
			// clears the other through the item listeners.
			if (alignment)
			centerCB.setSelected(true);
			centerCB.setBackground(greenColor);
			centerCB.setForeground(yellowColor);
			centerCB.addItemListener(new ItemListener()
					{public void itemStateChanged(ItemEvent ie)
						{centerCB_itemStateChanged(ie);
						}
					});
			leftCB = new JCheckBox(" Left");
			if (!alignment)
			leftCB.setSelected(true);
			leftCB.setBackground(greenColor);
			leftCB.setForeground(yellowColor);
			leftCB.addItemListener(new ItemListener()
					{public void itemStateChanged(ItemEvent ie)
						{leftCB_itemStateChanged(ie);
						}
					});
			useHeaderCB = new JCheckBox(" Print Header:");
			if (header)
			useHeaderCB.setSelected(true);
			useHeaderCB.setBackground(greenColor);
			useHeaderCB.setForeground(yellowColor);
			JPanel anotherPanel = new JPanel(new GridLayout(1,1));
			anotherPanel.setBackground(greenColor);
			anotherPanel.setForeground(yellowColor);
			anotherPanel.add(useHeaderCB);
			JPanel checkBoxPanel = new JPanel(new GridLayout(1,2));
			checkBoxPanel.setBackground(greenColor);
			checkBoxPanel.setForeground(yellowColor);
			checkBoxPanel.setToolTipText("Select Alignment of Header");
			checkBoxPanel.add(centerCB);
			checkBoxPanel.add(leftCB);
			JPanel buttonPanel = new JPanel(new GridLayout(1,2));
			buttonPanel.setBackground(greenColor);
			buttonPanel.setForeground(yellowColor);
			submitButton = new JButton("OK");
			submitButton.setMnemonic('K');
			submitButton.addActionListener(new ActionListener()
					{public void actionPerformed(ActionEvent ae)
						{submitButton_actionPerformed(ae);
						}
					});
			submitButton.addKeyListener(new KeyAdapter()
					{public void keyTyped(KeyEvent ke)
						{submitButton_keyTyped(ke);
						}
					});
			cancelButton = new JButton("CANCEL");
			cancelButton.setMnemonic('C');
			cancelButton.addActionListener(new ActionListener()
					{public void actionPerformed(ActionEvent ae)
						{jd.dispose();
							// Cancelling resets the shared print settings to fixed values, with
							// the font set to Times rather than the Helvetica default used
							// elsewhere, and nothing is written to the settings file.
							staticFont = "Times";
							staticSize = "8";
							staticLines = "0";
							staticPrintHeader = true;
							staticPrintAlignment = true;
						}
					});

			cancelButton.addKeyListener(new KeyAdapter()
					{public void keyTyped(KeyEvent ke)
						{jd.dispose();
							staticFont = "Times";
							staticSize = "8";
							staticLines = "0";
							staticPrintHeader = true;
							staticPrintAlignment = true;
						}
					});
			buttonPanel.add(cancelButton);
			buttonPanel.add(submitButton);
			JPanel mainPanel = new JPanel(new GridLayout(7,1));
			mainPanel.setBackground(greenColor);
			mainPanel.setForeground(yellowColor);
			mainPanel.add(fontChoice);
			mainPanel.add(sizeChoice);
			mainPanel.add(linesChoice);
			mainPanel.add(headerPanel);
			mainPanel.add(anotherPanel);
			mainPanel.add(checkBoxPanel);
			mainPanel.add(buttonPanel);
			jd.getContentPane().add(mainPanel);
			// The dialog sits left of and above screen centre: its right edge lands on the midline
			// and its bottom 60 pixels above it. On a 1920x1080 screen that is x = 960 - 320 =
			// 640, y = 540 - 310 = 230.
			jd.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()/2 - width, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()/2 - (height + 60));
			// The dialog is modal, so this call blocks until OK or CANCEL disposes it, and the
			// constructor only returns after the choice is made.
			jd.show();
		}  //end of PrintChoiceModule

		void submitButton_actionPerformed(ActionEvent ae)
		{
			// drop colons from the time entry
			String timea = jtfTimea.getText();
			// Colons are removed from the time field before the settings are saved, so "08:30"
			// becomes "0830". Only the OK button's action path does this; the key-typed path skips
			// it.
			String newTimea = timea.contains(":") ? timea.replace(":",""):timea;
			jtfTimea.setText(newTimea);
			
			font = fontChoice.getSelectedItem().toString();
			size = sizeChoice.getSelectedItem().toString();
			lines = linesChoice.getSelectedItem().toString();
			if (useHeaderCB.isSelected())
			header = true;
			else
			header = false;
			if (centerCB.isSelected())
			alignment = true;
			else
			alignment = false;
			writePrintChoice();
			jd.dispose();
		}  //end of submitButton_actionPerformed

		/**
		 * Any key typed while OK has focus saves the current selections just like a click, apart
		 * from the time-field change.
		 */
		void submitButton_keyTyped(KeyEvent ke)
		{font = fontChoice.getSelectedItem().toString();
			size = sizeChoice.getSelectedItem().toString();
			lines = linesChoice.getSelectedItem().toString();
			if (useHeaderCB.isSelected())
			header = true;
			else
			header = false;
			if (centerCB.isSelected())
			alignment = true;
			else
			alignment = false;
			writePrintChoice();
			jd.dispose();
		}

		void readPrintChoice()
		{try
			{BufferedReader br = new BufferedReader(new FileReader("txt/atPrintChoice.txt"));
				String theline = br.readLine();
				// Fields are comma-separated in the fixed order font, size, lines, header,
				// alignment. Any missing trailing field falls back to its default, so "Arial,10"
				// gives Arial, size 10, 0 lines, header on, centred.
				StringTokenizer st = new StringTokenizer(theline, ",");
				if (st.hasMoreTokens() == false)
				font = "Helvetica";
				else
				if (st.hasMoreTokens() == true)
				font = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				size = "8";
				else
				if (st.hasMoreTokens() == true)
				size = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				lines = "0";
				else
				if (st.hasMoreTokens() == true)
				lines = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				header = true;
				else
				if (st.hasMoreTokens() == true)
				{String temp = st.nextToken().trim();
					// Any header value other than the exact text "true" turns the header off.
					if (temp.equals("true"))
					header = true;
					else
					header = false;
				}
				if (st.hasMoreTokens() == false)
				alignment = true;
				else
				if (st.hasMoreTokens() == true)
				{String temp2 = st.nextToken().trim();
					// Any alignment value other than the exact text "true" means left alignment;
					// true means centred.
					if (temp2.equals("true"))
					alignment = true;
					else
					alignment = false;
				}
				br.close();
			}
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(ioe);
			}
		}

		void writePrintChoice()
		{
			try
			{FileWriter fw = new FileWriter("txt/atPrintChoice.txt");
				PrintWriter pw = new PrintWriter(fw);
				{if (font.equals(null) | font.equals(""))
					font = "Helvetica";
					// Every field, including the last, is followed by a comma, e.g.
					// "Helvetica,8,0,true,true,". The tokenizer skips the empty trailing field, so
					// the reader still sees five values.
					pw.print(font+",");
					if (size.equals(null) | size.equals(""))
					size = "8";
					pw.print(size+",");
					if (lines.equals(null) | lines.equals(""))
					lines = "0";
					pw.print(lines+",");
					// Booleans are written as "true" or "false", matching the exact comparison in
					// readPrintChoice.
					pw.print(header+",");
					pw.print(alignment+",");
				}
				fw.flush();
				fw.close();
				// The PrintWriter is closed after the FileWriter it wraps, so the text must
				// already be flushed through to fw before fw.close().
				pw.close();
			}  //end of try
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{System.out.println(ioe);
				JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
//end of writePrintChoice

		void writeNonExistentPrintChoice()
		{
			try
			{FileWriter fw = new FileWriter("txt/atPrintChoice.txt");
				PrintWriter pw = new PrintWriter(fw);
				String tempfont = "Helvetica";
				pw.print(tempfont+",");
				String tempsize = "8";
				pw.print(tempsize+",");
				String templines = "0";
				pw.print(templines+",");
				boolean tempheader = true;
				pw.print(tempheader+",");
				boolean tempalignment = true;
				pw.print(tempalignment+",");
				fw.flush();
				fw.close();
				pw.close();
			}
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{System.out.println(ioe);
				JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
//end of writeNonExistentPrintChoice

		void centerCB_itemStateChanged(ItemEvent ie)
		{if (centerCB.isSelected())
			leftCB.setSelected(false);
		}

		void leftCB_itemStateChanged(ItemEvent ie)
		{if (leftCB.isSelected())
			centerCB.setSelected(false);
		}

		/**
		 * This handler is never registered, so ticking Print Header does not disable the alignment
		 * boxes.
		 */
		void useHeaderCB_itemStateChanged(ItemEvent ie)
		{if (useHeaderCB.isSelected())
			{centerCB.setEnabled(false);
				leftCB.setEnabled(false);
			}
		}
	}

	class PrintLetters
	{public PrintLetters(Vector vec, int pageNo)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			pgFormat.setOrientation(PageFormat.PORTRAIT);
			Paper paper = pgFormat.getPaper();
			double DEFAULT_MARGIN = (72*.3);
			// The printable area starts 21.6 points (0.3 inch at 72 points per inch) in from the
			// top-left corner, while its width and height stay the full paper size.
			paper.setImageableArea(DEFAULT_MARGIN , DEFAULT_MARGIN ,  paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
			// Each book holds a single printable covering all pages. pageNo is passed through to
			// that printable, which then controls the page count.
			book.append(new theLetter(vec, pageNo), pgFormat);
			printJob.setPageable(book);
			try {printJob.print();}
			catch(Exception PrintException) {PrintException.printStackTrace();}
		}
	}


	class PrintSheets
	{public PrintSheets(Vector vec, int pageNo)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			pgFormat.setOrientation(PageFormat.LANDSCAPE);
			Paper paper = pgFormat.getPaper();
			double DEFAULT_MARGIN = (72*.3);			
			// Sheets print from the paper origin with no margin; DEFAULT_MARGIN is computed but
			// not applied here.
			paper.setImageableArea(0 , 0, paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
			book.append(new Document(vec, pageNo), pgFormat);
			printJob.setPageable(book);
			try {printJob.print();}
			catch(Exception PrintException) {PrintException.printStackTrace();}
		}
	}

	class PrintSheetsDetail
	{public PrintSheetsDetail(Vector vec,Vector vec2, int pageNo,String Name, String Sid)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			pgFormat.setOrientation(PageFormat.LANDSCAPE);
			Paper paper = pgFormat.getPaper();
			double DEFAULT_MARGIN = (72 * .3);
			paper.setImageableArea(0 , 0, paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
			book.append(new DocumentDetail(vec, vec2, pageNo, Name, Sid), pgFormat);
			printJob.setPageable(book);
			try {printJob.print();}
			catch(Exception PrintException) {PrintException.printStackTrace();}
		}
	}

	class PrintSheetsSummary
	{public PrintSheetsSummary(Vector vec, int pageNo)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			pgFormat.setOrientation(PageFormat.PORTRAIT);
			Paper paper = pgFormat.getPaper();
			double DEFAULT_MARGIN = (72 * .3);
			paper.setImageableArea(0 , 0, paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
			book.append(new DocumentSummary(vec, pageNo), pgFormat);
			printJob.setPageable(book);
			try {printJob.print();}
			catch(Exception PrintException) {PrintException.printStackTrace();}
		}
	}

	class SWSJComponentCellRenderer implements TableCellRenderer
	{public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, 
				int row, int column)
		{ return (JComponent)value;
		}
	}

	class reportsTableModel extends AbstractTableModel
	{int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;
		Object data;

		public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
		{dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			// Row and column counts are fixed at construction and are not derived from the
			// vectors. They must not exceed the data's real size, or getValueAt goes out of
			// bounds.
			rowCount = numRows1;
		}

		public String getColumnName(int column)                       //columns
		{return (columnTitles.elementAt(column)).toString();
		}

		public int getColumnCount()
		{return colCount;
		}

		public Class getColumnClass(int c)
		{Class dataType = super.getColumnClass(c);
			// The column type is taken from the first row's value, so the table needs at least one
			// row and a non-null value in row 0 of each column.
			dataType = getValueAt(0,c).getClass();
			return dataType;
		}

		public void setValueAt(Object value, int row, int col)
		{Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public int getRowCount()
		{return rowCount;
		}

		public Object getValueAt(int row, int col)
		{return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		public boolean isCellEditable(int row, int col)
		{return true;
		}
	}	
}
