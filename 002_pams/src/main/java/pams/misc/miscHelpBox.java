/*
 * Shows one section of the bundled /text/Manual.txt as a help dialog: the section's contents lines
 * become a clickable tree, and the text after them fills a read-only editor pane. Each full
 * constructor first asks loadStatus whether to open, unless overrideShow forces it. It then calls
 * readFile, which builds the tree and text, and afterwards init, which lays out the tree, toolbar,
 * editor and checkbox and wires the listeners, so readFile must come first. Clicking a topic calls
 * scroll, and print, exit and window closing store the checkbox choice through saveStatus.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import pams.sched.scUtility;

import resource.ResourceManager;

public class miscHelpBox extends JDialog implements Pageable, Printable, ActionListener, MouseListener {
	/**
	 * Default dialog size in pixels. Only the constructor taking width and height replaces it, and
	 * it does so before readFile, so the tree pane picks up the new width.
	 */
	private int FRAME_WIDTH=450;	
	private int FRAME_HEIGHT=570;
    private static final Color panelbg = new Color(102,153,153);
    private static final Color yellowColor = new Color(250,251,206);
	
    private JTextArea text = new JTextArea();
    private JTextArea content = new JTextArea();
    private JScrollPane scroll = null;
	private JEditorPane edit = null;
	private String title = "";
	private Font tableFont = new Font("Courier", Font.PLAIN, 8);
	private Font titleFont = new Font("Courier", Font.BOLD, 8);
	private	JTable table = null;
	private JScrollPane tabScroll = null;
	private	TableModel model = null;
	/**
	 * readFile appends one single-element Vector per contents line to body; head gets one column
	 * title.
	 */
	private Vector body = new Vector(); 
	private Vector head = new Vector(); 
	/**
	 * readFile sets this to the number of lines consumed while gathering the body text, counting
	 * the bracketed line that stops it.
	 */
	private int count = 0;
	
	private JTree tree = null;
	private ScrollPane treeScroll = null;
	private TreeModel treeModel = null;
	/**
	 * Root of the contents tree. It stays null until readFile meets the first contents line, and
	 * readFile treats a null value as a section that was not found.
	 */
	private DefaultMutableTreeNode top;

	/*
	 * when you click a tree node, we need to know where to scroll to;
	 * scroll() searches the text for the node's text.
	 * section helps to pick out paragraphs under a certain section specified in the
	 * Manual.txt file.
	 */
	private String section = "";
	
	private JPanel buttonPanel = new JPanel(new GraphPaperLayout(new Dimension(2,2)));
	private JToolBar toolBar = new JToolBar();
	private JButton printButton;
	private JButton copyButton;
	private JButton exitButton = new JButton("EXIT");

	/** CHECKBOX */
	public JCheckBox showBox = new JCheckBox("Do Wish To Show This Instuction Screen Next Time?", true);
	private boolean showDialog = true;
	/**
	 * when set, the help box is shown regardless of the saved status and the
	 * checkbox is disabled.
	 */
	private boolean overrideShow = false;

	private static final String VERSION = "                v03.25.09AC";	
	/**
	 * Print margins in points: lMargin and tMargin offset the drawing and the clip, so printed
	 * content starts 80 across and 40 down.
	 */
	private static int lMargin = 80;
	private static int rMargin = 120;
	private static int tMargin = 40;
	private static int bMargin = 40;
	//8.5x 11 inch size PAGES
	private static int WIDTH = 468;
	private static int HEIGHT = 648;
	private static int LINES_PER_PAGE = 80;
	private static int LINE_HEIGHT = 15;
	
	private PageFormat pageFormat = null;
  private String filename = "";
	private PageFormat pf = null;
	
	JMenuBar menuBar = new JMenuBar();
	JMenu fileMnu = new JMenu("File");
	JMenuItem printMnu = new JMenuItem("Print", 'p');
	JMenuItem exitMnu = new JMenuItem("Exit", 'e');
	JMenu editMnu = new JMenu("Edit");
	JMenuItem copyMnu = new JMenuItem("Copy", 'c');
	
	/** used to locate the bundled resources.*/
	private ResourceManager rm;

    /** height of the contents tree pane.*/
    private int treePaneHeight = 150;  
	
    /**
     * Same as the six-argument form with a tree pane height of 150.
     */
    public miscHelpBox(JFrame owner, String title, String section, String setupFilename, boolean overrideShow) {
        this(owner, title, section, setupFilename, overrideShow, 150);
    }
	
    public miscHelpBox(JDialog owner, String title, String section, String setupFilename, boolean overrideShow) {
        this(owner, title, section, setupFilename, overrideShow, 150);
    }
    
	/** 
	 * Reads the given section of the "/text/Manual.txt" resource.
	 */
	public miscHelpBox(JFrame owner, String title, String section, String setupFilename, boolean overrideShow, int treePaneHeight){
		super(owner, title + " Help" + title);
		this.section = section;
		this.overrideShow = overrideShow;
		this.title = title;
        this.treePaneHeight = treePaneHeight;
		this.filename = setupFilename;
		this.rm = new ResourceManager();
		// Closing the window disposes it and then records the checkbox choice, so the next
		// loadStatus can see it.
		addWindowListener(
						  new WindowAdapter() {
							public void windowClosing(WindowEvent e){
							  {
								dispose();
								saveStatus();
							  }
							}
						  }
						  );
		// The dialog is built only when the saved status says to show it or the caller forces it;
		// otherwise the object is disposed without ever being shown.
		if(loadStatus() || this.overrideShow){
			try{
				// The editor must exist before readFile, which writes into it, and before the
				// catch block, which puts the failure message into it.
				edit = new JEditorPane();
				long t1 = System.currentTimeMillis();
				readFile();
				long t2 = System.currentTimeMillis();
				System.out.println("Read Help File: " + (double)(t2 - t1)/1000);
			}
			catch(Exception e){
				System.out.println("Could not read file. " + e);
				edit.setText("Help file could not be read.");
			}
			init();
			setVisible(true);
			toFront();
		}
		else{
			dispose();
		}
	}
	
	/** 
	 * Reads the given section of the "/text/Manual.txt" resource.
	 */
	public miscHelpBox(JDialog owner, String title, String section, String setupFilename, boolean overrideShow, int treePaneHeight){
		super(owner, title + " Help" + title);
		this.section = section;
		this.overrideShow = overrideShow;
		this.title = title;
        this.treePaneHeight = treePaneHeight;
		this.filename = setupFilename;
		this.rm = new ResourceManager();
		addWindowListener(
						  new WindowAdapter() {
							public void windowClosing(WindowEvent e){
							  {
								dispose();
								saveStatus();
							  }
							}
						  }
						  );
		if(loadStatus() || this.overrideShow){
			try{
				edit = new JEditorPane();
				long t1 = System.currentTimeMillis();
				readFile();
				long t2 = System.currentTimeMillis();
				System.out.println("Read Help File: " + (double)(t2 - t1)/1000);
			}
			catch(Exception e){
				System.out.println("Could not read file. " + e);
				edit.setText("Help file could not be read.");
			}
			init();
			setVisible(true);
			toFront();
		}
		else{
			dispose();
		}
	}
    
    
	/**
	 * Help box with a given frame size and the default tree pane height.
	 */
	public miscHelpBox(JFrame owner, String title, String section, String setupFilename, boolean overrideShow, int width, int height){
		this(owner, title, section, setupFilename, overrideShow, width, height, 150);
	}
    
    
	/**
	 * Help box with a given frame size and tree pane height.
	 */
	public miscHelpBox(JFrame owner, String title, String section, String setupFilename, boolean overrideShow, int width, int height, int treePaneHeight){
		// Sets the frame size before reading, so readFile sizes the tree pane with the given
		// width; the title here is "Help - " plus the given title.
		super(owner, "Help - " + title);
		this.FRAME_WIDTH = width;
		this.FRAME_HEIGHT = height;
		this.section = section;
		this.overrideShow = overrideShow;
		this.title = title;
        this.treePaneHeight = treePaneHeight;
		this.filename = setupFilename;
		this.rm = new ResourceManager();
		addWindowListener(
						  new WindowAdapter() {
							public void windowClosing(WindowEvent e){
							  {
								dispose();
								saveStatus();
							  }
							}
						  }
						  );
		if(loadStatus() || this.overrideShow){
			try{
				edit = new JEditorPane();
				long t1 = System.currentTimeMillis();
				readFile();
				long t2 = System.currentTimeMillis();
				System.out.println("Read Help File: " + (double)(t2 - t1)/1000);
			}
			catch(Exception e){
				System.out.println("Could not read file. " + e);
				edit.setText("Help file could not be read.");
			}
			init();
			setVisible(true);
			toFront();
		}
		else{
			dispose();
		}
	}

	/**
	 * Switches the editor's content type and gives it a fresh, empty HTMLDocument, which read
	 * relies on because it casts the editor's document to HTMLDocument.
	 */
	public void setContentType(String s){
		edit.setContentType(s);
		edit.setDocument(new HTMLDocument());
	}
	
	/**
	 * Parses the text that scUtility.readFile returns for the argument as HTML and inserts it at
	 * offset 0 of the editor's current document. Call setContentType with an HTML type first, or
	 * the cast throws ClassCastException.
	 */
	public void read(String section) throws Exception{
		String fileText = scUtility.readFile(section);
        StringReader sr = new StringReader(fileText);
        HTMLEditorKit tk = new HTMLEditorKit();

        HTMLDocument doc = (HTMLDocument) edit.getDocument();

        tk.read(sr, doc, 0);
	}
		
		
  private void init() {
      // True only when readFile failed before building its tree; a one-node placeholder keeps the
      // layout and the tree listener working.
      if(tree == null){
    	  top = new DefaultMutableTreeNode("Help file could not be read.");
    	  treeModel = new DefaultTreeModel(top);
    	  tree = new JTree(treeModel);
    	  tabScroll = new JScrollPane(tree);
    	  tabScroll.setPreferredSize(new Dimension(FRAME_WIDTH, treePaneHeight));
      }
      Container c=getContentPane();
      c.setBackground(panelbg);
      c.setLayout(new BorderLayout());
      
      setSize(FRAME_WIDTH,FRAME_HEIGHT);

       edit.setEditable(false);
       
      // scrollbars appear as needed
      scroll = new JScrollPane(edit, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scroll.setBackground(panelbg);
		buttonPanel.add(showBox,
						new Rectangle(0, 0, 2, 1));
      // A forced showing can't be opted out of, so the checkbox is disabled.
      if(overrideShow){
      	showBox.setEnabled(false);
      }
      buttonPanel.setBackground(scUtility.newYellow);
      
      // The editor area asks for two thirds of the frame height, e.g. 380 of the default 570.
      scroll.setPreferredSize(new Dimension(FRAME_WIDTH,FRAME_HEIGHT * 2/3));
      // Creates printButton and copyButton, so it must run before the listeners below are added to
      // them.
      setToolBar();
	  // The toolbar sits above the contents tree in the north panel, the editor fills the center,
	  // and the checkbox panel sits at the south.
	  JPanel tmp = new JPanel(new BorderLayout());
	  tmp.add(tabScroll, "Center");
	  tmp.add(toolBar, "North");
	  c.add(tmp,BorderLayout.NORTH );
      c.add(buttonPanel,BorderLayout.SOUTH);
      c.add(scroll,BorderLayout.CENTER );
      
      // MENU bar
      setJMenuBar(menuBar);
      menuBar.add(fileMnu);
      menuBar.add(editMnu);
      fileMnu.add(printMnu);
      fileMnu.add(exitMnu);
      editMnu.add(copyMnu);

	  printButton.addActionListener(this);
	  copyButton.addActionListener(this);
      exitButton.addActionListener(this);
      // Tree clicks drive scroll, and right-clicks in the editor open the copy popup; both go
      // through mouseReleased.
      tree.addMouseListener(this);
      edit.addMouseListener(this);
      fileMnu.addActionListener(this);
      editMnu.addActionListener(this);
      exitMnu.addActionListener(this);
      printMnu.addActionListener(this);
      copyMnu.addActionListener(this);

      fileMnu.setMnemonic('f');  
      editMnu.setMnemonic('e');  
      printMnu.setMnemonic('p');  
      exitMnu.setMnemonic('x');  
      copyMnu.setMnemonic('c');  
      
      printMnu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
      exitMnu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
      copyMnu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
      // Replaces the application-wide popup factory, so the change reaches tooltips in every
      // window, not only this dialog.
      doWorkAround();
  }
  
  /**
   * Makes three passes over one reader. It first skips to the line equal to section, then turns
   * each following line up to END CONTENT into a tree node, then collects the body text up to the
   * next line starting with '['.
   */
  private void readFile() throws Exception{
	  FileReader fr = null;
	  BufferedReader br = null;
      try {
		  InputStream input = rm.getClass().getResourceAsStream("/text/Manual.txt");
		  br = new BufferedReader(new InputStreamReader(input));
	  }
	  catch(Exception e){
		  e.printStackTrace();
		  System.out.println("Cannot open file");
	  }
	  try{
	  	String line = "";
		// Only a line that starts with '[' and equals section exactly stops the skip, so section
		// must include its brackets. Empty lines make charAt throw and are discarded. If no line
		// matches, the reader runs to its end and the later loops read nothing.
		while((line = br.readLine())!=null){

			try{
	  			if(line.charAt(0) == '['){
			        if(line.equals(section)){
				        break;
						}
					}
				}
				catch(Exception e){
					continue;//throw away line
				}
		}
		Vector temp = null;
		int counter = 0;
		while((line = br.readLine())!=null){
			temp = new Vector();
			try{
				if(line != null){
					if(line.equals("END CONTENT")) break;
					temp.addElement(line);
					body.addElement(temp);
					// The first contents line becomes the root and each later one a direct child,
					// so the tree is one level deep; e.g. lines A, B, C give root A with children
					// B and C.
					if(counter == 0){
						top = new DefaultMutableTreeNode(line);
					}
					else{
						DefaultMutableTreeNode node = new DefaultMutableTreeNode(line);
						top.add(node);
					}
				}
			}
			catch(NullPointerException e){
				break;
			}
			counter++;
		}
		
		head.addElement("CONTENTS (click a topic)");
		
		count = 0;
		StringBuffer accum = new StringBuffer();
		try
		{	
			// Empty lines still add a newline, so paragraph spacing survives. A line starting with
			// '[' ends the section and is not kept.
			while((line = br.readLine()) != null) {				
				count++;
				if(line.length() > 0){
					if(line.charAt(0) == '[') break;
					else{
						accum.append(line);
						accum.append('\n');
					}
				}
				else{
					accum.append('\n');
				}
			}
		} 
		catch (EOFException eof)
		{ 
		}
		edit.setText(accum.toString());
		// Still null means the contents loop read no line, which happens when the section header
		// was never found.
		if(top==null){
			String msg = "Section '" + section + "' not found.";
			top = new DefaultMutableTreeNode(msg);
			this.edit.setText(msg);
		}
		// Built here so that init sees a non-null tree and skips its placeholder.
		treeModel = new DefaultTreeModel(top);
		tree = new JTree(treeModel);
		tabScroll = new JScrollPane(tree);
        
        /** The tree pane height is set by the caller.*/
       tabScroll.setPreferredSize(new Dimension(FRAME_WIDTH, treePaneHeight));
		// Puts the caret at the start, so the view opens at the top of the section.
		edit.setCaretPosition(0);
		br.close();
      
	  }
	  catch (IOException e){
		  System.out.println("Cannot read file ." + e);
	  }
}

 /**
  * Prints this document.
  */
  private void print() {
	// Clears the selection so that no highlighted row is painted into the printed contents tree.
	tree.clearSelection();
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.PORTRAIT);
    printJob.setPageable(this);
    printJob.setPrintable(this, format);
    
    try {
      printJob.print();
    }
    catch (PrinterException pe) {
      System.out.println("Error printing: " + pe);
    }
  }//print

	/**
	 * Prints the specified help file for the user
	 * Implements Printable
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
		throws PrinterException {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);

		int fontHeight = g2.getFontMetrics().getHeight(); //approx height of text
		int fontWidth = g2.getFontMetrics().charWidth('T');//approx width of char
		int fontDesc = g2.getFontMetrics().getDescent();
		
		int titleWidth = title.length()*fontWidth;
		double pageHeight = pageFormat.getImageableHeight()-fontHeight;//height of printable area
		double pageWidth = pageFormat.getImageableWidth(); //width of printable area
		// Clips to the printable area, shortened by one font height and starting at the margins.
		g2.setClip(lMargin,tMargin,(int)pageWidth,(int)pageHeight);
		g2.drawString("PAGE: " + (pageIndex + 1), (int) pageWidth - 20, tMargin + 10);	 

		
		// premier page -- print the header
		int treeSize = 17 * tree.getRowCount();
		// Page 0 paints the contents tree at the top, before any editor text.
		if (pageIndex == 0) {
			g2.translate(lMargin,tMargin + 10);
			tree.paint(g2);
			//the height of paint of a tree is: multiply rowHeight of tree by the row count.
			g2.setClip(lMargin,tMargin,(int)pageWidth,(int)pageHeight - treeSize);
		}
		
		double editWidth = edit.getWidth();
		int scale = 1;
		double editWidthOnPage = editWidth * scale;
		double oneRowHeight = getRowHeight();
		double oneTreeRowHeight = tree.getHeight()/tree.getRowCount();
		
		// Number of rows that fit on a page, e.g. a 700-point area with 14-point rows holds 50.
		int numRowsOnAPage = (int)(pageHeight/oneRowHeight);
		double pageHeightForEdit = oneRowHeight * numRowsOnAPage;
		double scale1 = tree.getRowHeight()/oneRowHeight;

		// Counts editor newlines plus tree rows against rows per page. For example, 120 + 10 rows
		// at 50 per page gives ceil(2.6) = 3 pages, so index 3 returns NO_SUCH_PAGE and ends the
		// job.
		int totalNumPages = (int) Math.ceil(((double) getRowCount() + (double) tree.getRowCount())/(double)numRowsOnAPage);

      	if (pageIndex >= totalNumPages) {
		return(Printable.NO_SUCH_PAGE);
      	}

        System.out.println("page height: " + pageHeightForEdit);

		// first page (copy the header)
      	if (pageIndex == 0) {
			g2.translate(0, tMargin + treeSize);
        	g2.setClip(0, 0, 
        		(int)Math.ceil(editWidthOnPage), 
        		(int)Math.ceil(pageHeightForEdit) - treeSize);
      	} 		
      	else { 
        	// Later pages shift the editor up by pageIndex slice heights and clip to the matching
        	// slice, less the tree height that page 0 gave up. For example, with 700-point slices
        	// and a 204-point tree, page 1 clips from editor y 496, where page 0 stopped, and that
        	// row lands 80 points down the paper.
        	g2.translate(lMargin, -(pageHeightForEdit * pageIndex) + tMargin * 2 + treeSize);
        	g2.setClip(0,(int)(pageHeightForEdit * pageIndex - treeSize), 
        		(int)Math.ceil(editWidthOnPage),
        		(int)Math.ceil(pageHeightForEdit));
      	}

		g2.scale(scale, scale);
      	edit.paint(g2);
		g2.scale(1/scale, 1/scale);
      	g2.translate(0f,pageIndex*pageHeightForEdit);

	  	return(Printable.PAGE_EXISTS);
	}

	/**
	 * get the total number of pages to be printed
	 */
	public int getNumberOfPages() {
		// Estimates one page per editor newline, plus one per 45 tree rows, plus one; e.g. 120
		// newlines and 10 tree rows give 121.
		int count = 0;
		String tmp = edit.getText();
		
		for(int i=0;i<tmp.length();i++){
			char c = tmp.charAt(i);
			if(c=='\n')
				count++;

		}
		return count + tree.getRowCount()/45 + 1;
	}
	
	 /**
	  * Returns the page format
	  */
	public PageFormat getPageFormat(int pageIndex) {
		return	pageFormat;
	}

	/** page index may be specified for large print jobs. This object implements interface*/
	public Printable getPrintable(int pageIndex) {
		return this;
	}

  /**
   * Buttons and menu items share one handler keyed on the event source; print and exit both save
   * the checkbox state first.
   */
  public void actionPerformed(ActionEvent e){
	  Object o = e.getSource();
	  if(o == printButton){
	  	 saveStatus();
        print();
      }
      else if(o == copyButton){
			// Copies only a non-empty selection, so an empty selection leaves the clipboard
			// unchanged.
			String sel = edit.getSelectedText();
			if(sel != null && sel.length()>0){
      	StringSelection strSel = new StringSelection(edit.getSelectedText());
      	Clipboard clipBrd = Toolkit.getDefaultToolkit().getSystemClipboard();
      	clipBrd.setContents(strSel, strSel);
			}
      }	
      else if(o == exitButton){
      	 saveStatus();
		 dispose();
      }  
      else if(o == exitMnu){
      	 saveStatus();
        dispose();
      }
      else if(o == printMnu){
		 saveStatus();
        print();
      }  
      else if(o == copyMnu){
			String sel = edit.getSelectedText();
			if(sel != null && sel.length()>0){
      	StringSelection strSel = new StringSelection(edit.getSelectedText());
      	Clipboard clipBrd = Toolkit.getDefaultToolkit().getSystemClipboard();
      	clipBrd.setContents(strSel, strSel);
			}        
      }
  }
  
    /** Saves the showBox status
     * so that when we open up the help file next time, we automatically know if
     * the user wants to see this screen or not.
     */
    public void saveStatus(){
    	// Overwrites txt/<filename>, relative to the working directory, with a single Y or N line
    	// taken from the checkbox. Failing to open the file returns silently, and write errors are
    	// ignored.
    	FileWriter fw = null;
		BufferedWriter bw = null;
		try{
			fw = new FileWriter("txt/" + filename,false);
			bw = new BufferedWriter(fw);
		}
		catch(IOException e){
			return;
		}
		if(bw==null){
			return;
		}
		try{
			if(showBox.isSelected())
				bw.write("Y");
			else bw.write("N");
    		bw.newLine();
			bw.close();
			fw.close();
		} catch(IOException e){
			//cannot write the info
		}
    }
    
    /** Reads the saved status so that we can 
     * see if we should really open up this help file or not and
     * returns whether the help file should open itself.
     */
    public boolean loadStatus(){
	  FileReader fr = null;
	  BufferedReader br = null;
	  try {
		  // Reads the first line of the /text/<filename> classpath resource. Only an exact "Y"
		  // returns true; any other line returns false. A missing resource, an empty file or a
		  // read error ends in the catch below, which returns true.
		  InputStream input = rm.getClass().getResourceAsStream("/text/" + filename);
		  br = new BufferedReader(new InputStreamReader(input));
	  }
	  catch(Exception e){
	  }
	  try{
	  	String y = br.readLine();
		br.close();
		return (y.equals("Y"))?true:false;
	  }catch(java.lang.Exception e){
	  	return true;//default showWindow is true.
	  }
    }
  
	private void scroll(String text) {
		// Finds the topic in the editor text by its first 10 characters, or by the whole string
		// when it is shorter and substring throws, then moves the viewport so the match sits at
		// the top.
		FontMetrics metrics = edit.getFontMetrics(edit.getFont());
		int hgt = metrics.charWidth('c');

		String editText = edit.getText();
		int pos = 0;
		try{
			//what if there is not much to edit?
			pos = editText.indexOf(text.substring(0, 10), 0);
		}
		catch(Exception e){
			pos = editText.indexOf(text);
		}
		Rectangle r;
		try{
			r = edit.modelToView(pos);
		}
		catch (BadLocationException e){
			// When the position can't be mapped to a view, the viewport falls back to the origin,
			// which is the top of the text.
			r = new Rectangle(0, 0, 0, 0);
		}
		System.out.println("REC: " + r.toString());
		int count = 0;
		for(int i=0;i<pos;i++){
			char c = editText.charAt(i);
			if(c=='\n')
				count++;
		
		}
		Point scrollPoint = new Point((int)r.getX(), (int)r.getY());
		System.out.println("Point:" + scrollPoint.toString());
		scroll.getViewport().setViewPosition(scrollPoint);
	}

  public void mouseReleased(MouseEvent me){
  	// Only the first selected row is used. Row 0 is the root, which holds the first contents line,
  	// and row n maps to the root's child n-1; e.g. row 3 searches for child 2.
  	Object o = me.getSource();
  	int x = me.getX();
  	int y = me.getY();
  	if(o == tree ){ 
			int[] rows = tree.getSelectionRows();
			int row = 0;
			if(rows!=null) row = rows[0];
			else row = 0;
			// The root row and an empty selection keep this placeholder as the search string.
			String text = "GIBBERISH";
			if(row > 0){
				text = treeModel.getChild(top, row - 1).toString();
			}
			scroll(text);
		}
	  	else if(o == edit){
	  		// isMetaDown is true for the right mouse button, so a right-click opens a one-item
	  		// Copy popup at the click point.
	  		if(me.isMetaDown()){
				JPopupMenu popup = new JPopupMenu();
				JMenuItem m = new JMenuItem("Copy");
				m.setMnemonic('c');
				popup.add(m);
				popup.show(edit, x, y);
				m.addActionListener (
					new ActionListener() {
				   public void actionPerformed(ActionEvent e) {
						String sel = edit.getSelectedText();
						if(sel != null && sel.length()>0){
      				StringSelection strSel = new StringSelection(edit.getSelectedText());
      				Clipboard clipBrd = Toolkit.getDefaultToolkit().getSystemClipboard();
      				clipBrd.setContents(strSel, strSel);
						}

					}
					}
				);
	  		}	
  		}	 
  }

  public void mouseExited(MouseEvent me){
  }
  public void mouseEntered(MouseEvent me){
  }
  
  public void mousePressed(MouseEvent me){
  }

  public void mouseClicked(MouseEvent me){
  }

	public static Point getScrollPoint(JEditorPane edit, int row){
		// Computes a row's y offset from the font height and the top inset; e.g. row 5 with
		// 16-pixel rows and a 3-pixel inset gives y = 83.
		FontMetrics metrics = edit.getFontMetrics(edit.getFont());
		int rowHeight = metrics.getHeight();
		int insetHeight = edit.getInsets().top;
		return new Point(0, row * rowHeight + insetHeight);
	}
  
	public int getRowCount(){
		// Counts newline characters, so text without a trailing newline has one more line than
		// this reports; the print callback uses it for its page total.
		String text = edit.getText();
		int length = text.length();
		int count = 0;
		for(int i=0;i<length;i++){
			char c = text.charAt(i);
			if(c=='\n')
				count++;
		}
		return count;
	}
  
	/** height of one text row in the editor.
	 */
	public int getRowHeight(){
		// Uses max ascent plus max descent, without leading, as the height of one row for print
		// pagination.
		FontMetrics metrics = edit.getFontMetrics(edit.getFont());
		return (metrics.getMaxAscent()+ metrics.getMaxDescent());
	}

  private void setToolBar() {
      // Both buttons are created here, so they are null until init calls this.
      printButton = new JButton(new ImageIcon( rm.getClass().getResource( "/images/print.gif")));
      printButton.setToolTipText("Press to print the help file.");
      toolBar.add(printButton);
      copyButton = new JButton(new ImageIcon( rm.getClass().getResource( "/images/Copy24.gif")));
      copyButton.setToolTipText("Press to copy the selected text.");
      toolBar.add(copyButton);
  }

    // The magic happens in this method
    // This method will look to see if one window is "active" (has focus)
    // If so, use that window to show the tooltip
    // If not, use the root frame to show the tooltip
    private void doWorkAround() {
    	// Skips the replacement on runtimes whose java.version starts with "1.3". Version strings
    	// of three characters or fewer skip this check and get the replacement.
    	String java1 = System.getProperty("java.version").toString();	
        if(java1!= null && java1.length() >3) {
        	if (java1.substring(0,3).equals("1.3")) {
        		System.out.println("Runtime = " +java1 +", (" +java1.substring(0,3) + "x), not implementing tooltip workaround.");
        		return;
        	}
        	System.out.println("Runtime = " + java1 + ", (" + java1.substring(0,3) +"x), DOING the tooltip workaround."); 
        }
		// Popups whose owner is null, or whose window is not active, are parented to the
		// JOptionPane root frame instead of the owner.
		PopupFactory.setSharedInstance (
			new PopupFactory() {
				public Popup getPopup (Component owner, Component contents, int x, int y) {
					if (owner==null) {
						return super.getPopup(JOptionPane.getRootFrame(), contents, x, y);
					} else {
						Window win = SwingUtilities.getWindowAncestor(owner);
						if (win.isActive()) {
							return super.getPopup(owner, contents, x, y);
						} else {
							return super.getPopup(JOptionPane.getRootFrame(), contents, x, y);
						}
					}
				}
			}
		);			
	}
	
}
