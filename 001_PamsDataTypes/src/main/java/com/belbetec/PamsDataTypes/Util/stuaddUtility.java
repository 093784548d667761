/*
 * Copies the first row of a PamsData result into one stuaddRecord, with one setter per column,
 * looking each column up by name through loadData. setPamsData stores the PamsData in the result
 * field before any loading, because loadData reads from that field rather than taking it as an
 * argument. getStuaddRecord then hands back the shared saRecord, which each later setPamsData call
 * either writes into again or replaces. Exceptions are logged, not thrown: a column that fails to
 * load becomes an empty string, and an exception from first() leaves the record as it was.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.stuaddRecord;

/**
 * Utility class for PamsData object. This class takes in a PamsData object and
 * populates a stuaddRecord object from it.
 **/
public class stuaddUtility {

	/**
	 * One record is created per utility and every call to setPamsData with a row writes into this
	 * same object; a PamsData with no rows replaces it with a fresh record.
	 */
	stuaddRecord saRecord = new stuaddRecord();
	/**
	 * The PamsData that loadData reads from; it stays null until setPamsData is called, and keeps
	 * the last PamsData passed in after that.
	 */
	private PamsData result = null;

	/**
	 * Retrieve a stuaddRecord object with data loaded from the PamsData
	 * 
	 */
	public stuaddRecord getStuaddRecord() {
		// This returns the live instance, so a caller that keeps it will see later setPamsData
		// calls overwrite its fields, unless a call with no rows swaps in a new object. Before any
		// setPamsData call it is just a freshly constructed stuaddRecord.
		return saRecord;
	}

