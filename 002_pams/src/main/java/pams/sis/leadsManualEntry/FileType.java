/*
 * Holds the table layout for one kind of record file: column names, file widths, display widths,
 * colors, tips and cell renderers, with a generic fallback for unknown kinds. The static block
 * fills three shared tip arrays once, before any instance exists. The int constructor points an
 * instance at those tip arrays and at the matching Constants arrays. The no-argument constructor,
 * and the int constructor's default case, instead copy the Constants defaults cut to the default
 * column-name count. typeName_ and fileTypeI_ tell callers which layout was chosen.
 */
package pams.sis.leadsManualEntry;

import java.awt.Color;
import java.util.Vector;

import javax.swing.table.TableCellRenderer;

import pams.sched.scUtility;

public class FileType
{
	
	/**
	 * These load when the class initialises; static initialisers run in text order, so these must
	 * stay above the static block that reads their sizes.
	 */
	static Vector curTipsV       = scUtility.readFileVector("[cur10_tips]");
	static Vector pepTipsV       = scUtility.readFileVector("[pep210_tips]");
	static Vector sisTipsV       = scUtility.readFileVector("[sis110_tips]");
	
	/**
	 * Each tip array has 64 slots, all empty strings, so a column with no loaded tip gets an empty
	 * tip rather than null.
	 */
	static String[] curTips       = {"","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","",""};
	
	static String[] pepTips       = {"","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","",""};
	
	static String[] sisTips       = {"","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","","","","","","","","","","","","","","","","","","",
														 "","","",""};

	/**
	 * Prefixes every loaded tip with the same HTML header so it renders as styled HTML. A vector
	 * with more than 64 entries throws at index 64. The empty catch absorbs this, keeping the tips
	 * already set and skipping any array not yet filled, in the order cur, sis, pep.
	 */
	static
	{
		int size = curTipsV.size();
		try
		{
			for(int i = 0;i < size; i++) curTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+curTipsV.get(i).toString();
			
			size = sisTipsV.size();
			for(int i = 0;i < size; i++) sisTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+sisTipsV.get(i).toString();
			
			size = pepTipsV.size();
			for(int i = 0;i < size; i++) pepTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+pepTipsV.get(i).toString();
		}
		catch(Exception e)
		{
		}
	}
	
	String typeName_ = "Unknown";
	/**
	 * The defaults are cloned so trimming or editing them here leaves the Constants arrays
	 * unchanged. The clone is shallow, so Color and renderer objects are still shared.
	 */
	int[] fileWidths_ = Constants.DEFAULT_WIDTHS.clone();
	Color[] colors_ = Constants.DEFAULT_COLOR_ARRAY.clone();
	String[] tips_ = Constants.DEFAULT_TIPS.clone();
	TableCellRenderer[] renderers_ = Constants.DEFAULT_RENDERERS.clone();
	int[] widths_ = Constants.DEFAULT_FILE_WIDTHS.clone();
	String[] columnNamesA = Constants.DEFAULT_COLUMN_NAMES.clone();
	Vector columnNames_ = new Vector();
	/**
	 * 0, 1 and 2 match the int constructor's cases; 3 marks an unknown type.
	 */
	int fileTypeI_ = 3;//unknown
	
	/**
	 * Each default array must be at least as long as DEFAULT_COLUMN_NAMES, or System.arraycopy
	 * throws IndexOutOfBoundsException. Longer arrays are cut to that length.
	 */
	public FileType()
	{
		setColumnNames(columnNamesA);
		
		int size = columnNamesA.length;
		int[] temp = new int[size];
		String[] temp2 = new String[size];
		Color[] temp1 = new Color[size];
		String[] temp4 = new String[size];
		int[] temp3 = new int[size];
		TableCellRenderer[] temp5 = new TableCellRenderer[size];
		
		System.arraycopy(fileWidths_,0,temp,0,size);
		fileWidths_ = temp;
		
		System.arraycopy(colors_,0,temp1,0,size);
		colors_ = temp1;
		
		System.arraycopy(tips_,0,temp2,0,size);
		tips_ = temp2;
		
		System.arraycopy(widths_,0,temp3,0,size);
		widths_ = temp3;
		
		System.arraycopy(renderers_,0,temp5,0,size);
		renderers_ = temp5;
	}
	/**
	 * Keeps the given array itself and appends to columnNames_ rather than replacing it. A second
	 * call leaves the earlier names in front, duplicated if the same array is passed again.
	 */
	public void setColumnNames(String[] names)
	{
		columnNamesA = names;
		
		for(int i = 0; i < names.length; i++) columnNames_.add(names[i]);
		
	}
	
	/**
	 * 
	 * @param fileType 0 = CUR10, 1 = PEP210, 2 = SIS110, anything else = unknown
	 */
	public FileType(int fileType)
	{
		fileTypeI_ = fileType;
		int size;
		// Cases 0 to 2 assign the Constants arrays and static tip arrays without copying. Every
		// instance of one type shares them, so a change made through one instance shows in all.
		switch(fileType)
		{
			
			case 0:
					columnNames_ = Constants.curHeadVector_;
					fileWidths_ = Constants.curFileWidths;
					tips_ = curTips;
					renderers_ = Constants.curRends;
					colors_ = Constants.curColors;
					widths_ = Constants.curWidths;
					typeName_ = "CUR10";
					break;
			
			case 1:
					columnNames_ = Constants.pepHeadVector_;
					fileWidths_ = Constants.pepFileWidths;
					tips_ = pepTips;
					colors_ = Constants.pepColors;
					widths_ = Constants.pepWidths;
					renderers_ = Constants.pepRends;
					typeName_ = "PEP210";
					break;
				
			case 2:
				columnNames_ = Constants.sisHeadVector_;
				fileWidths_ = Constants.sisFileWidths;
				tips_ = sisTips;
				colors_ = Constants.sisColors;
				widths_ = Constants.sisWidths;
				renderers_ = Constants.sisRends;
				typeName_ = "SIS110";
				break;
			
			// Does the same trimming as the no-argument constructor, for any value other than 0, 1
			// or 2.
			default:
				setColumnNames(columnNamesA);
				size = columnNamesA.length;
				int[] temp = new int[size];
				String[] temp2 = new String[size];
				Color[] temp1 = new Color[size];
				String[] temp4 = new String[size];
				int[] temp3 = new int[size];
				TableCellRenderer[] temp5 = new TableCellRenderer[size];
				
				System.arraycopy(fileWidths_,0,temp,0,size);
				fileWidths_ = temp;
				
				System.arraycopy(colors_,0,temp1,0,size);
				colors_ = temp1;
				
				System.arraycopy(tips_,0,temp2,0,size);
				tips_ = temp2;
				
				System.arraycopy(widths_,0,temp3,0,size);
				widths_ = temp3;
				
				System.arraycopy(renderers_,0,temp5,0,size);
				renderers_ = temp5;
			
				break;
		}
	}
}
