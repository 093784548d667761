package pams.misc;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * This class was written to create consistency in the
 * GUI interface. Labels have a most often repeated 
 * design pattern. This class helps implement those
 * design decisions. This ability also helps to prevent errors.
 * assignToolTip can retrieve a tip dynamically from the database table.
 */

public class PAMSLabel extends JLabel{
	
	/**
	 * Tool tip table, looked up lazily by assignToolTip.
	 */
	private datatabDB datatab = null;
	/**
	 * Black bold 12-point Dialog text with no hover behavior.
	 */
	public PAMSLabel() {
		
		setup();
	}
	/**
	 * Constructs a label showing an icon.
	 */
	public PAMSLabel(ImageIcon icon) {
		
		super(icon);
		
		setup();
	}
			
	/**
	 * Constructs a label with text.
	 */
	public PAMSLabel(String text) {
		
		super(text);
		
		setup();		
	}
	
	/**
	 * Constructs a label with text and horizontal alignment.
	 * @param text String
	 * @param alignment int
	 */
	public PAMSLabel(String text, int alignment) {
		
		super(text, alignment);		
		setup();	
	}
	
	/**
	 * PAMSLabel
	 *	The family of PAMSLabels that have the ability
	 *	to have multiple colors.
	 *  Normal Color can be changed dynamically or in the constructor.
	 *
	 *	@param text The text to appear initially in the label.
	 *	@param helpData The string used either for the tool tip or
	 * 	ApplicationHelpScreen or both.  
	 * 	@param ShowToolTip true = show tool tip for this field, 
	 *			false = no tool tip shown.
	 *	@param ShowAppHelpOnClick true= show ApplicationHelpScreen when mouse
	 *							clicked
	 *						false = application help not needed
	 *  @param foreColor The normal color of the label.
	 *  @param backColor The background color of the label.
	 */
	public PAMSLabel(String text, String helpData, boolean ShowToolTip, 
					boolean ShowAppHelpOnClick, Color foreColor, Color backColor) {
		
		// Field initializers have already run at this point, so normalColor is replaced here,
		// before the first setForeground.
		super(text);
		normalColor = foreColor;
		setForeground(normalColor);
		setBackground(backColor);
		setFont(new Font("Dialog", Font.BOLD, 12));
		
		if (ShowToolTip) setToolTipText(helpData);
		
		if (ShowAppHelpOnClick) {

			// Kept so the press handler opens help with this text.
			HelperString = helpData;
			
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {

					mouseAction(HelperString);	
				}
				public void mouseEntered(MouseEvent me) {
					
					// Hover uses the bright color; exit returns to normalColor as it is at that
					// moment, so changing normalColor later also changes what exit restores.
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
					
					setForeground(normalColor);		
				}
			});
		} else {
		
			addMouseListener(new MouseAdapter() {
			
				public void mouseEntered(MouseEvent me) {
					
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
					
					setForeground(normalColor);			
				}
			});

		}	
	}
	
		/**
	 * PAMSLabel
	 *	Same as the constructor above except
	 * 	has a changeable FontSize parameter.
	 *
	 *	@param text The text to appear initially in the label.
	 *	@param FontSize int
	 *	@param helpData The string used either for the tool tip or
	 * 	ApplicationHelpScreen or both.  
	 * 	@param ShowToolTip true = show tool tip for this field, 
	 *			false = no tool tip shown.
	 *	@param ShowAppHelpOnClick true= show ApplicationHelpScreen when mouse
	 *							clicked
	 *						false = application help not needed
	 *  @param foreColor The normal color of the label.
	 *  @param backColor The background color of the label.
	 */
	public PAMSLabel(String text, int FontSize, String helpData, 
						boolean ShowToolTip,boolean ShowAppHelpOnClick, 
						Color foreColor, Color backColor) {
		
		super(text);
		normalColor = foreColor;
		setForeground(normalColor);
		setBackground(backColor);
		setFont(new Font("Dialog", Font.BOLD, FontSize ));
		
		// master is still null during construction, so assignToolTip returns helpData unchanged
		// here; a database tip only comes from a later call after setMaster.
		if (ShowToolTip) setToolTipText(assignToolTip(helpData));
		
		if (ShowAppHelpOnClick) {

			HelperString = helpData;
			
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					
					mouseAction(HelperString);	
				}
				public void mouseEntered(MouseEvent me) {
						
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
						
					setForeground(normalColor);				
				}
			});
		} else {
		
			addMouseListener(new MouseAdapter() {
		
				public void mouseEntered(MouseEvent me) {
				
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
				
					setForeground(normalColor);			
				}
			});

		}	
	}
	
	/** 
	 * The single color family of PAMSLabels.  These
	 * labels use the current normalColor.
	 */
	public PAMSLabel(String text, String helpData, boolean ShowToolTip, 
						boolean ShowAppHelpOnClick) {
		
		// normalColor still has its field default, a pale yellow, because this constructor does
		// not replace it.
		super(text);
		setForeground(normalColor);
		setFont(new Font("Dialog", Font.BOLD, 12));
		
		if (ShowToolTip) setToolTipText(helpData);
		
		if (ShowAppHelpOnClick) {

			HelperString = helpData;
			
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					
					mouseAction(HelperString);	
				}
				public void mouseEntered(MouseEvent me) {
						
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
						
					setForeground(normalColor);				
				}
			});
		} else {
		
			addMouseListener(new MouseListener() {

				public void mousePressed(MouseEvent me) {
				
				}
				public void mouseReleased(MouseEvent me) {
				
				}
				public void mouseClicked(MouseEvent me) {
				
				}
				public void mouseEntered(MouseEvent me) {
				
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
				
					setForeground(normalColor);			
				}
			});

		}	
	}
	
	/**
	 * PAMSLabel
	 *	Same as the single color constructor above except
	 * 	has a changeable FontSize parameter.
	 *
	 *	@param text The text to appear initially in the label.
	 *	@param FontSize int
	 *	@param helpData The string used either for the tool tip or
	 * 	ApplicationHelpScreen or both.  
	 * 	@param ShowToolTip true = show tool tip for this field, 
	 *			false = no tool tip shown.
	 *	@param ShowAppHelpOnClick true= show ApplicationHelpScreen when mouse
	 *							clicked
	 *						false = application help not needed
	 */
	public PAMSLabel(String text, int FontSize, String helpData, 
						boolean ShowToolTip,boolean ShowAppHelpOnClick) {
		
		super(text);
		setForeground(normalColor);
		setFont(new Font("Dialog", Font.BOLD, FontSize ));
		
		if (ShowToolTip) setToolTipText(assignToolTip(helpData));
		
		if (ShowAppHelpOnClick) {

			HelperString = helpData;
		
			addMouseListener(new MouseListener() {
				
				public void mousePressed(MouseEvent me) {
					
					mouseAction(HelperString);	
				}
				public void mouseReleased(MouseEvent me) {
					
				}
			
				public void mouseClicked(MouseEvent me) {
					
				}
	
				public void mouseEntered(MouseEvent me) {
				
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
				
					setForeground(normalColor);			
				}
			});
		} else {
		
			addMouseListener(new MouseListener() {
			
				public void mousePressed(MouseEvent me) {
				
				}
				public void mouseReleased(MouseEvent me) {
				
				}
				public void mouseClicked(MouseEvent me) {
				
				}
				public void mouseEntered(MouseEvent me) {
				
					setForeground(brightMousePassColor);
				}
				public void mouseExited(MouseEvent me) {
				
					setForeground(normalColor);			
				}
			});

		}	
	}
	
	/**
	 *	PAMSLabel
	 * 
	 * 	Handles special case for the Search Engine application.
	 * 	While the label is blue, hovering does not change its color.
	 *
	 *	@param saveSearchRoutine determines if this label will be
	 *	used to save a search or not.
	 */
	public PAMSLabel(String text, String helpData, boolean ShowToolTip, 
						boolean ShowAppHelpOnClick, boolean saveSearchRoutine) {
		
		// While saveSearches is set, a label whose foreground is blue keeps that color on hover.
		super(text);
		setForeground(normalColor);
		setFont(new Font("Dialog", Font.BOLD, 12));
		
		if (ShowToolTip) setToolTipText(assignToolTip(helpData));
		
		saveSearches = saveSearchRoutine;
		
		if (ShowAppHelpOnClick) {

			HelperString = helpData;
			
			addMouseListener(new MouseListener() {
								
				public void mousePressed(MouseEvent me) {

					mouseAction(HelperString);	
				}
				public void mouseReleased(MouseEvent me){}
				public void mouseClicked(MouseEvent me) {}
				public void mouseEntered(MouseEvent me) {
					
					if (saveSearches) {
						
						if (getForeground() != Color.blue) {
							setForeground(brightMousePassColor);
						}
					} else {
						setForeground(normalColor);	
					}			
				}
				public void mouseExited(MouseEvent me) {

					// Restores only if hover changed the color, so a color set while the pointer
					// was over the label is kept.
					if (getForeground().equals(brightMousePassColor)) {
						
						setForeground(normalColor);	
					}						
				}
			});
		} else {
		
			addMouseListener(new MouseListener() {

				public void mousePressed(MouseEvent me) {
				}
				public void mouseReleased(MouseEvent me) {
					
				}
				public void mouseClicked(MouseEvent me) {
					
				}
				public void mouseEntered(MouseEvent me) {
					
					if (saveSearches) {
						
						if (getForeground() != Color.blue) {
							setForeground(brightMousePassColor);
						}
					} else {
						setForeground(normalColor);	
					}			
				}
				public void mouseExited(MouseEvent me) {

					if (getForeground().equals(brightMousePassColor)) {
						
							setForeground(normalColor);	
					}						
				}
			});

		}	
	}
	
	
	/** 
	 * This method will dynamically retrieve a 
	 * tool tip from the tool tip database table. 
	 * This routine will return the tip + ':' + dbField,
	 * 'No tip available:' + dbField or 'No tip currently available.'
	 * when the lookup fails, and the dbField itself if dbField
	 * or master is null.
	 */
		public String assignToolTip(String dbField) {
			
			// Returns "tip:field" when found, for example "Enter a name:Name" for field "Name".
			// Returns "No tip available:Name" when there is no code reader or no tip, "No tip
			// currently available." when the lookup throws, and the argument itself when it or
			// master is null.
			String tip = "";
			
			if ((dbField != null) && (master != null)) {
				if (master.getCodeReader() == null) {
					
					tip =  "No tip available:" + dbField;
					
					return tip;
					
				} else {
					
					// The table is fetched once and cached; if fetching fails, nothing is cached
					// and the next call tries again.
					if (datatab == null) {
						
						try{
							datatab = master.getCodeReader().
							getDataTabDB();
														
							}catch(Exception e){
																
								Master.addError("Course Editor assignToolTip:" + e);
								Master.SpitErrors();
								
								tip = "No tip available:" + dbField;
								
								return tip;
							}
					}
					
				
					try{
						tip = datatab.getToolTip(dbField);

						if (tip != null)
							tip = tip + ":" + dbField;
						else
							tip =  "No tip available:" + dbField;

					}catch(Exception exc)
					{
						tip = "No tip currently available.";
					}	
				
				}
			  return tip;	
			}
			else {
				
				return dbField;
			}
		  
		}

	
	/**
	 * Shows a wait cursor while the help screen is built, then restores the default cursor.
	 */
	void mouseAction(String helpString) {
	
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		new ApplicationHelpScreen(helpString);
		
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	private void setup() {
		
		// Baseline look shared by the simple constructors.
		setForeground(Color.black);
		
		Font fnt = new Font("Dialog", Font.BOLD, 12);
		setFont(fnt);
		
	}
	

	
	/**
	 * A setter method to be used to set master.
	 */
	public void setMaster(Master master) {
		
		// Needed before assignToolTip can reach the tool tip table.
		this.master = master;
		
	}
	
	
	public Master getMaster() {
		
		return master;
	}
	
	/**
	 * Used by the search engine label: when set, hovering
	 * leaves a blue label unchanged.
	 */
	private boolean saveSearches = false;
	private Master master = null;
	
	public Color normalColor = new Color(250, 251, 206);
		
	public Color brightMousePassColor = new Color(104, 255, 255);
	
	private String HelperString;
}
