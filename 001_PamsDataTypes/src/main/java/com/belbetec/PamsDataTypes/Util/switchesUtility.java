/*
 * Turns a tabular PamsData result into an array of switchesRecord objects, one per row, so callers
 * get typed objects instead of reading columns by name. A caller hands the result to setPamsData.
 * That method keeps the result in a field, walks its rows, and builds one record per row by
 * reading every column through one of four private loaders: text, Double, Integer or boolean,
 * chosen to fit the target setter. The loaders all read from whichever row is current on the
 * stored result, so they only work after setRow has positioned it. Afterwards getSwitchesRecord
 * gives the first record and getSwitchesRecordArray gives them all.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.switchesRecord;

/*
 * switchesUtility.java
 *
 */

public class switchesUtility {
    
    /** Creates a new instance of switchesUtility */
    public switchesUtility() {
    }
    /**
     * Holds the records built by the last setPamsData call, one slot per row in row order. It is
     * null on a fresh instance until setPamsData allocates it.
     */
    private switchesRecord[] swRecord;
    /**
     * The result being read. Every loader reads the named column from this object's current row,
     * so it must be assigned before any loader runs, which is why setPamsData sets it first.
     */
    private PamsData result = null;
    /*
     *
     *<><> Class Wide Methods <><>
     *
     */
    public switchesRecord getSwitchesRecord() {
        // Returns null instead of throwing in two cases: nothing was ever loaded (null array) or
        // the result had no rows (empty array). With three rows it returns the record built from
        // row index 0. That slot can itself be null if loading stopped before filling it.
        return (this.swRecord == null || this.swRecord.length == 0) ? null : this.swRecord[0];
    }
    
    /**
     * Returns the field itself, not a copy, so changes a caller makes to the array's slots are
     * seen by later getSwitchesRecord calls. It is null before any successful allocation.
     */
    public switchesRecord[] getSwitchesRecordArray(){
        return this.swRecord;
    }
    
