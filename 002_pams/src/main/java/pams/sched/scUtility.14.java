package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;

/**
 * Static helpers that show a table model in a modal, sortable dialog, with print and e-mail
 * actions. The print and e-mail state lives in static fields, so opening a second pane overwrites
 * the state that the first pane's listeners read.
 */
public class scUtility {

	static String tablePaneHeading1S;

	static boolean showTextPane;
	static boolean drawGreenLines;

	private static boolean portrait;
	private static JTable printTable;
	private static String printHeading;
	private static String printDistrict;
	private static String printSchool;
	private static String printYear;
	private static String printMessage;
	private static String email;
	private static int printWidths[];
	private static int printWidths2[];
    public static final Boolean BOOLEAN_FALSE= new Boolean( false);

  public static Master master;

	static StringBuffer sb;

  public static Vector genericVector;

	/**
	 * Shows the model in a modal dialog sorted on sortColumn. This call blocks until the dialog is
	 * closed. The listeners read the static print fields, not the arguments.
	 */
	public static void tablePane(
		Object owner,
		TableModel model,
		int widths[],
		Color colors[],
		String toolTips[],
		int width,
		int height,
		String title,
		String district,
		String school,
		String year,
		String filename,
		int sortColumn,
		boolean showGreyBox,
        boolean landscape,
		boolean drawGreenLines) {

		// A JFrame or JDialog owner becomes the parent. Any other owner, null included, gets a new
		// hidden JFrame as parent, so the modal dialog still has an owner.
		JDialog dlg;
        if (owner instanceof JFrame) {
            dlg = new JDialog((JFrame)owner, title, true);
        } else if (owner instanceof JDialog) {
            dlg = new JDialog((JDialog)owner, title, true);
        } else {
            dlg = new JDialog(new JFrame(), title, true);
        }
        TableSorter sorter=new TableSorter(model);
		JTable table=new JTable(sorter);
		applyFormat(widths, colors, toolTips, table);
		JScrollPane scroll=new JScrollPane(table,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter.addMouseListenerToHeaderInTable(table);
		// A failed sort is only logged, so the table still opens unsorted.
		try {
			sorter.setSortColNum(sortColumn);
			sorter.sortByColumn(sortColumn);
		} catch (NullPointerException e) {
			out(e);
		}
		// Each print width is the screen width divided by 5 with integer division. For example,
		// 100 becomes 20 and 4 becomes 0.
		printWidths=new int[widths.length];
		printTable=table;
		printHeading=title;
		int size=printWidths.length;
		printWidths2=new int[size];
		printYear=year;
		portrait=portrait;
		for (int i=0; i < widths.length; i++) {
			printWidths[i]=widths[i] / 5;
		}
        // Columns 0, 1, 2, 3 and 5 are read here. The model must have at least six columns with
        // non-null values, or toString throws. The row comes from the table, which goes through
        // the sorter, so it follows the order shown on screen.
        if(showGreyBox) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row=scUtility
							.printTable
							.getSelectedRow();
					String sidno=scUtility
							.printTable
							.getValueAt(row, 0)
							.toString();
					// The name is column 2, then column 3, then column 1, each followed by a
					// space.
					String name =
						scUtility.printTable.getValueAt(row, 2).toString()
						+ " " + scUtility
										.printTable
										.getValueAt(row, 3)
										.toString() + " " + scUtility
										.printTable
										.getValueAt(row, 1)
										.toString()
									+ " ";
					String grade =
						scUtility.printTable.getValueAt(row,5).toString();
					new AtPopupGrayBox(name,
							sidno,
							grade,
							scUtility.printYear, false, false,
							scUtility.master,
							scUtility.printDistrict,
							scUtility.printSchool);
				}
			});
		}
		// OK DIALOG BEGIN///////////////////////////////////////////////////////////////
		JButton okB= new JButton("OK");
		JButton printB= new JButton("PRINT");
		JButton emailB= new JButton("EMAIL JPAMS");
		JCheckBox show=new JCheckBox("Show?", showTextPane);
		JPanel temp =new JPanel(new FlowLayout());
		temp.add(okB);
		temp.add(printB);
		dlg.setSize(width, height);
		Container c=dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		// The dialog is centred on a fixed 800-wide area at height 300, not on the owner. Width
		// 600 and height 400 give (100, 100). Widths above 800 give a negative x.
		dlg.setLocation(
			(int)((800 - width) / 2),
			(int)(300 - height / 2));
		// The e-mail widths are the print widths divided by 4 again. A screen width of 100 becomes
		// 20 for print and 5 for e-mail.
		for (int i=0; i < size; i++) {
			printWidths2[i]=printWidths[i] / 4;
		}
		printDistrict=district;
		printSchool=school;
		printYear=year;
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showTextPane=show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				dlg.hide();
				dlg.dispose();
			}
		});
		emailB.addMouseListener(new MouseAdapter() {
		  public void mouseReleased(MouseEvent e) {
        	// The subject is the pane title, then ": ", then whatever the user types, which may be
        	// empty.
        	String sub = scUtility.printHeading + ": " +
            	scUtility.input("Please enter who you are, "+
                " where you are from,\nor leave blank.");
			// The message is built from the table at click time, so it uses the current sort
			// order.
			scUtility.printMessage=scUtility
				.convertTableToHTML(scUtility.printTable, scUtility.printWidths2);
          Vector data = new Vector();
          Vector head = new Vector();
          head.addElement("SEL");
          head.addElement("E-Mail");
          DefaultTableModel model = new DefaultTableModel(data, head);

          try {
            FileReader fr = new FileReader("txt/email.txt");
            BufferedReader br = new BufferedReader(fr);
            // A blank first row always leads the list, so a new address can be typed into it.
            // Empty lines in the file are skipped, so writing that blank row back does not add up
            // over time. If the file cannot be opened, the constructor throws before the
            // placeholder row is added, and the list stays empty.
            String line="";
            Vector row = new Vector();
            row.addElement(BOOLEAN_FALSE);
            row.addElement("");
            data.addElement(row);
            while (line != null) {
              line=br.readLine();
              if ((line != null) && (line.length() != 0)) {
                row = new Vector();
                row.addElement(BOOLEAN_FALSE);
                row.addElement(line);
                data.addElement(row);
              }

            }
          }catch (Exception e1) {
            out(e1);
          }

          GenericSelectionDialog g = new GenericSelectionDialog();
          scUtility.genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
          int size = scUtility.genericVector.size();

          // need to write back any new ones to the file here.
          try {
            // The file is rewritten from every row of the model, selected or not. This keeps
            // addresses typed into the dialog for the next time.
            FileWriter fw = new FileWriter("txt/email.txt");
            BufferedWriter bw = new BufferedWriter(fw);
            int size1 = model.getRowCount();
            for (int i = 0; i < (size1); i++) {
              String em = model.getValueAt(i,1).toString();
              bw.write(em);
              bw.newLine();
            }
            bw.flush();
            bw.close();
            fw.close();
        	}
        	catch (Exception e2) {
        	  out(e2);
        	}


          // and now we should have a vector of e-mailadresses, so:
          size = genericVector.size();
          // Nothing is sent when no address was chosen.
          if (size == 0) return;

          // Recipients are joined as "<a>, <b>" with no separator after the last one.
          StringBuffer sb = new StringBuffer();
          for (int h = 0; h < size;h++) {
            String email = scUtility.genericVector.elementAt(h).toString();
            sb.append('<');
            sb.append(email);
            if (h == (size - 1)) sb.append(">");
            else sb.append(">, ");

          }

          if (size != 0) scUtility.sendEmail(scUtility.printMessage, sub,
                 sb.toString());

        }
	  });
		//// OK DIALOG END
		scUtility.drawGreenLines=drawGreenLines;
		// INITIATE PRINT ACTION BEGIN ///////////
		printB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				TableModel mod=scUtility.printTable.getModel();
					String h3="DST:"+scUtility.printDistrict
							+"  SCH:"+scUtility.printSchool;
					// Orientation flag for ModelPrinter: 1 for portrait, 0 for landscape.
					int t=(scUtility.portrait?1:0);
				ModelPrinter mp =
					new ModelPrinter(mod,
						scUtility.printWidths,
						scUtility.tablePaneHeading1S,
						scUtility.printHeading,
						h3,
						t);
				mp.print();
			}
		});
		// INITIATE PRINT ACTION END /////////////
		dlg.show();
	}

	/**
	 * Same dialog as tablePane. When filename is given, it also saves the table as HTML before the
	 * dialog opens. Its print action uses the arguments captured here rather than the static print
	 * fields.
	 */
	public static void tablePane2(
		Object owner,
		TableModel model,
		int widths[],
		Color colors[],
		String toolTips[],
		int width,
		int height,
		String title,
		String district,
		String school,
		String year,
		String filename,
		int sortColumn,
		boolean showGreyBox,
		boolean landscape,
		String group,
		String printMsg,
		String factors,
		String version,
            int orientation) {

		JDialog dlg;
        if (owner instanceof JFrame) {
            dlg = new JDialog((JFrame)owner, title, true);
        } else if (owner instanceof JDialog) {
            dlg = new JDialog((JDialog)owner, title, true);
        } else {
            dlg = new JDialog(new JFrame(), title, true);
        }
        TableSorter sorter=new TableSorter(model);
		JTable table=new JTable(sorter);
		applyFormat(widths, colors, toolTips, table);
		JScrollPane scroll=new JScrollPane(table,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter.addMouseListenerToHeaderInTable(table);
		try {
			sorter.setSortColNum(sortColumn);
			sorter.sortByColumn(sortColumn);
		} catch (NullPointerException e) {
			out(e);
		}
		printWidths=new int[widths.length];
		printTable=table;
		printHeading=title;
		int size=printWidths.length;
		printWidths2=new int[size];
		printYear=year;
		portrait=portrait;
		for (int i=0; i < widths.length; i++) {
			printWidths[i]=widths[i] / 5;
		}
        if(showGreyBox) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row=scUtility
							.printTable
							.getSelectedRow();
					String sidno=scUtility
							.printTable
							.getValueAt(row, 0)
							.toString();
					String name =
						scUtility.printTable.getValueAt(row, 2).toString()
						+ " " + scUtility
										.printTable
										.getValueAt(row, 3)
										.toString() + " " + scUtility
										.printTable
										.getValueAt(row, 1)
										.toString()
									+ " ";
					String grade =
						scUtility.printTable.getValueAt(row,5).toString();
					new AtPopupGrayBox(name,
							sidno,
							grade,
							scUtility.printYear, false, false,
							scUtility.master,
							scUtility.printDistrict,
							scUtility.printSchool);
				}
			});
		}
		// The file is written with the /5 print widths, before any user sort, so it uses the
		// initial sort order. A confirmation is shown before the dialog appears.
		if (filename != null) {
			String text=convertTableToHTML(printTable, printWidths);
			writeFile(filename, text, false);
			info(filename + " has been saved.");
		}
		// OK DIALOG BEGIN///////////////////////////////////////////////////////////////
		JButton okB= new JButton("OK");
		JButton printB= new JButton("PRINT");
		JButton emailB= new JButton("EMAIL JPAMS");
		JCheckBox show=new JCheckBox("Show?", showTextPane);
		JPanel temp =new JPanel(new FlowLayout());
		temp.add(okB);
		temp.add(printB);
		dlg.setSize(width, height);
		Container c=dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation(
			(int)((800 - width) / 2),
			(int)(300 - height / 2));
		for (int i=0; i < size; i++) {
			printWidths2[i]=printWidths[i] / 4;
		}
		printDistrict=district;
		printSchool=school;
		printYear=year;
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showTextPane=show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				dlg.hide();
				dlg.dispose();
			}
		});
		emailB.addMouseListener(new MouseAdapter() {
		  public void mouseReleased(MouseEvent e) {
        	String sub = scUtility.printHeading + ": " +
            	scUtility.input("Please enter who you are, "+
                " where you are from,\nor leave blank.");
			scUtility.printMessage=scUtility
				.convertTableToHTML(scUtility.printTable, scUtility.printWidths2);
          Vector data = new Vector();
          Vector head = new Vector();
          head.addElement("SEL");
          head.addElement("E-Mail");
          DefaultTableModel model = new DefaultTableModel(data, head);

          try {
            FileReader fr = new FileReader("txt/email.txt");
            BufferedReader br = new BufferedReader(fr);
            String line="";
            Vector row = new Vector();
            row.addElement(BOOLEAN_FALSE);
            row.addElement("");
            data.addElement(row);
            while (line != null) {
              line=br.readLine();
              if ((line != null) && (line.length() != 0)) {
                row = new Vector();
                row.addElement(BOOLEAN_FALSE);
                row.addElement(line);
                data.addElement(row);
              }

            }
          }catch (Exception e1) {
            out(e1);
          }

          GenericSelectionDialog g = new GenericSelectionDialog();
          scUtility.genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
          int size = scUtility.genericVector.size();

          // need to write back any new ones to the file here.
          try {
            FileWriter fw = new FileWriter("txt/email.txt");
            BufferedWriter bw = new BufferedWriter(fw);
            int size1 = model.getRowCount();
            for (int i = 0; i < (size1); i++) {
              String em = model.getValueAt(i,1).toString();
              bw.write(em);
              bw.newLine();
            }
            bw.flush();
            bw.close();
            fw.close();
        	}
        	catch (Exception e2) {
        	  out(e2);
        	}


          // and now we should have a vector of e-mailadresses, so:
          size = genericVector.size();
          if (size == 0) return;

          StringBuffer sb = new StringBuffer();
          for (int h = 0; h < size;h++) {
            String email = scUtility.genericVector.elementAt(h).toString();
            sb.append('<');
            sb.append(email);
            if (h == (size - 1)) sb.append(">");
            else sb.append(">, ");

          }

          if (size != 0) scUtility.sendEmail(scUtility.printMessage, sub,
                 sb.toString());

        }
	  });
		//// OK DIALOG END
		scUtility.drawGreenLines=drawGreenLines;
		// INITIATE PRINT ACTION BEGIN ///////////
		printB.addMouseListener(new MouseAdapter() {
			// The unscaled screen widths go to print, together with the group, message, factors,
			// version and orientation given to this call.
			public void mouseReleased(MouseEvent e) {
				TableModel mod=scUtility.printTable.getModel();
				scUtility.print(
						scUtility.getNameOfSchool(district,school,year),
						district,
						school,
						group,
						title,
						version,
						mod,
						widths,
						printMsg,
						factors,
            orientation);
			}
		});
		// INITIATE PRINT ACTION END /////////////
		dlg.show();
	}

}