	/**
	 * Sets the PamsData we use for this Utility
	 * 
	 */
	public void setPamsData(PamsData result) {
		// This must be assigned before the try block, because every loadData call below reads
		// this.result rather than the parameter.
		this.result = result;
		try {
			// Only the first row is read; any further rows in the PamsData are ignored. If first()
			// returns false the record is replaced with a fresh one and no error is raised. A null
			// PamsData throws here and is caught below, so the record stays unchanged.
			if (this.result.first()) {
				// Each setter receives the value of the column with the same name. Because
				// loadData catches its own errors, one bad column gives an empty string for that
				// field and the remaining setters still run.
				saRecord.setRecnum(loadData("recnum"));
				saRecord.setSaaaddress(loadData("saaaddress"));
				saRecord.setSayear(loadData("sayear"));
				saRecord.setSaschool(loadData("saschool"));
				saRecord.setSadistrict(loadData("sadistrict"));
				saRecord.setSacounty(loadData("sacounty"));
				saRecord.setSalname(loadData("salname"));
				saRecord.setSafname(loadData("safname"));
				saRecord.setSamidname(loadData("samidname"));
				saRecord.setSasidno(loadData("sasidno"));
				saRecord.setSassan(loadData("sassan"));
				saRecord.setSacomments(loadData("sacomments"));
				saRecord.setSapo_ssd1(loadData("sapo_ssd1"));
				saRecord.setSadaterecd(loadData("sadaterecd"));
				saRecord.setSaschool_term(loadData("saschool_term"));

				saRecord.setSadepartment(loadData("sadepartment"));
				saRecord.setSagrade(loadData("sagrade"));
				saRecord.setSarace(loadData("sarace"));
				saRecord.setSasex(loadData("sasex"));
				saRecord.setSadorm(loadData("sadorm"));
				saRecord.setSadormitory(loadData("sadormitory"));
				saRecord.setSatransportation(loadData("satransportation"));
				saRecord.setSabus_driver_name(loadData("sabus_driver_name"));
				saRecord.setSassi(loadData("sassi"));
				saRecord.setSadob(loadData("sadob"));

				saRecord.setSaparents(loadData("saparents"));
				saRecord.setSacustody(loadData("sacustody"));
				saRecord.setSasuro_prnt(loadData("sasuro_prnt"));
				// saaddress here and saaaddress above are separate columns with separate setters,
				// and each is copied as loaded.
				saRecord.setSaaddress(loadData("saaddress"));
				saRecord.setSacity(loadData("sacity"));
				saRecord.setSastate(loadData("sastate"));
				saRecord.setSazip(loadData("sazip"));
				saRecord.setSaparish(loadData("saparish"));
				saRecord.setSaphone_h(loadData("saphone_h"));
				saRecord.setSaphone_w(loadData("saphone_w"));

				saRecord.setSaemer(loadData("saemer"));
				saRecord.setSaperm_photo_vt(loadData("saperm_photo_vt"));
				saRecord.setSaperm_dorm_med(loadData("saperm_dorm_med"));
				saRecord.setSaotcpermission(loadData("saotcpermission"));
				saRecord.setSabustransclinic(loadData("sabustransclinic"));
				saRecord.setSaperm_lv_w(loadData("saperm_lv_w"));
				saRecord.setSaperm_test_eva(loadData("saperm_test_eva"));
				saRecord.setSaperm_acces_in(loadData("saperm_acces_in"));
				saRecord.setSanon_invasive_r(loadData("sanon_invasive_r"));
				saRecord.setSaperm_emer_r(loadData("saperm_emer_r"));
				saRecord.setSaperm_vision_ex(loadData("saperm_vision_ex"));
				saRecord.setSaperm_dental_e(loadData("saperm_dental_e"));
				saRecord.setSaperm_tb_test(loadData("saperm_tb_test"));

				saRecord.setSaaaddress(loadData("saaaddress"));
				saRecord.setSaacity(loadData("saacity"));
				saRecord.setSaastate(loadData("saastate"));
				saRecord.setSaazip(loadData("saazip"));
				saRecord.setSajurisdiction(loadData("sajurisdiction"));
				saRecord.setSagraduate(loadData("sagraduate"));
				saRecord.setSawithdrew(loadData("sawithdrew"));
				saRecord.setSatake_off_c(loadData("satake_off_c"));
				saRecord.setSadate_app(loadData("sadate_app"));
				saRecord.setSaf_r_m_code(loadData("saf_r_m_code"));
				saRecord.setSaf_r_m_applica(loadData("saf_r_m_applica"));
				saRecord.setSaf_r_m_date_app(loadData("saf_r_m_date_app"));
				saRecord.setSaf_r_m_comments(loadData("saf_r_m_comments"));
				saRecord.setSadate_dropped(loadData("sadate_dropped"));

				saRecord.setSadate_referred(loadData("sadate_referred"));
				saRecord.setSadate_staffed(loadData("sadate_staffed"));
				saRecord.setSadate_admitted(loadData("sadate_admitted"));
				saRecord.setSabirth_cert(loadData("sabirth_cert"));
				saRecord.setSass_card(loadData("sass_card"));
				saRecord.setSaiep_type_date(loadData("saiep_type_date"));
				saRecord.setSaspeech(loadData("saspeech"));
				saRecord.setSaplace(loadData("saplace"));
				saRecord.setSaexam_date(loadData("saexam_date"));
				saRecord.setSaparent_notif(loadData("saparent_notif"));
				saRecord.setSaparent_insura(loadData("saparent_insura"));

				saRecord.setSapolicy_num(loadData("sapolicy_num"));
				saRecord.setSamedicaid_num(loadData("samedicaid_num"));
				saRecord.setSamedical_papers(loadData("samedical_papers"));
				saRecord.setSapermanent_sh(loadData("sapermanent_sh"));
				saRecord.setSamedication(loadData("samedication"));
				saRecord.setSamedication_na(loadData("samedication_na"));
				saRecord.setSaallergies(loadData("saallergies"));
				saRecord.setSahepatitis_b(loadData("sahepatitis_b"));
				saRecord.setSacurrent_dpt(loadData("sacurrent_dpt"));
				saRecord.setSadiptheria_date(loadData("sadiptheria_date"));
				saRecord.setSahib_influenza(loadData("sahib_influenza"));
				saRecord.setSammr_date(loadData("sammr_date"));
				saRecord.setSapolio_date(loadData("sapolio_date"));
				saRecord.setSasickle_cell_an(loadData("sasickle_cell_an"));
				saRecord.setSaseizures_conv(loadData("saseizures_conv"));
				saRecord.setSacomments_med(loadData("sacomments_med"));
				saRecord.setSatb_comment(loadData("satb_comment"));
				saRecord.setSatb_date(loadData("satb_date"));
				saRecord.setSacause_of_deaf(loadData("sacause_of_deaf"));

				saRecord.setSaco(loadData("saco"));
				saRecord.setSapn_sd(loadData("sapn_sd"));
				saRecord.setSatdate(loadData("satdate"));
				saRecord.setSaldate(loadData("saldate"));
				saRecord.setSandate(loadData("sandate"));
				saRecord.setSaparish2(loadData("saparish2"));
				saRecord.setSatype(loadData("satype"));
				saRecord.setSaprefpacket(loadData("saprefpacket"));
				saRecord.setSaflag(loadData("saflag"));
				saRecord.setSaext(loadData("saext"));
				saRecord.setSatinterp(loadData("satinterp"));
				saRecord.setSavisrec(loadData("savisrec"));
				saRecord.setSaexecp(loadData("saexecp"));
				saRecord.setSarelserv(loadData("sarelserv"));
				saRecord.setSaimp_ment(loadData("saimp_ment"));
				saRecord.setSapartial(loadData("sapartial"));
				saRecord.setSashdate(loadData("sashdate"));

				saRecord.setSaglasses(loadData("saglasses"));
				saRecord.setSavisdate(loadData("savisdate"));
				saRecord.setSacdate(loadData("sacdate"));
				saRecord.setSaviscomments(loadData("saviscomments"));
				saRecord.setSasocial_form(loadData("sasocial_form"));
				saRecord.setSaparent_interview(loadData("saparent_interview"));
				saRecord.setSatime(loadData("satime"));
				saRecord.setSaseclname(loadData("saseclname"));
				saRecord.setSasecsidno(loadData("sasecsidno"));
				saRecord.setSasecbdate(loadData("sasecbdate"));
				saRecord.setSasecpasswd(loadData("sasecpasswd"));
				saRecord.setSasecssan(loadData("sasecssan"));
				saRecord.setSasecpasswdtext(loadData("sasecpasswdtext"));
				saRecord.setSasecparperm(loadData("sasecparperm"));
				saRecord.setSasuper_teacher(loadData("sasuper_teacher"));
				saRecord.setSacochim(loadData("sacochim"));
				saRecord.setSaoptout(loadData("saoptout"));
				saRecord.setSasocialmediaperm(loadData("sasocialmediaperm"));
				saRecord.setSaacceptableuse(loadData("saacceptableuse"));

			} else { saRecord = new stuaddRecord(); }
		} catch (Exception e) {
			// The stack trace goes to standard error and the method returns normally, so callers
			// cannot tell a failed load from a good one except by inspecting the record.
			e.printStackTrace();
		}
	}

	/**
	 * Loads the data for a given element type from the PamsData object.
	 * 
	 */
	private String loadData(final String element) {
		// A column that cannot be read therefore gives "" rather than null. A null that getString
		// itself returns is passed through unchanged.
		String data = "";
		try {
			data = result.getString(element);
		} catch (Exception e) {
			// The column name goes to standard output before the stack trace, so the failing
			// column can be identified in the logs. Loading then continues with the default "".
			System.out.println("Error loading element:" + element);
			e.printStackTrace();
		}
		return data;
	}

}