    /**
     * Replaces any earlier load: both the field and the array are overwritten, so records from a
     * previous result are dropped. If r is null, getRowCount throws before the new array is made;
     * the catch at the end swallows it and swRecord keeps its previous value. Any exception raised
     * later in the loop also ends the load silently, leaving the slots from that row onward null.
     */
    public void setPamsData(PamsData r){
        this.result = r;
        try{
            // The array length is fixed from the row count before the loop starts. A result with
            // zero rows gives an empty array, so getSwitchesRecord will then return null.
            this.swRecord = new switchesRecord[result.getRowCount()];
            // Puts the result's position back to its start before the loop positions it row by row
            // with setRow.
            result.beforeFirst();
            // getRowCount is re-read on each pass. The index runs from 0 to rowCount-1, matching
            // the array slots one to one, so a four-row result fills swRecord[0] through
            // swRecord[3].
            for(int a=0;a < result.getRowCount();a++){
                // Must come before the loads below. The loaders take values from whatever row the
                // result is positioned on, so this call decides which row populates swRecord[a].
                result.setRow(a);
                // A fresh record per row, so no values carry over between rows. Fields whose
                // setter is not called below keep whatever the record starts with.
                swRecord[a] = new switchesRecord();
                // Text columns go through loadData, which yields an empty string rather than
                // throwing when a column cannot be read, so one bad column never stops the row.
                swRecord[a].setRecnum(loadData("recnum"));
                swRecord[a].setSwrectype(loadData("swrectype"));
                swRecord[a].setSwyear(loadData("swyear"));
                swRecord[a].setSwdistrict(loadData("swdistrict"));
                swRecord[a].setSwschool(loadData("swschool"));
                swRecord[a].setSwgsaltscale(loadData("swgsaltscale"));
                swRecord[a].setSwgsgdfrom(loadData("swgsgdfrom"));
                swRecord[a].setSwgsgdthru(loadData("swgsgdthru"));
                // Fractional numeric columns go through loadDouble, which yields null for an
                // empty, null or unparseable value, so the setter receives null rather than 0.0
                // for an unset value.
                swRecord[a].setSwgsalpafrom(loadDouble("swgsalpafrom"));
                swRecord[a].setSwgsalpathru(loadDouble("swgsalpathru"));
                swRecord[a].setSwgsnumafrom(loadDouble("swgsnumafrom"));
                swRecord[a].setSwgsnumathru(loadDouble("swgsnumathru"));
                swRecord[a].setSwgsalpbfrom(loadDouble("swgsalpbfrom"));
                swRecord[a].setSwgsalpbthru(loadDouble("swgsalpbthru"));
                swRecord[a].setSwgsnumbfrom(loadDouble("swgsnumbfrom"));
                swRecord[a].setSwgsnumbthru(loadDouble("swgsnumbthru"));
                swRecord[a].setSwgsalpcfrom(loadDouble("swgsalpcfrom"));
                swRecord[a].setSwgsalpcthru(loadDouble("swgsalpcthru"));
                swRecord[a].setSwgsnumcfrom(loadDouble("swgsnumcfrom"));
                swRecord[a].setSwgsnumcthru(loadDouble("swgsnumcthru"));
                swRecord[a].setSwgsalpdfrom(loadDouble("swgsalpdfrom"));
                swRecord[a].setSwgsalpdthru(loadDouble("swgsalpdthru"));
                swRecord[a].setSwgsnumdfrom(loadDouble("swgsnumdfrom"));
                swRecord[a].setSwgsnumdthru(loadDouble("swgsnumdthru"));
                swRecord[a].setSwgsalpffrom(loadDouble("swgsalpffrom"));
                swRecord[a].setSwgsalpfthru(loadDouble("swgsalpfthru"));
                swRecord[a].setSwgsnumffrom(loadDouble("swgsnumffrom"));
                swRecord[a].setSwgsnumfthru(loadDouble("swgsnumfthru"));
                swRecord[a].setSwgpschedtype(loadData("swgpschedtype"));
                swRecord[a].setSwgpgdfrom(loadData("swgpgdfrom"));
                swRecord[a].setSwgpgdthru(loadData("swgpgdthru"));
                swRecord[a].setSwgp1fromdate(loadData("swgp1fromdate"));
                swRecord[a].setSwgp1thrudate(loadData("swgp1thrudate"));
                swRecord[a].setSwgp2fromdate(loadData("swgp2fromdate"));
                swRecord[a].setSwgp2thrudate(loadData("swgp2thrudate"));
                swRecord[a].setSwgp3fromdate(loadData("swgp3fromdate"));
                swRecord[a].setSwgp3thrudate(loadData("swgp3thrudate"));
                swRecord[a].setSwgp4fromdate(loadData("swgp4fromdate"));
                swRecord[a].setSwgp4thrudate(loadData("swgp4thrudate"));
                swRecord[a].setSwgp5fromdate(loadData("swgp5fromdate"));
                swRecord[a].setSwgp5thrudate(loadData("swgp5thrudate"));
                swRecord[a].setSwgp6fromdate(loadData("swgp6fromdate"));
                swRecord[a].setSwgp6thrudate(loadData("swgp6thrudate"));
                swRecord[a].setSwgpsummer(loadData("swgpsummer"));
                swRecord[a].setSwhrgdfrom(loadData("swhrgdfrom"));
                swRecord[a].setSwhrgdthru(loadData("swhrgdthru"));
                swRecord[a].setSwhrgpafrom(loadDouble("swhrgpafrom"));
                swRecord[a].setSwhrgpathru(loadDouble("swhrgpathru"));
                swRecord[a].setSwhrlowgrade(loadData("swhrlowgrade"));
                swRecord[a].setSwhrdiscription(loadData("swhrdiscription"));
                swRecord[a].setSwhrexsungegdfrom(loadData("swhrexsungegdfrom"));
                swRecord[a].setSwhrexsungegdthru(loadData("swhrexsungegdthru"));
                swRecord[a].setSwhrexsunge(loadData("swhrexsunge"));
                swRecord[a].setSwhrexcludezero(loadData("swhrexcludezero"));
                swRecord[a].setSwhogdfrom(loadData("swhogdfrom"));
                swRecord[a].setSwhogdthru(loadData("swhogdthru"));
                swRecord[a].setSwhogpainc(loadDouble("swhogpainc"));
                swRecord[a].setSwhogpadec(loadDouble("swhogpadec"));
                swRecord[a].setSwhogpalow(loadDouble("swhogpalow"));
                // Whole-number columns go through loadInt. A stored value with a decimal part such
                // as "3.0" fails Integer.parseInt and arrives as null, not 3.
                swRecord[a].setSwhotomanyfs(loadInt("swhotomanyfs"));
                swRecord[a].setSwwggdfrom(loadData("swwggdfrom"));
                swRecord[a].setSwwggdthru(loadData("swwggdthru"));
                swRecord[a].setSwwgp1(loadDouble("swwgp1"));
                swRecord[a].setSwwgp2(loadDouble("swwgp2"));
                swRecord[a].setSwwgp3(loadDouble("swwgp3"));
                swRecord[a].setSwwge1(loadDouble("swwge1"));
                swRecord[a].setSwwge2(loadDouble("swwge2"));
                swRecord[a].setSwwgce1(loadDouble("swwgce1"));
                swRecord[a].setSwwgp4(loadDouble("swwgp4"));
                swRecord[a].setSwwgp5(loadDouble("swwgp5"));
                swRecord[a].setSwwgp6(loadDouble("swwgp6"));
                swRecord[a].setSwwge3(loadDouble("swwge3"));
                swRecord[a].setSwwge4(loadDouble("swwge4"));
                swRecord[a].setSwwgce2(loadDouble("swwgce2"));
                swRecord[a].setSwmpgdfrom(loadData("swmpgdfrom"));
                swRecord[a].setSwmpgdthru(loadData("swmpgdthru"));
                swRecord[a].setSwmpgpyear(loadInt("swmpgpyear"));
                swRecord[a].setSwmpgpsem1(loadInt("swmpgpsem1"));
                swRecord[a].setSwmpgpsem2(loadInt("swmpgpsem2"));
                swRecord[a].setSwmplastgporexam1(loadData("swmplastgporexam1"));
                swRecord[a].setSwmplastpgorexam2(loadData("swmplastpgorexam2"));
                swRecord[a].setSwmpgp2or3(loadData("swmpgp2or3"));
                swRecord[a].setSwmpgp5or6(loadData("swmpgp5or6"));
                swRecord[a].setSwmpminqpa(loadData("swmpminqpa"));
                swRecord[a].setSwmpp1(loadData("swmpp1"));
                swRecord[a].setSwmpp2(loadData("swmpp2"));
                swRecord[a].setSwmpp3(loadData("swmpp3"));
                swRecord[a].setSwmpe1(loadData("swmpe1"));
                swRecord[a].setSwmpe2(loadData("swmpe2"));
                swRecord[a].setSwmpp4(loadData("swmpp4"));
                swRecord[a].setSwmpp5(loadData("swmpp5"));
                swRecord[a].setSwmpp6(loadData("swmpp6"));
                swRecord[a].setSwmpe3(loadData("swmpe3"));
                swRecord[a].setSwmpe4(loadData("swmpe4"));
                swRecord[a].setSwmpc1(loadData("swmpc1"));
                swRecord[a].setSwmpminqpyr(loadData("swmpminqpyr"));
                swRecord[a].setSwmpminqps1(loadData("swmpminqps1"));
                swRecord[a].setSwmpminqps2(loadData("swmpminqps2"));
                swRecord[a].setSwrcgdfrom(loadData("swrcgdfrom"));
                swRecord[a].setSwrcgdthru(loadData("swrcgdthru"));
                swRecord[a].setSwrcdetail(loadData("swrcdetail"));
                swRecord[a].setSwrcshowpromoted(loadData("swrcshowpromoted"));
                swRecord[a].setSwrcgradedisplay(loadData("swrcgradedisplay"));
                swRecord[a].setSwrcpartialcredit(loadData("swrcpartialcredit"));
                swRecord[a].setSwrcgpatype(loadData("swrcgpatype"));
                swRecord[a].setSwrcdisplaycredit(loadData("swrcdisplaycredit"));
                swRecord[a].setSwrcmovehalf(loadData("swrcmovehalf"));
                swRecord[a].setSwrchoorays(loadData("swrchoorays"));
                swRecord[a].setSwrcabsencetype(loadData("swrcabsencetype"));
                swRecord[a].setSwrcsemestergpa(loadData("swrcsemestergpa"));
                swRecord[a].setSwrcfinalgpa(loadData("swrcfinalgpa"));
                swRecord[a].setSwrcdispsem(loadData("swrcdispsem"));
                swRecord[a].setSwrcdispfin(loadData("swrcdispfin"));
                swRecord[a].setSwfloor1gdfrom(loadData("swfloor1gdfrom"));
                swRecord[a].setSwfloor1gdthru(loadData("swfloor1gdthru"));
                // The floor limits are read as Integer, so a blank max or min reaches the record
                // as null and an empty string cannot stand in for zero.
                swRecord[a].setSwfloor1max(loadInt("swfloor1max"));
                swRecord[a].setSwfloor1min(loadInt("swfloor1min"));
                swRecord[a].setSwfloor2gdfrom(loadData("swfloor2gdfrom"));
                swRecord[a].setSwfloor2gdthru(loadData("swfloor2gdthru"));
                swRecord[a].setSwfloor2max(loadInt("swfloor2max"));
                swRecord[a].setSwfloor2min(loadInt("swfloor2min"));
                swRecord[a].setSwfloor3gdfrom(loadData("swfloor3gdfrom"));
                swRecord[a].setSwfloor3gdthru(loadData("swfloor3gdthru"));
                swRecord[a].setSwfloor3max(loadInt("swfloor3max"));
                swRecord[a].setSwfloor3min(loadInt("swfloor3min"));
                swRecord[a].setSwfloor4gdfrom(loadData("swfloor4gdfrom"));
                swRecord[a].setSwfloor4gdthru(loadData("swfloor4gdthru"));
                swRecord[a].setSwfloor4max(loadInt("swfloor4max"));
                swRecord[a].setSwfloor4min(loadInt("swfloor4min"));
                swRecord[a].setSwfloor5gdfrom(loadData("swfloor5gdfrom"));
                swRecord[a].setSwfloor5gdthru(loadData("swfloor5gdthru"));
                swRecord[a].setSwfloor5max(loadInt("swfloor5max"));
                swRecord[a].setSwfloor5min(loadInt("swfloor5min"));
                swRecord[a].setSwfloor6gdfrom(loadData("swfloor6gdfrom"));
                swRecord[a].setSwfloor6gdthru(loadData("swfloor6gdthru"));
                swRecord[a].setSwfloor6max(loadInt("swfloor6max"));
                swRecord[a].setSwfloor6min(loadInt("swfloor6min"));
                swRecord[a].setSwpggdfrom(loadData("swpggdfrom"));
                swRecord[a].setSwpggdthru(loadData("swpggdthru"));
                swRecord[a].setSwpgposttype(loadData("swpgposttype"));
                swRecord[a].setSwpgavgtype(loadData("swpgavgtype"));
                swRecord[a].setSwpgexamrequired(loadData("swpgexamrequired"));
                swRecord[a].setSwpgfinalrequired(loadData("swpgfinalrequired"));
                swRecord[a].setSwpgavgondetail(loadData("swpgavgondetail"));
                swRecord[a].setSwpgusefloor(loadData("swpgusefloor"));
                swRecord[a].setSwpgfloorgp(loadInt("swpgfloorgp"));
                swRecord[a].setSwpgfloorexam(loadInt("swpgfloorexam"));
                swRecord[a].setSwpggensemester(loadData("swpggensemester"));
                swRecord[a].setSwpgcomments(loadData("swpgcomments"));
                swRecord[a].setSwpgfinalonf(loadData("swpgfinalonf"));
                swRecord[a].setSwpgautopostatnd(loadData("swpgautopostatnd"));
                swRecord[a].setSwpgautopostexam(loadData("swpgautopostexam"));
                swRecord[a].setSwpgautoposti(loadData("swpgautoposti"));
                swRecord[a].setSwpgroundupon(loadDouble("swpgroundupon"));
                swRecord[a].setSwpglockout(loadInt("swpglockout"));
                swRecord[a].setSwpgpasswdreq(loadData("swpgpasswdreq"));
                swRecord[a].setSwpgautosave(loadData("swpgautosave"));
                swRecord[a].setSwpgautoprint(loadData("swpgautoprint"));
                swRecord[a].setSwpgautocalc(loadData("swpgautocalc"));
                swRecord[a].setSwqpgdfrom(loadData("swqpgdfrom"));
                swRecord[a].setSwqpgdthru(loadData("swqpgdthru"));
                swRecord[a].setSwqptotyear(loadInt("swqptotyear"));
                swRecord[a].setSwqptotsem1(loadInt("swqptotsem1"));
                swRecord[a].setSwqptotsem2(loadInt("swqptotsem2"));
                swRecord[a].setSwtbpercentgdfrom(loadData("swtbpercentgdfrom"));
                swRecord[a].setSwtbpercentgdthru(loadData("swtbpercentgdthru"));
                swRecord[a].setSwtbpercent(loadData("swtbpercent"));
                swRecord[a].setSwtbpercode(loadData("swtbpercode"));
                swRecord[a].setSwtbaddgdfrom(loadData("swtbaddgdfrom"));
                swRecord[a].setSwtbaddgdthru(loadData("swtbaddgdthru"));
                swRecord[a].setSwtbaddptfrom(loadData("swtbaddptfrom"));
                swRecord[a].setSwtbaddptthru(loadData("swtbaddptthru"));
                swRecord[a].setSwtbaddpt(loadData("swtbaddpt"));
                swRecord[a].setSwcalcgdfrom(loadData("swcalcgdfrom"));
                swRecord[a].setSwcalcgdthru(loadData("swcalcgdthru"));
                swRecord[a].setSwcalcmethod(loadData("swcalcmethod"));
                swRecord[a].setSwtrgdfrom(loadData("swtrgdfrom"));
                swRecord[a].setSwtrgdthru(loadData("swtrgdthru"));
                swRecord[a].setSwtralphonor(loadData("swtralphonor"));
                swRecord[a].setSwtrnumhonor(loadData("swtrnumhonor"));
                swRecord[a].setSwtrranktie(loadData("swtrranktie"));
                swRecord[a].setSwtrpartcredit(loadData("swtrpartcredit"));
                swRecord[a].setSwtrrankon(loadData("swtrrankon"));
                swRecord[a].setSwtrtiebreaker(loadData("swtrtiebreaker"));
                swRecord[a].setSwsent(loadData("swsent"));
                swRecord[a].setSwsentdate(loadData("swsentdate"));
                swRecord[a].setSwlastflag(loadData("swlastflag"));
                swRecord[a].setSwchar0(loadData("swchar0"));
                swRecord[a].setSwchar1(loadData("swchar1"));
                swRecord[a].setSwchar2(loadData("swchar2"));
                swRecord[a].setSwchar3(loadData("swchar3"));
                swRecord[a].setSwchar4(loadData("swchar4"));
                swRecord[a].setSwchar5(loadData("swchar5"));
                swRecord[a].setSwchar6(loadData("swchar6"));
                swRecord[a].setSwchar7(loadData("swchar7"));
                swRecord[a].setSwchar8(loadData("swchar8"));
                swRecord[a].setSwchar9(loadData("swchar9"));
                swRecord[a].setSwfloat0(loadDouble("swfloat0"));
                swRecord[a].setSwfloat1(loadDouble("swfloat1"));
                swRecord[a].setSwfloat2(loadDouble("swfloat2"));
                swRecord[a].setSwfloat3(loadDouble("swfloat3"));
                swRecord[a].setSwfloat4(loadDouble("swfloat4"));
                swRecord[a].setSwfloat5(loadDouble("swfloat5"));
                swRecord[a].setSwfloat6(loadDouble("swfloat6"));
                swRecord[a].setSwfloat7(loadDouble("swfloat7"));
                swRecord[a].setSwfloat8(loadDouble("swfloat8"));
                swRecord[a].setSwfloat9(loadDouble("swfloat9"));
                swRecord[a].setSwtmprecord(loadInt("swtmprecord"));
                swRecord[a].setSwsponsorrec(loadInt("swsponsorrec"));
                // These four columns have no sw prefix but are read the same way. If reading them
                // throws, loadData leaves them as empty strings.
                swRecord[a].setRectype(loadData("rectype"));
                swRecord[a].setYear(loadData("year"));
                swRecord[a].setDistrict(loadData("district"));
                swRecord[a].setSchool(loadData("school"));
                
                // Column names are passed as literals and matched against the result by name, so
                // renaming a source column means changing the string here too. A name whose read
                // throws falls back to that loader's default: "" for text, null for numbers.
                swRecord[a].setWgce2(loadDouble("wgce2"));
                swRecord[a].setSwmplastgporexam2(loadData("swmplastgporexam2"));
                swRecord[a].setSwqptotgp1(loadInt("swqptotgp1"));
                swRecord[a].setSwqptotgp2(loadInt("swqptotgp2"));
                swRecord[a].setSwqptotgp3(loadInt("swqptotgp3"));
                swRecord[a].setSwqptotgp4(loadInt("swqptotgp4"));
                swRecord[a].setSwqptotgp5(loadInt("swqptotgp5"));
                swRecord[a].setSwqptotgp6(loadInt("swqptotgp6"));
                swRecord[a].setSwqptotge1(loadInt("swqptotge1"));
                swRecord[a].setSwqptotge2(loadInt("swqptotge2"));
                swRecord[a].setSwqptotge3(loadInt("swqptotge3"));
                swRecord[a].setSwqptotge4(loadInt("swqptotge4"));
                swRecord[a].setSwtbvpercent(loadInt("swtbvpercent"));
                swRecord[a].setSwtbcpercent(loadInt("swtbcpercent"));
                swRecord[a].setSwtbhpercent(loadInt("swtbhpercent"));
                swRecord[a].setSwtbadd1gdfrom(loadData("swtbadd1gdfrom"));
                swRecord[a].setSwtbadd1gdthru(loadData("swtbadd1gdthru"));
                swRecord[a].setSwtbadd1ptfrom(loadInt("swtbadd1ptfrom"));
                swRecord[a].setSwtbadd1ptthru(loadInt("swtbadd1ptthru"));
                swRecord[a].setSwtbadd2gdfrom(loadData("swtbadd2gdfrom"));
                swRecord[a].setSwtbadd2gdthru(loadData("swtbadd2gdthru"));
                swRecord[a].setSwtbadd2ptfrom(loadInt("swtbadd2ptfrom"));
                swRecord[a].setSwtbadd2ptthru(loadInt("swtbadd2ptthru"));
                swRecord[a].setSwtbadd3gdfrom(loadData("swtbadd3gdfrom"));
                swRecord[a].setSwtbadd3gdthru(loadData("swtbadd3gdthru"));
                swRecord[a].setSwtbadd3ptfrom(loadInt("swtbadd3ptfrom"));
                swRecord[a].setSwtbadd3ptthru(loadInt("swtbadd3ptthru"));
                swRecord[a].setSwtbadd4gdfrom(loadData("swtbadd4gdfrom"));
                swRecord[a].setSwtbadd4gdthru(loadData("swtbadd4gdthru"));
                swRecord[a].setSwtbadd4ptfrom(loadInt("swtbadd4ptfrom"));
                swRecord[a].setSwtbadd4ptthru(loadInt("swtbadd4ptthru"));
                swRecord[a].setSwtrminunits(loadData("swtrminunits"));
                swRecord[a].setSwhrexsundegdfrom(loadData("swhrexsundegdfrom"));
                swRecord[a].setSwcalcdescription(loadData("swcalcdescription"));
                swRecord[a].setSwgp7fromdate(loadData("swgp7fromdate"));
                swRecord[a].setSwgp7thrudate(loadData("swgp7thrudate"));
                swRecord[a].setSwgp8fromdate(loadData("swgp8fromdate"));
                swRecord[a].setSwgp8thrudate(loadData("swgp8thrudate"));
                swRecord[a].setSwwgp7(loadDouble("swwgp7"));
                swRecord[a].setSwwgp8(loadDouble("swwgp8"));
                swRecord[a].setSwmpp7(loadData("swmpp7"));
                swRecord[a].setSwmpp8(loadData("swmpp8"));
                swRecord[a].setSwpgrollover(loadData("swpgrollover"));
                swRecord[a].setSwpgnegpost(loadData("swpgnegpost"));
                swRecord[a].setSwpgdecimal(loadData("swpgdecimal"));
                swRecord[a].setSwpggbupdate(loadData("swpggbupdate"));
                swRecord[a].setSwpgeocpassfailingclass(loadData("swpgeocpassfailingclass"));
                swRecord[a].setSwusegrade9ppp(loadData("swusegrade9ppp"));
                swRecord[a].setSwcategorytype(loadData("swcategorytype"));
                swRecord[a].setSwrchscreditonly(loadData("swrchscreditonly"));
                // The only column read as a boolean. loadBoolean accepts a Boolean object, or the
                // strings Y, T or TRUE in any case, and turns everything else, including an
                // unreadable column, into false.
                swRecord[a].setSwpgavgtypeoverride(loadBoolean("swpgavgtypeoverride"));
                
                // A from column and its thru column are loaded independently, so one may be null
                // while the other holds a number.
                swRecord[a].setSwgsalpofrom(loadDouble("swgsalpofrom"));
                swRecord[a].setSwgsalpothru(loadDouble("swgsalpothru"));
                swRecord[a].setSwgsnumofrom(loadDouble("swgsnumofrom"));
                swRecord[a].setSwgsnumothru(loadDouble("swgsnumothru"));
                swRecord[a].setSwgsalpspfrom(loadDouble("swgsalpspfrom"));
                swRecord[a].setSwgsalpspthru(loadDouble("swgsalpspthru"));
                swRecord[a].setSwgsnumspfrom(loadDouble("swgsnumspfrom"));
                swRecord[a].setSwgsnumspthru(loadDouble("swgsnumspthru"));
                swRecord[a].setSwgsalpsfrom(loadDouble("swgsalpsfrom"));
                swRecord[a].setSwgsalpsthru(loadDouble("swgsalpsthru"));
                swRecord[a].setSwgsnumsfrom(loadDouble("swgsnumsfrom"));
                swRecord[a].setSwgsnumsthru(loadDouble("swgsnumsthru"));
                swRecord[a].setSwgsalpsmfrom(loadDouble("swgsalpsmfrom"));
                swRecord[a].setSwgsalpsmthru(loadDouble("swgsalpsmthru"));
                swRecord[a].setSwgsnumsmfrom(loadDouble("swgsnumsmfrom"));
                swRecord[a].setSwgsnumsmthru(loadDouble("swgsnumsmthru"));
                swRecord[a].setSwgsalpnfrom(loadDouble("swgsalpnfrom"));
                swRecord[a].setSwgsalpnthru(loadDouble("swgsalpnthru"));
                swRecord[a].setSwgsnumnfrom(loadDouble("swgsnumnfrom"));
                swRecord[a].setSwgsnumnthru(loadDouble("swgsnumnthru"));
                swRecord[a].setSwgsalpufrom(loadDouble("swgsalpufrom"));
                swRecord[a].setSwgsalputhru(loadDouble("swgsalputhru"));
                swRecord[a].setSwgsnumufrom(loadDouble("swgsnumufrom"));
                swRecord[a].setSwgsnumuthru(loadDouble("swgsnumuthru"));
                swRecord[a].setSwgsstandard(loadData("swgsstandard"));
                swRecord[a].setSwgsalternate(loadData("swgsalternate"));                
                swRecord[a].setSwdefaultweight(loadData("swdefaultweight"));
                swRecord[a].setSwgrades(loadData("swgrades"));
                swRecord[a].setSwassespercent(loadDouble("swassespercent"));
                swRecord[a].setSwlocksectionsoncreation(loadData("swlocksectionsoncreation"));
            } 
        }catch(Exception e){
        }
    }
    
