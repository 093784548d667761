/*
 * Holds one school's counts for the cold, flu and other health-reason report, filled through its
 * setters. The two totals are stored fields rather than computed on read, so they stay 0, or keep
 * an old sum, until calculateTodayTotal or calculateYtdTotal is called after the last count is
 * set.
 */
package PamsCoreLib.atnd;

/**
 * One school's row of absences by health reason: today's and the year-to-date counts of cold, flu
 * and other health-coded absences, each by severity (MI mild, MO moderate, SE severe), and their
 * totals, which calculateTodayTotal and calculateYtdTotal sum.
 */
public class atAbsByHealthReaColdFluOthRecord {

	/**
	 * District and school start as "" rather than null, so a record whose setters are never called
	 * still yields empty text; the setters store whatever they are given, untrimmed.
	 */
	private String dist = "";
	private String sch = "";
	/**
	 * Today's nine counts, one per category and severity; int fields start at 0, so a count never
	 * set adds nothing to a total.
	 */
	private int todColdMi, todColdMo, todColdSe, todFluMi, todFluMo, todFluSe, todOthMi, todOthMo, todOthSe;
	/**
	 * The year-to-date counts mirror today's nine but are set independently; setting a today count
	 * does not change its year-to-date counterpart.
	 */
	private int ytdColdMi, ytdColdMo, ytdColdSe, ytdFluMi, ytdFluMo, ytdFluSe, ytdOthMi, ytdOthMo, ytdOthSe;
	/**
	 * There are no setters for these two; only the calculate methods write them.
	 */
	private int todTot, ytdTot;

	public String getDist() { return dist; }
	public void setDist(String dist) { this.dist = dist; }
	public String getSch() { return sch; }
	public void setSch(String sch) { this.sch = sch; }

	public int gettodColdMi() { return todColdMi; }
	public void settodColdMi(int todColdMi) { this.todColdMi = todColdMi; }
	public int gettodColdMo() { return todColdMo; }
	public void settodColdMo(int todColdMo) { this.todColdMo = todColdMo; }
	public int gettodColdSe() { return todColdSe; }
	public void settodColdSe(int todColdSe) { this.todColdSe = todColdSe; }
	public int gettodFluMi() { return todFluMi; }
	public void settodFluMi(int todFluMi) { this.todFluMi = todFluMi; }
	public int gettodFluMo() { return todFluMo; }
	public void settodFluMo(int todFluMo) { this.todFluMo = todFluMo; }
	public int gettodFluSe() { return todFluSe; }
	public void settodFluSe(int todFluSe) { this.todFluSe = todFluSe; }
	public int gettodOthMi() { return todOthMi; }
	public void settodOthMi(int todOthMi) { this.todOthMi = todOthMi; }
	public int gettodOthMo() { return todOthMo; }
	public void settodOthMo(int todOthMo) { this.todOthMo = todOthMo; }
	public int gettodOthSe() { return todOthSe; }
	public void settodOthSe(int todOthSe) { this.todOthSe = todOthSe; }
	public int getytdColdMi() { return ytdColdMi; }
	public void setytdColdMi(int ytdColdMi) { this.ytdColdMi = ytdColdMi; }
	public int getytdColdMo() { return ytdColdMo; }
	public void setytdColdMo(int ytdColdMo) { this.ytdColdMo = ytdColdMo; }
	public int getytdColdSe() { return ytdColdSe; }
	public void setytdColdSe(int ytdColdSe) { this.ytdColdSe = ytdColdSe; }
	public int getytdFluMi() { return ytdFluMi; }
	public void setytdFluMi(int ytdFluMi) { this.ytdFluMi = ytdFluMi; }
	public int getytdFluMo() { return ytdFluMo; }
	public void setytdFluMo(int ytdFluMo) { this.ytdFluMo = ytdFluMo; }
	public int getytdFluSe() { return ytdFluSe; }
	public void setytdFluSe(int ytdFluSe) { this.ytdFluSe = ytdFluSe; }
	public int getytdOthMi() { return ytdOthMi; }
	public void setytdOthMi(int ytdOthMi) { this.ytdOthMi = ytdOthMi; }
	public int getytdOthMo() { return ytdOthMo; }
	public void setytdOthMo(int ytdOthMo) { this.ytdOthMo = ytdOthMo; }
	public int getytdOthSe() { return ytdOthSe; }
	public void setytdOthSe(int ytdOthSe) { this.ytdOthSe = ytdOthSe; }

	public int gettodTot() { return todTot; }
	public int getytdTot() { return ytdTot; }

	/** Today's total: the sum of today's nine counts. */
	public void calculateTodayTotal() {
		// Example: today cold mild 2, flu severe 1, other moderate 3 and the rest 0 gives todTot
		// 6; call again after any setter changes a count.
		todTot = todColdMi + todColdMo + todColdSe + todFluMi + todFluMo + todFluSe + todOthMi + todOthMo + todOthSe;
	}

	/** The year-to-date total: the sum of the nine year-to-date counts. */
	public void calculateYtdTotal() {
		// Example: year-to-date cold 10, 4 and 1, flu 6, 2 and 0, and other 3, 0 and 0 sum to
		// ytdTot 26.
		ytdTot = ytdColdMi + ytdColdMo + ytdColdSe + ytdFluMi + ytdFluMo + ytdFluSe + ytdOthMi + ytdOthMo + ytdOthSe;
	}
}
