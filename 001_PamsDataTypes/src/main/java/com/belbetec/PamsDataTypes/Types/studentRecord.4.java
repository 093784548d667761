package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class studentRecord implements Serializable {
	String stethnic = "";
	String stfcode = "";
	String steveningbus = "";
	String steveningstop = "";
	String stetitle = "";
	String stesuffix = "";
	String steworkph = "";
	String steworkph1 = "";
	String steworkphext = "";
	String stestate = "";
	String stezip = "";
	String stezip4 = "";
	String sterelationship = "";
	String stfcellph = "";
	String stfcellph1 = "";
	String stfbeeper = "";
	String stfbeeper1 = "";
	String stfaddress1 = "";
	String stfaddress2 = "";
	String stfcity = "";
	String stfedlevel = "";
	String stfee0 = "";
	String stfee1 = "";
	String stfee2 = "";
	String stfee3 = "";
	String stfee4 = "";
	String stfee5 = "";
	String stfee6 = "";
	String stfee7 = "";
	String stfee8 = "";
	String stfee9 = "";
	String stfee10 = "";
	String stfee11 = "";
	String stfbeeperph = "";
	String stfbeeperph1 = "";
	String stentryyear = "";
	String stfamilyssn = "";
	String stfeeamount0 = "";
	String stfeeamount1 = "";
	String stfeeamount2 = "";
	String stfeeamount3 = "";
	String stfeeamount4 = "";
	String stfeeamount5 = "";
	String stfeeamount6 = "";
	String stfeeamount7 = "";
	String stfeeamount8 = "";
	String stfeeamount9 = "";
	String stfeeamount10 = "";
	String stfeeamount11 = "";
	String stfbeepherph = "";
	String stfbeepherph1 = "";
	String steveningbusadd1 = "";
	String steveningbusadd2 = "";
	String steveningbuscity = "";
	String steveningbusstate = "";
	String steveningbuszip = "";
	String stfeeardate0 = "";
	String stfeeardate1 = "";
	String stfeeardate2 = "";
	String stfeeardate3 = "";
	String stfeeardate4 = "";
	String stfeeardate5 = "";
	String stfeeardate6 = "";
	String stfeeardate7 = "";
	String stfeeardate8 = "";
	String stfeeardate9 = "";
	String stfeeardate10 = "";
	String stfeeardate11 = "";
	String stfeeinvoice0 = "";
	String stfeeinvoice1 = "";
	String stfeeinvoice2 = "";
	String stfeeinvoice3 = "";
	String stfeeinvoice4 = "";
	String stfeeinvoice5 = "";
	String stfeeinvoice6 = "";
	String stfeeinvoice7 = "";
	String stfeeinvoice8 = "";
	String stfeeinvoice10 = "";
	String stfeeinvoice11 = "";
	String stfeeclosedate0 = "";
	String stfeeclosedate1 = "";
	String stfeeclosedate2 = "";
	String stfeeclosedate3 = "";
	String stfeeclosedate4 = "";
	String stfeeclosedate5 = "";
	String stfeeclosedate6 = "";
	String stfeeclosedate7 = "";
	String stfeeclosedate8 = "";
	String stfeeclosedate9 = "";
	String stfeeclosedate10 = "";
	String stfeeclosedate11 = "";
	String stfaddresslat = "";
	String stfaddresslon = "";

	public String getStentryyear() { return StringUtil.scrub(stentryyear); }
	public void setStentryyear(String stentryyear) { this.stentryyear = stentryyear; }

	public String getSterelationship() { return StringUtil.scrub(sterelationship); }
	public void setSterelationship(String sterelationship) { this.sterelationship = sterelationship; }

	public String getStestate() { return StringUtil.scrub(stestate); }
	public void setStestate(String stestate) { this.stestate = stestate; }

	public String getStesuffix() { return StringUtil.scrub(stesuffix); }
	public void setStesuffix(String stesuffix) { this.stesuffix = stesuffix; }

	public String getStethnic() { return StringUtil.scrub(stethnic); }
	public void setStethnic(String stethnic) { this.stethnic = stethnic; }

	public String getStetitle() { return StringUtil.scrub(stetitle); }
	public void setStetitle(String stetitle) { this.stetitle = stetitle; }

	public String getSteveningbus() { return StringUtil.scrub(steveningbus); }
	public void setSteveningbus(String steveningbus) { this.steveningbus = steveningbus; }

	public String getSteveningbusadd1() { return StringUtil.scrub(steveningbusadd1); }
	public void setSteveningbusadd1(String steveningbusadd1) { this.steveningbusadd1 = steveningbusadd1; }

	public String getSteveningbusadd2() { return StringUtil.scrub(steveningbusadd2); }
	public void setSteveningbusadd2(String steveningbusadd2) { this.steveningbusadd2 = steveningbusadd2; }

	public String getSteveningbuscity() { return StringUtil.scrub(steveningbuscity); }
	public void setSteveningbuscity(String steveningbuscity) { this.steveningbuscity = steveningbuscity; }

	public String getSteveningbusstate() { return StringUtil.scrub(steveningbusstate); }
	public void setSteveningbusstate(String steveningbusstate) { this.steveningbusstate = steveningbusstate; }

	public String getSteveningbuszip() { return StringUtil.scrub(steveningbuszip); }
	public void setSteveningbuszip(String steveningbuszip) { this.steveningbuszip = steveningbuszip; }

	public String getSteveningstop() { return StringUtil.scrub(steveningstop); }
	public void setSteveningstop(String steveningstop) { this.steveningstop = steveningstop; }

	public String getSteworkph() { return StringUtil.scrub(steworkph); }
	public void setSteworkph(String steworkph) { this.steworkph = steworkph; }

	public String getSteworkph1() { return StringUtil.scrub(steworkph1); }
	public void setSteworkph1(String steworkph1) { this.steworkph1 = steworkph1; }

	public String getSteworkphext() { return StringUtil.scrub(steworkphext); }
	public void setSteworkphext(String steworkphext) { this.steworkphext = steworkphext; }

	public String getStezip() { return StringUtil.scrub(stezip); }
	public void setStezip(String stezip) { this.stezip = stezip; }

	public String getStezip4() { return StringUtil.scrub(stezip4); }
	public void setStezip4(String stezip4) { this.stezip4 = stezip4; }

	public String getStfaddress1() { return StringUtil.scrub(stfaddress1); }
	public void setStfaddress1(String stfaddress1) { this.stfaddress1 = stfaddress1; }

	public String getStfaddress2() { return StringUtil.scrub(stfaddress2); }
	public void setStfaddress2(String stfaddress2) { this.stfaddress2 = stfaddress2; }

	public String getStfaddresslat() { return StringUtil.scrub(stfaddresslat); }
	public void setStfaddresslat(String stfaddresslat) { this.stfaddresslat = stfaddresslat; }

	public String getStfaddresslon() { return StringUtil.scrub(stfaddresslon); }
	public void setStfaddresslon(String stfaddresslon) { this.stfaddresslon = stfaddresslon; }

	public String getStfamilyssn() { return StringUtil.scrub(stfamilyssn); }
	public void setStfamilyssn(String stfamilyssn) { this.stfamilyssn = stfamilyssn; }

	public String getStfbeeper() { return StringUtil.scrub(stfbeeper); }
	public void setStfbeeper(String stfbeeper) { this.stfbeeper = stfbeeper; }

	public String getStfbeeper1() { return StringUtil.scrub(stfbeeper1); }
	public void setStfbeeper1(String stfbeeper1) { this.stfbeeper1 = stfbeeper1; }

	public String getStfbeeperph() { return StringUtil.scrub(stfbeeperph); }
	public void setStfbeeperph(String stfbeeperph) { this.stfbeeperph = stfbeeperph; }

	public String getStfbeeperph1() { return StringUtil.scrub(stfbeeperph1); }
	public void setStfbeeperph1(String stfbeeperph1) { this.stfbeeperph1 = stfbeeperph1; }

	public String getStfbeepherph() { return StringUtil.scrub(stfbeepherph); }
	public void setStfbeepherph(String stfbeepherph) { this.stfbeepherph = stfbeepherph; }

	public String getStfbeepherph1() { return StringUtil.scrub(stfbeepherph1); }
	public void setStfbeepherph1(String stfbeepherph1) { this.stfbeepherph1 = stfbeepherph1; }

	public String getStfcellph() { return StringUtil.scrub(stfcellph); }
	public void setStfcellph(String stfcellph) { this.stfcellph = stfcellph; }

	public String getStfcellph1() { return StringUtil.scrub(stfcellph1); }
	public void setStfcellph1(String stfcellph1) { this.stfcellph1 = stfcellph1; }

	public String getStfcity() { return StringUtil.scrub(stfcity); }
	public void setStfcity(String stfcity) { this.stfcity = stfcity; }

	public String getStfcode() { return StringUtil.scrub(stfcode); }
	public void setStfcode(String stfcode) { this.stfcode = stfcode; }

	public String getStfedlevel() { return StringUtil.scrub(stfedlevel); }
	public void setStfedlevel(String stfedlevel) { this.stfedlevel = stfedlevel; }

	public String getStfee0() { return StringUtil.scrub(stfee0); }
	public void setStfee0(String stfee0) { this.stfee0 = stfee0; }

	public String getStfee1() { return StringUtil.scrub(stfee1); }
	public void setStfee1(String stfee1) { this.stfee1 = stfee1; }

	public String getStfee10() { return StringUtil.scrub(stfee10); }
	public void setStfee10(String stfee10) { this.stfee10 = stfee10; }

	public String getStfee11() { return StringUtil.scrub(stfee11); }
	public void setStfee11(String stfee11) { this.stfee11 = stfee11; }

	public String getStfee2() { return StringUtil.scrub(stfee2); }
	public void setStfee2(String stfee2) { this.stfee2 = stfee2; }

	public String getStfee3() { return StringUtil.scrub(stfee3); }
	public void setStfee3(String stfee3) { this.stfee3 = stfee3; }

	public String getStfee4() { return StringUtil.scrub(stfee4); }
	public void setStfee4(String stfee4) { this.stfee4 = stfee4; }

	public String getStfee5() { return StringUtil.scrub(stfee5); }
	public void setStfee5(String stfee5) { this.stfee5 = stfee5; }

	public String getStfee6() { return StringUtil.scrub(stfee6); }
	public void setStfee6(String stfee6) { this.stfee6 = stfee6; }

	public String getStfee7() { return StringUtil.scrub(stfee7); }
	public void setStfee7(String stfee7) { this.stfee7 = stfee7; }

	public String getStfee8() { return StringUtil.scrub(stfee8); }
	public void setStfee8(String stfee8) { this.stfee8 = stfee8; }

	public String getStfee9() { return StringUtil.scrub(stfee9); }
	public void setStfee9(String stfee9) { this.stfee9 = stfee9; }

	public String getStfeeamount0() { return StringUtil.scrub(stfeeamount0); }
	public void setStfeeamount0(String stfeeamount0) { this.stfeeamount0 = stfeeamount0; }

	public String getStfeeamount1() { return StringUtil.scrub(stfeeamount1); }
	public void setStfeeamount1(String stfeeamount1) { this.stfeeamount1 = stfeeamount1; }

	public String getStfeeamount10() { return StringUtil.scrub(stfeeamount10); }
	public void setStfeeamount10(String stfeeamount10) { this.stfeeamount10 = stfeeamount10; }

	public String getStfeeamount11() { return StringUtil.scrub(stfeeamount11); }
	public void setStfeeamount11(String stfeeamount11) { this.stfeeamount11 = stfeeamount11; }

	public String getStfeeamount2() { return StringUtil.scrub(stfeeamount2); }
	public void setStfeeamount2(String stfeeamount2) { this.stfeeamount2 = stfeeamount2; }

	public String getStfeeamount3() { return StringUtil.scrub(stfeeamount3); }
	public void setStfeeamount3(String stfeeamount3) { this.stfeeamount3 = stfeeamount3; }

	public String getStfeeamount4() { return StringUtil.scrub(stfeeamount4); }
	public void setStfeeamount4(String stfeeamount4) { this.stfeeamount4 = stfeeamount4; }

	public String getStfeeamount5() { return StringUtil.scrub(stfeeamount5); }
	public void setStfeeamount5(String stfeeamount5) { this.stfeeamount5 = stfeeamount5; }

	public String getStfeeamount6() { return StringUtil.scrub(stfeeamount6); }
	public void setStfeeamount6(String stfeeamount6) { this.stfeeamount6 = stfeeamount6; }

	public String getStfeeamount7() { return StringUtil.scrub(stfeeamount7); }
	public void setStfeeamount7(String stfeeamount7) { this.stfeeamount7 = stfeeamount7; }

	public String getStfeeamount8() { return StringUtil.scrub(stfeeamount8); }
	public void setStfeeamount8(String stfeeamount8) { this.stfeeamount8 = stfeeamount8; }

	public String getStfeeamount9() { return StringUtil.scrub(stfeeamount9); }
	public void setStfeeamount9(String stfeeamount9) { this.stfeeamount9 = stfeeamount9; }

	public String getStfeeardate0() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate0)); }
	public void setStfeeardate0(String stfeeardate0) { this.stfeeardate0 = stfeeardate0; }

	public String getStfeeardate1() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate1)); }
	public void setStfeeardate1(String stfeeardate1) { this.stfeeardate1 = stfeeardate1; }

	public String getStfeeardate10() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate10)); }
	public void setStfeeardate10(String stfeeardate10) { this.stfeeardate10 = stfeeardate10; }

	public String getStfeeardate11() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate11)); }
	public void setStfeeardate11(String stfeeardate11) { this.stfeeardate11 = stfeeardate11; }

	public String getStfeeardate2() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate2)); }
	public void setStfeeardate2(String stfeeardate2) { this.stfeeardate2 = stfeeardate2; }

	public String getStfeeardate3() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate3)); }
	public void setStfeeardate3(String stfeeardate3) { this.stfeeardate3 = stfeeardate3; }

	public String getStfeeardate4() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate4)); }
	public void setStfeeardate4(String stfeeardate4) { this.stfeeardate4 = stfeeardate4; }

	public String getStfeeardate5() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate5)); }
	public void setStfeeardate5(String stfeeardate5) { this.stfeeardate5 = stfeeardate5; }

	public String getStfeeardate6() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate6)); }
	public void setStfeeardate6(String stfeeardate6) { this.stfeeardate6 = stfeeardate6; }

	public String getStfeeardate7() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate7)); }
	public void setStfeeardate7(String stfeeardate7) { this.stfeeardate7 = stfeeardate7; }

	public String getStfeeardate8() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate8)); }
	public void setStfeeardate8(String stfeeardate8) { this.stfeeardate8 = stfeeardate8; }

	public String getStfeeardate9() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate9)); }
	public void setStfeeardate9(String stfeeardate9) { this.stfeeardate9 = stfeeardate9; }

	public String getStfeeclosedate0() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate0)); }
	public void setStfeeclosedate0(String stfeeclosedate0) { this.stfeeclosedate0 = stfeeclosedate0; }

	public String getStfeeclosedate1() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate1)); }
	public void setStfeeclosedate1(String stfeeclosedate1) { this.stfeeclosedate1 = stfeeclosedate1; }

	public String getStfeeclosedate10() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate10)); }
	public void setStfeeclosedate10(String stfeeclosedate10) { this.stfeeclosedate10 = stfeeclosedate10; }

	public String getStfeeclosedate11() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate11)); }
	public void setStfeeclosedate11(String stfeeclosedate11) { this.stfeeclosedate11 = stfeeclosedate11; }

	public String getStfeeclosedate2() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate2)); }
	public void setStfeeclosedate2(String stfeeclosedate2) { this.stfeeclosedate2 = stfeeclosedate2; }

	public String getStfeeclosedate3() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate3)); }
	public void setStfeeclosedate3(String stfeeclosedate3) { this.stfeeclosedate3 = stfeeclosedate3; }

	public String getStfeeclosedate4() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate4)); }
	public void setStfeeclosedate4(String stfeeclosedate4) { this.stfeeclosedate4 = stfeeclosedate4; }

	public String getStfeeclosedate5() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate5)); }
	public void setStfeeclosedate5(String stfeeclosedate5) { this.stfeeclosedate5 = stfeeclosedate5; }

	public String getStfeeclosedate6() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate6)); }
	public void setStfeeclosedate6(String stfeeclosedate6) { this.stfeeclosedate6 = stfeeclosedate6; }

	public String getStfeeclosedate7() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate7)); }
	public void setStfeeclosedate7(String stfeeclosedate7) { this.stfeeclosedate7 = stfeeclosedate7; }

	public String getStfeeclosedate8() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate8)); }
	public void setStfeeclosedate8(String stfeeclosedate8) { this.stfeeclosedate8 = stfeeclosedate8; }

	public String getStfeeclosedate9() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate9)); }
	public void setStfeeclosedate9(String stfeeclosedate9) { this.stfeeclosedate9 = stfeeclosedate9; }

	public String getStfeeinvoice0() { return StringUtil.scrub(stfeeinvoice0); }
	public void setStfeeinvoice0(String stfeeinvoice0) { this.stfeeinvoice0 = stfeeinvoice0; }

	public String getStfeeinvoice1() { return StringUtil.scrub(stfeeinvoice1); }
	public void setStfeeinvoice1(String stfeeinvoice1) { this.stfeeinvoice1 = stfeeinvoice1; }

	public String getStfeeinvoice10() { return StringUtil.scrub(stfeeinvoice10); }
	public void setStfeeinvoice10(String stfeeinvoice10) { this.stfeeinvoice10 = stfeeinvoice10; }

	public String getStfeeinvoice11() { return StringUtil.scrub(stfeeinvoice11); }
	public void setStfeeinvoice11(String stfeeinvoice11) { this.stfeeinvoice11 = stfeeinvoice11; }

	public String getStfeeinvoice2() { return StringUtil.scrub(stfeeinvoice2); }
	public void setStfeeinvoice2(String stfeeinvoice2) { this.stfeeinvoice2 = stfeeinvoice2; }

	public String getStfeeinvoice3() { return StringUtil.scrub(stfeeinvoice3); }
	public void setStfeeinvoice3(String stfeeinvoice3) { this.stfeeinvoice3 = stfeeinvoice3; }

	public String getStfeeinvoice4() { return StringUtil.scrub(stfeeinvoice4); }
	public void setStfeeinvoice4(String stfeeinvoice4) { this.stfeeinvoice4 = stfeeinvoice4; }

	public String getStfeeinvoice5() { return StringUtil.scrub(stfeeinvoice5); }
	public void setStfeeinvoice5(String stfeeinvoice5) { this.stfeeinvoice5 = stfeeinvoice5; }

	public String getStfeeinvoice6() { return StringUtil.scrub(stfeeinvoice6); }
	public void setStfeeinvoice6(String stfeeinvoice6) { this.stfeeinvoice6 = stfeeinvoice6; }

	public String getStfeeinvoice7() { return StringUtil.scrub(stfeeinvoice7); }
	public void setStfeeinvoice7(String stfeeinvoice7) { this.stfeeinvoice7 = stfeeinvoice7; }

	public String getStfeeinvoice8() { return StringUtil.scrub(stfeeinvoice8); }
	public void setStfeeinvoice8(String stfeeinvoice8) { this.stfeeinvoice8 = stfeeinvoice8; }

}