    //private methods
    //check for boolean values
    private boolean loadBoolean(String element){
        // Defaults to false. The catch below falls through to this value, so any read failure
        // comes back as false.
        boolean data = false;
        try{
         // getObject is called twice, once to test the runtime class and once for the cast. If it
         // returns null, getClass throws NullPointerException; the catch swallows it, so a null
         // value ends up as false.
         if(result.getObject(element).getClass() == Boolean.class){
             return data = (Boolean)(result.getObject(element));}
         else { //string values could be Y / T / True
             // Non-Boolean objects are re-read as text. "y", "t" and "True" all upper-case to a
             // match and return true, while "N", "1" or "yes" match none of the branches and fall
             // through to false.
             String itemdata = result.getString(element);
             // A null string is false, and checking it first keeps toUpperCase from ever being
             // called on null.
             if(itemdata == null){return data = false;}
             else if(itemdata.toUpperCase().equals("Y")){return data = true;}
             else if(itemdata.toUpperCase().equals("T")){return data = true;}
             else if(itemdata.toUpperCase().equals("TRUE")){return data = true;}
            }
        }catch(Exception e){
        }
        
        // Reached only when the string matched none of Y, T or TRUE, or when an exception was
        // caught; both leave data at false.
        return data;
    }
    
    //load metadata into string
    private String loadData(String element){
        // Any exception from getString or scrub is swallowed and leaves this empty-string default
        // as the result. Otherwise the return is exactly what StringUtil.scrub gives back for the
        // column.
        String data = "";
        try{
            data = StringUtil.scrub(result.getString(element));
        }catch(Exception e){
        }
        return data;
    }
    
