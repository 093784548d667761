/*
 * Lets users hide and restore a JTable's columns through a popup of check boxes. init snapshots
 * the column model into Rec entries, each holding a column and a visibility flag. toggleColumn,
 * setColumn and showAccountsReceivable change those flags, and reset then rebuilds a fresh column
 * model from the visible entries in their original order. actionPerformed and
 * actionPerformedWithDialog build the check-box panel (in a JWindow or a JDialog) from that same
 * list, so init must have run for the current model before a popup opens. donthideV names columns
 * that "UnSelect All" keeps visible, and disabledColumns greys out boxes by index.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class HideColumnTable extends JTable
{
    /**
     * Fields are assigned before init runs, and init reads the column model the JTable constructor
     * just built from tmodel.
     */
    public HideColumnTable(Window owner, TableModel tmodel,Font font)
    {
	super(tmodel);
	columns=new Vector();
	this.owner = owner;
	this.font=font;
	listeners=new Vector();
	init();
    }

    public HideColumnTable(Window owner, TableModel tmodel)
    {
	this(owner,tmodel,new Font("Dialog",Font.BOLD,10));
    }

    public HideColumnTable(Window owner, Vector data, Vector head,Font font)
    {
	super(data,head);
	columns=new Vector();
	this.owner=owner;
	this.font=font;
	listeners=new Vector();
	init();
    }

    /**
     * Each disabledColumns entry is an index into columns. Only that check box is disabled, so
     * Select All and UnSelect All still change the column.
     */
    public HideColumnTable(Window owner, TableModel tmodel,Font font,int [] disabledColumns)
    {
	super(tmodel);
	this.disabledColumns=disabledColumns;
	columns=new Vector();
	this.owner=owner;
	this.font=font;
	listeners=new Vector();
	init();
    }

    public HideColumnTable(JFrame owner, Vector data, Vector head)
    {
	this(owner, data, head,new Font("Dialog",Font.PLAIN,12));
    }

    /**
     * Only records the font used for the check boxes and buttons built later. It does not pass the
     * font on to JComponent, so the table's own font is not set here.
     */
    public void setFont(Font font)
    {
	this.font=font;
    }

    /**
     * Snapshots the new model's columns, all visible, so hidden state from the previous model is
     * dropped; listeners, font and disabledColumns are kept.
     */
    public void setModel(JFrame owner, TableModel model)
    {
	super.setModel(model);
	columns=new Vector();
	this.owner=owner;
	init();
    }

    public void addActionListenerToCheckBoxes(ActionListener l)
    {
	listeners.add(l);
    }

    /**
     * Marks every column visible. Positions in columns match the column model at this moment and
     * serve as the fixed indexes used by setColumn, disabledColumns and the box layout.
     */
    public void init()
    {
	TableColumnModel tcm=getColumnModel();
	columns=new Vector();
	int size=tcm.getColumnCount();
	for(int i=0;i<size;++i)
	{
	    TableColumn tc=tcm.getColumn(i);
	    columns.add(new Rec(tc,Boolean.TRUE));
	}

    }

    /**
     * Keeps the TableColumn object even while it is hidden, so re-adding it restores its width,
     * header and renderer.
     */
    class Rec
    {
	TableColumn tc;
	Boolean b;
	Rec(TableColumn tc, Boolean b)
	{
	    this.tc=tc;
	    this.b=b;
	}
    }

    /**
     * Builds a new model on each call, so hidden columns drop out and visible ones return in
     * snapshot order, even if the user dragged columns around. Example: columns A, B, C with B
     * false yield a model of A, C.
     */
    public void reset()
    {
	int iColumn=0;
	int size=columns.size();
	DefaultTableColumnModel tcm2=new DefaultTableColumnModel();
	for(int i=0;i<size;++i)
	{
	    Rec rec=(Rec)columns.get(i);
	    String name=(String)rec.tc.getHeaderValue();
	    if(rec.b.equals(Boolean.TRUE))
		tcm2.addColumn(rec.tc);
	}
	setColumnModel(tcm2);
    }

    /**
     * Flips every column whose header equals the string, so duplicate titles toggle together. An
     * unmatched string changes nothing but still rebuilds the model. A null header throws on
     * equals.
     */
    public void toggleColumn(String string)
    {
	int iColumn=0;
	int size=columns.size();
	DefaultTableColumnModel tcm2=new DefaultTableColumnModel();
	for(int i=0;i<size;++i)
	{
	    Rec rec=(Rec)columns.get(i);
	    String name=(String)rec.tc.getHeaderValue();
	    if(name.equals(string))
	    {
		if(rec.b.equals(Boolean.TRUE))
		{
		    rec.b=Boolean.FALSE;
		}
		else
		    rec.b=Boolean.TRUE;
	    }
	}
	reset();
    }

    /**
     * Starts false, so the first showAccountsReceivable call hides.
     */
    private boolean showAll=false;
    private Vector columns;
    private Window owner;
    /**
     * Added to each check box when a popup is built, so a listener added while a popup is open
     * reaches only later popups.
     */
    private Vector listeners;
    private Font font;
    /**
     * Null means every box is enabled.
     */
    private int [] disabledColumns;

    // Alternately hides all but the last three columns and shows all columns again
    public void showAccountsReceivable()
    {
	// With 8 columns, the first call hides indexes 0 to 4 and leaves the last three. The next call
	// shows all 8. Each setColumn rebuilds the whole model. With fewer than three columns the
	// count is negative, the loop does nothing, and only the flag flips.
	int size = showAll ? columns.size() : ((columns.size()) - 3);
	for(int j=0;j<size;++j)
            setColumn(j, showAll);
	showAll = !showAll;
    }

    /**
     * i indexes columns, and an index out of range throws from Vector.get. The model is rebuilt at
     * once.
     */
    public void setColumn(int i, boolean b)
    {
	int iColumn=0;
	int size=columns.size();
	DefaultTableColumnModel tcm2=new DefaultTableColumnModel();
	Rec rec=(Rec)columns.get(i);
	if(!b)
	{
	    rec.b=Boolean.FALSE;
	}
	else
	    rec.b=Boolean.TRUE;
	reset();
    }

    /**
     * Each click on the button rebuilds and shows the JWindow popup.
     */
    public void addActionListenerToButton(final JButton buttn)
    {
	buttn.addActionListener( new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		HideColumnTable.this.actionPerformed( buttn);
	    }
	});
    }
    /**
     * Starts as an ownerless window so the first popup has something to dispose; every popup
     * replaces it.
     */
    public JWindow  window = new JWindow();

    public void actionPerformed(JButton button)
    {
	// Disposing the previous popup keeps at most one of these windows open.
	if(window!=null)
	{
            try
            {
                    window.setVisible(false);
                    window.dispose();
                    window = null;
            }
            catch(Exception dispwin)
            {
                dispwin.printStackTrace();
            }
	}
	window=new JWindow(owner);
	Container c0=window.getContentPane();
	final JPanel c=new JPanel(null);
	window.getContentPane().setLayout(new BorderLayout());
	window.getContentPane().add(c);
	// size and boxes are final so the Select All and UnSelect All handlers can read them. The loop
	// below fills boxes before any click can happen.
	final int size=columns.size();
	JButton sel=new JButton("Select All");
	JButton unsel=new JButton("UnSelect All");
	final JCheckBox [] boxes=new JCheckBox[size];
	sel.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		for(int j=0;j<size;++j)
		{
		    boxes[j].setSelected(true);
		    setColumn(j, true);
                }
	    }
	});
	unsel.setFont(font);
	unsel.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		for(int j=0;j<size;++j)
		{
                    // True here means the column stays shown: UnSelect All hides every column
                    // except those whose trimmed box title is in donthideV.
                    boolean hideBool=false;
                    if(donthideV!=null && donthideV.size()>0)
                    {
                        String boxtitleS=boxes[j].getText();
                        if(boxtitleS==null)
                            boxtitleS="";
                        boxtitleS=boxtitleS.trim();
                        if(donthideV.contains(boxtitleS))
                        {
                            hideBool=true;
                        }
                    }
                    boxes[j].setSelected(hideBool);
		    setColumn(j, hideBool);
                }
	    }
	});
	for(int i=0;i<size;++i)
	{
	    Rec rec=(Rec)columns.get(i);
	    final JCheckBox box=new JCheckBox((String)rec.tc.getHeaderValue(),rec.b.booleanValue());
	    // The cast assumes every column has either no renderer or a DefaultTableCellRenderer; a
	    // column with a different one fails here and the window is never shown.
	    final DefaultTableCellRenderer d=(DefaultTableCellRenderer)rec.tc.getCellRenderer();
	    box.setToolTipText(d==null?null:d.getToolTipText());
	    boxes[i]=box;
                    // Matches by position i in columns, not by title.
                    if(disabledColumns!=null)
                    {
                        for(int j=0;j<disabledColumns.length;++j)
                        {
                            if(disabledColumns[j]==i)
                            {
                                box.setEnabled(false);
                            }
                        }
                    }
	    box.setFont(font);
	    int size2=listeners.size();
	    for(int j=0;j<size2;++j)
	    {
		box.addActionListener((ActionListener)listeners.get(j));
	    }
	    // Lays boxes out in a grid of 13 per column, each 179 wide and 20 high. Example: i = 15
	    // goes to x = 179, y = 40.
	    box.setBounds((i/13)*179,(i%13)*20,179, 20);
	    c.add(box);
	    box.addActionListener(new ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    // Matches by box text, so a box toggles every column sharing its title.
		    toggleColumn(box.getText());
		}
	    });
	} //boxes
	JButton lab=new JButton("Close");
	lab.setFont(font);
	lab.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		// Disposes without clearing the field; the next open disposes it again before building a
		// new one.
		window.dispose();
	    }
	});
	sel.setFont(font);
	JPanel p2=new JPanel(new FlowLayout(FlowLayout.RIGHT));
	p2.setBorder(BorderFactory.createRaisedBevelBorder());
	p2.add(sel);
	p2.add(unsel);
	p2.add(lab);
	c0.add(p2,BorderLayout.SOUTH);
	window.setLocation(200,300);
	// Under 11 columns a single strip 180 wide is used, with height 22 per box plus 30 (5 columns
	// give 140). Larger counts get height 310 and 180 more width per step.
	if(size<11)
	    window.setSize(180,22*(size)+30);
	else if(size<21)
	    window.setSize(2*180,31*10);
	else if(size<33)
	    window.setSize(3*180,31*10);
	else
	{
	    window.setSize(4*180,31*10);
	    window.setLocation(160,300);
	}
	window.setVisible(true);
    } // actionPerformed

    /**
     * Null is replaced with an empty vector, so UnSelect All then hides every column. Entries are
     * compared by equals against trimmed box titles.
     */
    public void setUnhideableCols(Vector indonthideV)
    {
        try
        {
            donthideV=indonthideV;
            if(donthideV==null)
                donthideV=new Vector(1,1);
        }
        catch(Exception setuhide)
        {
            setuhide.printStackTrace();
        }
    }

    /**
     * Public and empty by default, so by default UnSelect All hides all columns.
     */
    public Vector donthideV=new Vector(1,1);
    public JDialog windDial = new JDialog ();

    /**
     * Same panel as actionPerformed, placed in windDial instead. window is rebuilt as a child of
     * windDial and sized below, while windDial is what becomes visible; setWindDialSize sets the
     * dialog's own size.
     */
    public void actionPerformedWithDialog(JButton button)
    {
        // The old dialog and old window are both disposed first, so repeated clicks leave only one
        // dialog.
        if(windDial != null)
	{
            try
            {
                windDial.setVisible(false);
                windDial.dispose();
                windDial = null;
            }
            catch(Exception dispwin)
            {
                dispwin.printStackTrace();
            }
	}
        windDial=new JDialog(owner);
	if(window!=null)
	{
            try
            {
                window.setVisible(false);
                window.dispose();
                window = null;
            }
            catch(Exception dispwin)
            {
                dispwin.printStackTrace();
            }
	}
	window=new JWindow(windDial);
	Container c0=windDial.getContentPane();
	final JPanel c=new JPanel(null);
	c0.setLayout(new BorderLayout());
	c0.add(c);
	final int size=columns.size();
	JButton sel=new JButton("Select All");
	JButton unsel=new JButton("UnSelect All");
	final JCheckBox [] boxes=new JCheckBox[size];
	sel.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		for(int j=0;j<size;++j)
		{
		    boxes[j].setSelected(true);
		    setColumn(j, true);
                }
	    }
	});
	unsel.setFont(font);
	unsel.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		for(int j=0;j<size;++j)
		{
                    boolean hideBool=false;
                    if(donthideV!=null && donthideV.size()>0)
                    {
                        String boxtitleS=boxes[j].getText();
                        if(boxtitleS==null)
                            boxtitleS="";
                        boxtitleS=boxtitleS.trim();
                        if(donthideV.contains(boxtitleS))
                        {
                            hideBool=true;
                        }
                    }
                    boxes[j].setSelected(hideBool);
		    setColumn(j, hideBool);
                }
	    }
	});
	for(int i=0;i<size;++i)
	{
	    Rec rec=(Rec)columns.get(i);
	    final JCheckBox box=new JCheckBox((String)rec.tc.getHeaderValue(),rec.b.booleanValue());
	    final DefaultTableCellRenderer d=(DefaultTableCellRenderer)rec.tc.getCellRenderer();
	    box.setToolTipText(d==null?null:d.getToolTipText());
	    boxes[i]=box;
                    if(disabledColumns!=null)
                    {
                        for(int j=0;j<disabledColumns.length;++j)
                        {
                            if(disabledColumns[j]==i)
                            {
                                box.setEnabled(false);
                            }
                        }
                    }
	    box.setFont(font);
	    int size2=listeners.size();
	    for(int j=0;j<size2;++j)
	    {
		box.addActionListener((ActionListener)listeners.get(j));
	    }
	    box.setBounds((i/13)*179,(i%13)*20,179, 20);
	    c.add(box);
	    box.addActionListener(new ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    toggleColumn(box.getText());
		}
	    });
	} //boxes
	JButton lab=new JButton("Close");
	lab.setFont(font);
	lab.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
                // Disposes both the dialog and its child window.
                windDial.dispose();
		window.dispose();
	    }
	});
	sel.setFont(font);
	JPanel p2=new JPanel(new FlowLayout(FlowLayout.CENTER));
	p2.setBorder(BorderFactory.createRaisedBevelBorder());
	p2.add(sel);
	p2.add(unsel);
	p2.add(lab);
	c0.add(p2,BorderLayout.SOUTH);
	window.setLocation(200,300);
	if(size<11)
	    window.setSize(180,22*(size)+30);
	else if(size<21)
	    window.setSize(2*180,31*10);
	else if(size<33)
	    window.setSize(3*180,31*10);
	else
	{
	    window.setSize(4*180,31*10);
	    window.setLocation(160,300);
	}
        windDial.setVisible(true);
    } // actionPerformedWithDialog

    /**
     * Values below 1 fall back to 720 by 310, the size the popup builders give 33 or more columns
     * (4*180 by 31*10). This acts on the current window, which the next popup build replaces.
     */
    public void setWindowSize(int winwidthI, int winheightI)
    {
        try
        {
            if(winwidthI < 1)
                winwidthI = 720;
            if(winheightI < 1)
                winheightI = 310;
            window.setSize(winwidthI, winheightI);
        }
        catch(Exception setwinsize)
        {
            setwinsize.printStackTrace();
        }
    }

    /**
     * Negative coordinates are clamped to 0.
     */
    public void setWindowPosition(int xposI, int yposI)
    {
        try
        {
            if(xposI < 0)
                xposI = 0;
            if(yposI < 0)
                yposI = 0;
            window.setLocation(xposI, yposI);
        }
        catch(Exception setwinsize)
        {
            setwinsize.printStackTrace();
        }
    }

    /**
     * Uses the same fallback size as setWindowSize, but applied to the dialog.
     */
    public void setWindDialSize(int winwidthI, int winheightI)
    {
        try
        {
            if(winwidthI < 1)
                winwidthI = 720;
            if(winheightI < 1)
                winheightI = 310;
            windDial.setSize(winwidthI, winheightI);
        }
        catch(Exception setwinsize)
        {
            setwinsize.printStackTrace();
        }
    }

    public void setWindDialPosition(int xposI, int yposI)
    {
        try
        {
            if(xposI < 0)
                xposI = 0;
            if(yposI < 0)
                yposI = 0;
            windDial.setLocation(xposI, yposI);
        }
        catch(Exception setwinsize)
        {
            setwinsize.printStackTrace();
        }
    }

    public String getVersion()
    {
        return "v04.22.09.1";
    }

}
