/*
 * Checks whether the user may open the Attendance By Course screen. When the master's pk flag is
 * "Y", a secadd lookup supplies the pass type and the school number and district. A pass type of
 * "NA" shows a denial dialog and returns. Any other pk value grants "RW".
 */
package pams.atnd;

import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.secadd;

public class atByCourse
{
	/**
	 * This field is static, so each new instance replaces the reference that every instance
	 * shares.
	 */
	private static Master master;
	public atByCourse( Master m )
	{

		master = m;
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(m, "Attendance", "Attendance By Course");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// The early return leaves the fields as secadd set them, with Permit still "NA".
			if (Permit.equals("NA"))
			{
				JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		else
		{
			Permit = "RW";
		}
	}
	private void closeAll()
	{
	}
	/**
	 * Instance initializers run before the constructor body even though they appear after it, so
	 * values set in the constructor are not overwritten by these defaults.
	 */
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "";
	private boolean hasKP = false;
	public Color lightGreenColor = new Color(204,255,204);
	public Color lightBlueColor = new Color(204,255,255);
	public Color lightPeach = new Color(255,222,190);
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private static Statement stmt;
	private static ResultSet rs;
}