    //load metadata into double
    private Double loadDouble(String element){
        // Unlike loadData, every failure here gives null, never an empty value or zero.
        String data = "";
        try{
            // The column is read and scrubbed again for each test, up to three times here plus
            // once more below. Null, the empty string and the literal text "null" all count as no
            // value, and the null test comes first so the equals calls never run on null.
            if(StringUtil.scrub(result.getString(element))== null || StringUtil.scrub(result.getString(element)).equals("") || StringUtil.scrub(result.getString(element)).equals("null")){
                return null;
            }else{
                data = StringUtil.scrub(result.getString(element));
                // parseDouble accepts forms such as "85", "3.25" or "1e2". Text like "A+" throws
                // NumberFormatException and ends in the catch.
                return Double.parseDouble(data);
            }
        }catch(Exception e){
             // Any failure, whether reading the column or parsing it, becomes null, so the caller
             // cannot tell a bad value from a missing one.
             return null;
        }
    }
    //load metadata into int
    private Integer loadInt(String element){
        String data = "";
        try{
            // Same three no-value tests as loadDouble, each re-reading the column. The null test
            // must stay first so the equals calls are never made on null.
            if(StringUtil.scrub(result.getString(element))== null || StringUtil.scrub(result.getString(element)).equals("") || StringUtil.scrub(result.getString(element)).equals("null")){
                return null;
            }else{
                data = StringUtil.scrub(result.getString(element));
                // parseInt only takes whole numbers: "90" gives 90, but "90.0" or "90.5" throw and
                // come back as null. Values beyond the int range, such as "3000000000", also
                // throw.
                return Integer.parseInt(data);
            }
        }catch(Exception e){
             // Read and parse failures both map to null, the same outcome loadDouble gives.
             return null;
        }
    }
    
}
