package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;

/**
 * Calendar maintenance frame. It holds the shared dialog, the database link and the school year
 * and district that scope every query.
 */
public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener
{
	private JProgressBar progressBar;
	private Timer atimer;
	private int increment = 0;
	public static String scroll3="....................Inserting new Event Records...................";

	private MyDialog myDialog = null;
	private Color lightRed = new Color(255,185,185);
	private Color lightGreen = new Color(185,255,220);
	private Dimension buttonDim = new Dimension(145,25);
	private DataLink dlink = null;
	private Color yellowColor = new Color(250,251,206);

	private Toolkit tk = Toolkit.getDefaultToolkit();
	private String schoolYear;
	private String districtNumber = "";
	private boolean successfulInsertion = false;

	/**
	 * Window that copies one event (type, dates, description, minutes) into several calendar codes
	 * at once.
	 */
	private class AddADate extends JFrame
	{
		private PAMSComboBox calType_cbx;
		private GridBagLayout theBag = new GridBagLayout();
		private GridBagConstraints GBC = new GridBagConstraints();
		private JPanel top_pnl = new JPanel(theBag);
		private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,10));
		private JLabel type_lbl = new JLabel("Event Code",SwingConstants.CENTER);
		private JLabel start_lbl = new JLabel("Start Date",SwingConstants.CENTER);
		private JLabel end_lbl = new JLabel("End Date",SwingConstants.CENTER);
		private JLabel descr_lbl = new JLabel("Event Description",SwingConstants.CENTER);
		private JLabel minutes_lbl = new JLabel("Minutes",SwingConstants.CENTER);
		private JLabel heading_lbl = new JLabel("The above event will be copied to Calendar Code(s) selected below.",SwingConstants.CENTER);
		private JTextField start_txt = new JTextField();
		private JTextField end_txt = new JTextField();
		private JTextField desc_txt = new JTextField();
		private JTextField minutes_txt = new JTextField();

		private JButton add_btn = new JButton("Add to Calendar");
		private JButton cancel_btn = new JButton("Cancel Add-A-Date");
		private JButton select_btn = new JButton("Select All");

		private Vector jCheckBox_vtr = new Vector();
		private HashMap school_hmp = new HashMap();

		public AddADate()
		{
			super("Calendar Add-A-Date");
			getContentPane().setLayout(new BorderLayout());
			getContentPane().setBackground(lightGreen);

			// Type-10 entries and blank entries are taken out of the event type list.
			calType_cbx = ComboLoader(getDatatabBook("cltype"));
			calType_cbx.setBackground(Color.white);
			for (int i=0;i<calType_cbx.getModel().getSize();i++)
				if (calType_cbx.getItemAt(i).toString().trim().startsWith("10") || calType_cbx.getItemAt(i).toString().trim().equals(""))
					calType_cbx.removeItemAt(i);


			Vector calCodes_vtr = new Vector();
			ResultSet codes_rs = null;
			try
			{
				// DISTINCT ON (clcode) keeps one row per calendar code. PostgreSQL requires the
				// ORDER BY to start with clcode for this. Only type '10' rows of this year and
				// district are read, and code '999' is left out.
				codes_rs = dlink.executeQuery("select distinct on (clcode) clcode, clschool,btrim(cldescr) as cldescr,btrim(spname) as spname from calendar,sponsor " +
						"where clyear = '" + schoolYear + "' and " +
						"cldistrict like '" + districtNumber + "%' " +
						"and cltype = '10' " +
						"and " +
						"clcode != '999' " +
						"and spyear='" + schoolYear + "' and spdistrict='" + districtNumber + "' " +
						"and spschool=clschool " +
						"order by clcode", false);
				while (codes_rs.next())
				{
					String nameS = codes_rs.getString("spname");
					if (nameS == null)
						nameS = "";
					nameS = nameS.trim();
					// The checkbox text is "clcode ~ spname". The tokenizer below relies on the
					// code coming before the "~".
					calCodes_vtr.add(codes_rs.getString("clcode") + " ~ " + nameS);
					// Remembers the school of each code so the inserted rows can be tied to it
					// later.
					school_hmp.put(codes_rs.getString("clcode"), codes_rs.getString("clschool"));
				}
				codes_rs.close();
			}
			catch (SQLException ex)
			{
				System.out.println("Error getting calendar codes for Add-A-Date.\n" + ex);

				// Any earlier dialog is closed first, so only one message is shown at a time. The
				// same pattern is repeated wherever myDialog is replaced.
				if (myDialog != null)
				{
					myDialog.setVisible(false);
					myDialog.dispose();
				}
				// On a query failure the window still opens, with no codes to select.
				myDialog = new MyDialog(this,"ERROR","Error getting calendar codes for Add-A-Date.\n" + ex,false);
			}

			int rows = 0;
			// Two checkboxes per row, rounded up. For example, 5 codes give 3 rows and 4 codes
			// give 2.
			if (calCodes_vtr.size()%2 == 1)
				rows = calCodes_vtr.size()/2+1;
			else
				rows = calCodes_vtr.size()/2;

			JPanel center_pnl = new JPanel(new GridLayout(rows,2,15,1));
			center_pnl.setBackground(lightGreen);
			center_pnl.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
			for (int j=0;j<calCodes_vtr.size();j++)
			{
				jCheckBox_vtr.add(new PAMSCheckBox(calCodes_vtr.get(j).toString().trim(),"Select to add the above Event to this calendar code.",true,Color.black,lightGreen,Color.blue));
				center_pnl.add((PAMSCheckBox)jCheckBox_vtr.get(j));
			}

			JPanel bigger_pnl = new JPanel(new BorderLayout(5,5));
			bigger_pnl.setBackground(lightGreen);

			heading_lbl.setFont(new Font("arial",Font.BOLD,15));
			heading_lbl.setForeground(Color.blue);
			bigger_pnl.add(heading_lbl,BorderLayout.NORTH);

			bigger_pnl.add(center_pnl,BorderLayout.CENTER);
			getContentPane().add(bigger_pnl,BorderLayout.CENTER);


			start_txt.setPreferredSize(new Dimension(100,25));
			// The DateVerifier runs when focus leaves the start field.
			start_txt.setInputVerifier(new DateVerifier());
			start_txt.setHorizontalAlignment(JTextField.CENTER);
			start_txt.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// Clicking the start field opens the date picker for it.
					showDate(start_txt);
				}
			});

			end_txt.setPreferredSize(new Dimension(100,25));
			end_txt.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					String startString = start_txt.getText().trim();
					String endString = end_txt.getText().trim();
					if (!startString.equals(null) && !startString.equals(null))
						if (endString.equals(null) || endString.trim().equals(""))
							end_txt.setText(startString);
					showDate(end_txt);
				}
			});
			end_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setInputVerifier(new DateVerifier());

			minutes_txt.setPreferredSize(new Dimension(60,25));
			minutes_txt.setHorizontalAlignment(JTextField.CENTER);
			minutes_txt.addKeyListener(new KeyAdapter()
			{
				public void keyReleased(KeyEvent e)
				{
					String text = minutes_txt.getText().trim();
					if (!text.equals(""))
					{
						try
						{
							// Parsed only to reject non-integers. A failure clears the field and
							// stops before padding.
							Integer.parseInt(text);
						}
						catch (Exception ex)
						{
							if (myDialog != null)
							{
								myDialog.setVisible(false);
								myDialog.dispose();
							}
							myDialog = new MyDialog(AddADate.this,"Data Entry Error","The minutes data must be an integer.\n" + ex,false);
							minutes_txt.setText("");
							return;
						}
						// Pads to at least three digits and keeps the last three. For example, "5"
						// becomes "005" and "1234" becomes "234".
						text = "000" + text;
						text = text.substring(text.length()-3,text.length());
						// A value of zero, such as "0" or "000", is cleared rather than kept.
						if (Integer.parseInt(text)>0)
							minutes_txt.setText(text);
						else
							minutes_txt.setText("");
					}
				}
			});

			desc_txt.setPreferredSize(new Dimension(200,25));
			desc_txt.setHorizontalAlignment(JTextField.CENTER);

			top_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
			top_pnl.setBackground(yellowColor);
			GBC.insets = new Insets(10,5,1,5);
			GBC.anchor = GridBagConstraints.CENTER;
			addComponent(0,0,1,1,type_lbl);
			addComponent(0,1,1,1,start_lbl);
			addComponent(0,2,1,1,end_lbl);
			addComponent(0,3,1,1,descr_lbl);
			addComponent(0,4,1,1,minutes_lbl);

			GBC.insets = new Insets(1,5,15,5);
			addComponent(1,0,1,1,calType_cbx);
			addComponent(1,1,1,1,start_txt);
			addComponent(1,2,1,1,end_txt);
			addComponent(1,3,1,1,desc_txt);
			addComponent(1,4,1,1,minutes_txt);

			getContentPane().add(top_pnl,BorderLayout.NORTH);

			button_pnl.setBackground(yellowColor);
			button_pnl.setBorder(BorderFactory.createLoweredBevelBorder());

			add_btn.setFocusPainted(false);
			add_btn.setBackground(lightRed);
			add_btn.setPreferredSize(buttonDim);

			select_btn.setFocusPainted(false);
			select_btn.setBackground(lightRed);
			select_btn.setPreferredSize(buttonDim);

			cancel_btn.setFocusPainted(false);
			cancel_btn.setBackground(lightRed);
			cancel_btn.setPreferredSize(buttonDim);

			add_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					add_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					add_btn.setBackground(lightRed);
				}
			});

			select_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					select_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					select_btn.setBackground(lightRed);
				}
			});

			cancel_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					cancel_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					cancel_btn.setBackground(lightRed);
				}
			});

			add_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (start_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Start Date Exception","You must have a start date.",false);
						return;
					}
					if (end_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"End Date Exception","You must have an end date.",false);
						return;
					}
					// A true result means the end date falls before the start date.
					if (dateCompare(start_txt.getText().trim(), end_txt.getText().trim()))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Date Order Exception","The End Date is before the Start Date.",false);
						return;
					}
					if (desc_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Description Exception","You must have an event description.",false);
						return;
					}
					// Types 40 and 60 must carry minutes of instruction.
					if (calType_cbx.getSelectedItem().toString().trim().startsWith("40") || calType_cbx.getSelectedItem().toString().trim().startsWith("60"))
					if (minutes_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Instruction Minutes Exception","Calendar Types 40 and 60 must have minutes-of-instruction.",false);
						return;
					}
					// Types 20, 30 and 50 must leave minutes empty. Other types are not checked
					// either way.
					if (calType_cbx.getSelectedItem().toString().trim().startsWith("20") ||
						calType_cbx.getSelectedItem().toString().trim().startsWith("30") ||
						calType_cbx.getSelectedItem().toString().trim().startsWith("50"))
					if (!minutes_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Instruction Minutes Exception","Calendar Types 20, 30 and 50 do not have minutes-of-instruction.",false);
						return;
					}
					//Ok, the entry is valid, so collect the checked codes.
					Vector theCalCodes_vtr = new Vector();
					for (int i=0;i<jCheckBox_vtr.size();i++)
						if (((JCheckBox)jCheckBox_vtr.get(i)).isSelected())
						{
							// The first token before "~" is the calendar code, for example "123 ~
							// North" gives "123".
							StringTokenizer tk = new StringTokenizer(((JCheckBox)jCheckBox_vtr.get(i)).getText().toString().trim(),"~");
							theCalCodes_vtr.add(tk.nextToken().trim());
						}

					// At least one calendar code must be ticked before anything is inserted.
					if (theCalCodes_vtr.size()<1)
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Selection Error","You did not select a Calendar Code to copy into.",false);
						return;
					}
					// The buttons are swapped for the progress bar during the insert, so Add
					// cannot be pressed again until the timer puts them back.
					button_pnl.removeAll();
					button_pnl.invalidate();


					progressBar = new JProgressBar();
					progressBar.setPreferredSize(new Dimension(200,25));
					progressBar.setStringPainted(true);
					progressBar.setBackground(new Color(184,255,197));
					button_pnl.add(progressBar);
					button_pnl.validate();
					button_pnl.repaint();

					final InsertEvents event = new InsertEvents(theCalCodes_vtr);

					atimer = new Timer(100,new ActionListener()
					{
						public void actionPerformed (ActionEvent evt)
						{
							// Shows a 15-character window sliding over scroll3. increment runs
							// from 0 to 51, so scroll3 must be at least 66 characters long or
							// substring throws.
							progressBar.setString(scroll3.substring(increment, increment+15));
							if (++increment > 50)
								increment = 0;

							// The Swing timer fires on the event dispatch thread every 100 ms. It
							// polls the insert thread and only rebuilds the buttons and form once
							// the thread has finished.
							if (!event.isRunning())
							{
								tk.beep();
								atimer.stop();
								button_pnl.removeAll();
								button_pnl.invalidate();
								start_txt.setText("");
								end_txt.setText("");
								desc_txt.setText("");
								minutes_txt.setText("");
								cancel_btn.setText("Exit Add-A-Date");
								add_btn.setBackground(lightRed);
								// Redisplays the calendar so the newly inserted events show up.
								displayCalendar(getCalendarCodeFromTXT());
								button_pnl.add(select_btn);
								button_pnl.add(add_btn);
								button_pnl.add(cancel_btn);
								button_pnl.revalidate();
								button_pnl.repaint();
								// successfulInsertion is read only after the thread has stopped,
								// so the message reflects the finished run.
								if (successfulInsertion)
								{
									if (myDialog != null)
									{
										myDialog.setVisible(false);
										myDialog.dispose();
									}
									myDialog = new MyDialog(AddADate.this,"New Event Added","The new Event Record has been added to selected Calendar Codes.\nEither continue by entering next event or click 'Exit Add-A-Date' to quit.",false);
								}
								else
								{
									if (myDialog != null)
									{
										myDialog.setVisible(false);
										myDialog.dispose();
									}
									myDialog = new MyDialog(AddADate.this,"Event Insertion Error","The new Event Record was NOT added to selected Calendar Codes.\nVerify your type, dates, description and minutes and try again.",false);
								}
							}
						}
					});
					// The insert thread is started before the timer so that the first tick does
					// not see it as already finished.
					event.start();
					atimer.start();
				}
			});

			select_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The button text serves as the toggle state. "Select" means the next click
					// ticks every box.
					if (select_btn.getText().trim().startsWith("Select"))
					{
						for (int i=0;i<jCheckBox_vtr.size();i++)
							((JCheckBox)jCheckBox_vtr.get(i)).setSelected(true);
						select_btn.setText("Unselect All");
					}
					else
					{
						for (int i=0;i<jCheckBox_vtr.size();i++)
							((JCheckBox)jCheckBox_vtr.get(i)).setSelected(false);
						select_btn.setText("Select All");
					}
				}
			});

			cancel_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Cancel only closes this window. Events already added stay in place.
					AddADate.this.dispose();
				}
			});

			button_pnl.add(select_btn);
			button_pnl.add(add_btn);
			button_pnl.add(cancel_btn);
			getContentPane().add(button_pnl,BorderLayout.SOUTH);

			// Packs first so getSize returns the real size before the window is centered on
			// screen.
			pack();
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width-f.width)/2,(s.height-f.height)/2);
			setVisible(true);
		}// AddADate constructor
	}
}
