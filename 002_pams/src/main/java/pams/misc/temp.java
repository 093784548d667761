/*
 * Builds a reportsfSER2 report with "RW" and the master's school and district, and shows it.
 */
package pams.misc;

import pams.Master;
import pams.sped.reportsfSER2;

public class temp {

	public temp(Master master) {
		this.master = master;
		reportsfSER2 rpt = new reportsfSER2( master, "RW", 
				master.schoolS, master.districtS );
		rpt.setVisible( true );
	}

	private Master master;
}
