package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable without a declared serialVersionUID, so Java derives the stream version from the
 * class shape; adding, removing or retyping any field makes earlier serialized instances
 * unreadable.
 */
public class scBlockRecord implements Serializable {

  /**
   * Fields are package-private, so classes in this package can read and write them directly
   * without going through the setters below.
   */
  int recnum = 0;
  String blockno = "";
  String blockname = "";
  String blockhroom = "";
  String blockhrtea = "";
  String blockhrgrade = "";
  String blockhrmisc = "";
  String blockhrcor = "";
  String blockhrcorpd = "";
  //HR Module
  String blockhrcorgp = "";
  String blockhrresec = "";
  /**
   * This is the only int among the hr fields; its counterpart blockload is a String, so the two
   * load values are not interchangeable without parsing.
   */
  int blockhrload = 0;

  String blockcorgp = "";
  String blockcorpd = "";
  String blockroom = "";
  String blockcor = "";
  String blocktea = "";
  /**
   * Held as text, unlike blockhrload; any arithmetic on it needs parsing first, and the default ""
   * will not parse as a number.
   */
  String blockload = "";
  String blockresec = "";
  String blockdow = "";
  /**
   * The only field that starts as null; callers reading getBlockdate must handle a record whose
   * date was never set.
   */
  Date blockdate = null;
  String blockdistrict = "";
  String blockschool = "";
  String blockyear = "";
  String blockchange = "";
  String blockcreate = "";
  String blockwriter = "";
  String blocknotes = "";
  /**
   * The bool fields are Strings, not booleans; the class imposes no set of allowed values, and an
   * unset flag reads as "".
   */
  String blockbool1 = "";
  String blockbool2 = "";
  String blockbool3 = "";
  String blockbool4 = "";
  String blockbool5 = "";
  String blockchar0 = "";
  String blockchar1 = "";
  String blockchar2 = "";
  String blockchar3 = "";
  String blockchar4 = "";
  String blockchar5 = "";
  String blockchar6 = "";
  String blockchar7 = "";
  String blockchar8 = "";
  String blockchar9 = "";
  /**
   * The float slots default to 0f, so an unset slot cannot be told apart from one explicitly set
   * to zero.
   */
  float blockfloat0 = 0f;
  float blockfloat1 = 0f;
  float blockfloat2 = 0f;
  float blockfloat3 = 0f;
  float blockfloat4 = 0f;
  float blockfloat5 = 0f;
  float blockfloat6 = 0f;
  float blockfloat7 = 0f;
  float blockfloat8 = 0f;
  float blockfloat9 = 0f;

  /**
   * @return the blockbool1
   */
  public String getBlockbool1() {
    return blockbool1;
  }

  /**
   * @param blockbool1 the blockbool1 to set
   */
  public void setBlockbool1(String blockbool1) {
    this.blockbool1 = blockbool1;
  }

  /**
   * @return the blockbool2
   */
  public String getBlockbool2() {
    return blockbool2;
  }

  /**
   * @param blockbool2 the blockbool2 to set
   */
  public void setBlockbool2(String blockbool2) {
    this.blockbool2 = blockbool2;
  }

  /**
   * @return the blockbool3
   */
  public String getBlockbool3() {
    return blockbool3;
  }

  /**
   * @param blockbool3 the blockbool3 to set
   */
  public void setBlockbool3(String blockbool3) {
    this.blockbool3 = blockbool3;
  }

  /**
   * @return the blockbool4
   */
  public String getBlockbool4() {
    return blockbool4;
  }

  /**
   * @param blockbool4 the blockbool4 to set
   */
  public void setBlockbool4(String blockbool4) {
    this.blockbool4 = blockbool4;
  }

  /**
   * @return the blockbool5
   */
  public String getBlockbool5() {
    return blockbool5;
  }

  /**
   * @param blockbool5 the blockbool5 to set
   */
  public void setBlockbool5(String blockbool5) {
    this.blockbool5 = blockbool5;
  }

  /**
   * @return the blockchange
   */
  public String getBlockchange() {
    return blockchange;
  }

  /**
   * @param blockchange the blockchange to set
   */
  public void setBlockchange(String blockchange) {
    this.blockchange = blockchange;
  }

  /**
   * @return the blockchar0
   */
  public String getBlockchar0() {
    return blockchar0;
  }

  /**
   * @param blockchar0 the blockchar0 to set
   */
  public void setBlockchar0(String blockchar0) {
    this.blockchar0 = blockchar0;
  }

  /**
   * @return the blockchar1
   */
  public String getBlockchar1() {
    return blockchar1;
  }

  /**
   * @param blockchar1 the blockchar1 to set
   */
  public void setBlockchar1(String blockchar1) {
    this.blockchar1 = blockchar1;
  }

  /**
   * @return the blockchar2
   */
  public String getBlockchar2() {
    return blockchar2;
  }

  /**
   * @param blockchar2 the blockchar2 to set
   */
  public void setBlockchar2(String blockchar2) {
    this.blockchar2 = blockchar2;
  }

  /**
   * @return the blockchar3
   */
  public String getBlockchar3() {
    return blockchar3;
  }

  /**
   * @param blockchar3 the blockchar3 to set
   */
  public void setBlockchar3(String blockchar3) {
    this.blockchar3 = blockchar3;
  }

  /**
   * @return the blockchar4
   */
  public String getBlockchar4() {
    return blockchar4;
  }

  /**
   * @param blockchar4 the blockchar4 to set
   */
  public void setBlockchar4(String blockchar4) {
    this.blockchar4 = blockchar4;
  }

  /**
   * @return the blockchar5
   */
  public String getBlockchar5() {
    return blockchar5;
  }

  /**
   * @param blockchar5 the blockchar5 to set
   */
  public void setBlockchar5(String blockchar5) {
    this.blockchar5 = blockchar5;
  }

  /**
   * @return the blockchar6
   */
  public String getBlockchar6() {
    return blockchar6;
  }

  /**
   * @param blockchar6 the blockchar6 to set
   */
  public void setBlockchar6(String blockchar6) {
    this.blockchar6 = blockchar6;
  }

  /**
   * @return the blockchar7
   */
  public String getBlockchar7() {
    return blockchar7;
  }

  /**
   * @param blockchar7 the blockchar7 to set
   */
  public void setBlockchar7(String blockchar7) {
    this.blockchar7 = blockchar7;
  }

  /**
   * @return the blockchar8
   */
  public String getBlockchar8() {
    return blockchar8;
  }

  /**
   * @param blockchar8 the blockchar8 to set
   */
  public void setBlockchar8(String blockchar8) {
    this.blockchar8 = blockchar8;
  }

  /**
   * @return the blockchar9
   */
  public String getBlockchar9() {
    return blockchar9;
  }

  /**
   * @param blockchar9 the blockchar9 to set
   */
  public void setBlockchar9(String blockchar9) {
    this.blockchar9 = blockchar9;
  }

  /**
   * @return the blockcor
   */
  public String getBlockcor() {
    return blockcor;
  }

  /**
   * @param blockcor the blockcor to set
   */
  public void setBlockcor(String blockcor) {
    this.blockcor = blockcor;
  }

  /**
   * @return the blockcorgp
   */
  public String getBlockcorgp() {
    return blockcorgp;
  }

  /**
   * @param blockcorgp the blockcorgp to set
   */
  public void setBlockcorgp(String blockcorgp) {
    this.blockcorgp = blockcorgp;
  }

  /**
   * @return the blockcorpd
   */
  public String getBlockcorpd() {
    return blockcorpd;
  }

  /**
   * @param blockcorpd the blockcorpd to set
   */
  public void setBlockcorpd(String blockcorpd) {
    this.blockcorpd = blockcorpd;
  }

  /**
   * @return the blockcreate
   */
  public String getBlockcreate() {
    return blockcreate;
  }

  /**
   * @param blockcreate the blockcreate to set
   */
  public void setBlockcreate(String blockcreate) {
    this.blockcreate = blockcreate;
  }

  /**
   * @return the blockdate
   */
  public java.util.Date getBlockdate() {
    return blockdate;
  }

  /**
   * @param blockdate the blockdate to set
   */
  public void setBlockdate(java.util.Date blockdate) {
    this.blockdate = blockdate;
  }

  /**
   * @return the blockdistrict
   */
  public String getBlockdistrict() {
    return blockdistrict;
  }

  /**
   * @param blockdistrict the blockdistrict to set
   */
  public void setBlockdistrict(String blockdistrict) {
    this.blockdistrict = blockdistrict;
  }

  /**
   * @return the blockdow
   */
  public String getBlockdow() {
    return blockdow;
  }

  /**
   * @param blockdow the blockdow to set
   */
  public void setBlockdow(String blockdow) {
    this.blockdow = blockdow;
  }

  /**
   * @return the blockfloat0
   */
  public float getBlockfloat0() {
    return blockfloat0;
  }

  /**
   * @param blockfloat0 the blockfloat0 to set
   */
  public void setBlockfloat0(float blockfloat0) {
    this.blockfloat0 = blockfloat0;
  }

  /**
   * @return the blockfloat1
   */
  public float getBlockfloat1() {
    return blockfloat1;
  }

  /**
   * @param blockfloat1 the blockfloat1 to set
   */
  public void setBlockfloat1(float blockfloat1) {
    this.blockfloat1 = blockfloat1;
  }

  /**
   * @return the blockfloat2
   */
  public float getBlockfloat2() {
    return blockfloat2;
  }

  /**
   * @param blockfloat2 the blockfloat2 to set
   */
  public void setBlockfloat2(float blockfloat2) {
    this.blockfloat2 = blockfloat2;
  }

  /**
   * @return the blockfloat3
   */
  public float getBlockfloat3() {
    return blockfloat3;
  }

  /**
   * @param blockfloat3 the blockfloat3 to set
   */
  public void setBlockfloat3(float blockfloat3) {
    this.blockfloat3 = blockfloat3;
  }

  /**
   * @return the blockfloat4
   */
  public float getBlockfloat4() {
    return blockfloat4;
  }

  /**
   * @param blockfloat4 the blockfloat4 to set
   */
  public void setBlockfloat4(float blockfloat4) {
    this.blockfloat4 = blockfloat4;
  }

  /**
   * @return the blockfloat5
   */
  public float getBlockfloat5() {
    return blockfloat5;
  }

  /**
   * @param blockfloat5 the blockfloat5 to set
   */
  public void setBlockfloat5(float blockfloat5) {
    this.blockfloat5 = blockfloat5;
  }

  /**
   * @return the blockfloat6
   */
  public float getBlockfloat6() {
    return blockfloat6;
  }

  /**
   * @param blockfloat6 the blockfloat6 to set
   */
  public void setBlockfloat6(float blockfloat6) {
    this.blockfloat6 = blockfloat6;
  }

  /**
   * @return the blockfloat7
   */
  public float getBlockfloat7() {
    return blockfloat7;
  }

  /**
   * @param blockfloat7 the blockfloat7 to set
   */
  public void setBlockfloat7(float blockfloat7) {
    this.blockfloat7 = blockfloat7;
  }

  /**
   * @return the blockfloat8
   */
  public float getBlockfloat8() {
    return blockfloat8;
  }

  /**
   * @param blockfloat8 the blockfloat8 to set
   */
  public void setBlockfloat8(float blockfloat8) {
    this.blockfloat8 = blockfloat8;
  }

  /**
   * @return the blockfloat9
   */
  public float getBlockfloat9() {
    return blockfloat9;
  }

  /**
   * @param blockfloat9 the blockfloat9 to set
   */
  public void setBlockfloat9(float blockfloat9) {
    this.blockfloat9 = blockfloat9;
  }

  /**
   * @return the blockhrcor
   */
  public String getBlockhrcor() {
    return blockhrcor;
  }

  /**
   * @param blockhrcor the blockhrcor to set
   */
  public void setBlockhrcor(String blockhrcor) {
    this.blockhrcor = blockhrcor;
  }

  /**
   * @return the blockhrcorgp
   */
  public String getBlockhrcorgp() {
    return blockhrcorgp;
  }

  /**
   * @param blockhrcorgp the blockhrcorgp to set
   */
  public void setBlockhrcorgp(String blockhrcorgp) {
    this.blockhrcorgp = blockhrcorgp;
  }

  /**
   * @return the blockhrcorpd
   */
  public String getBlockhrcorpd() {
    return blockhrcorpd;
  }

  /**
   * @param blockhrcorpd the blockhrcorpd to set
   */
  public void setBlockhrcorpd(String blockhrcorpd) {
    this.blockhrcorpd = blockhrcorpd;
  }

  /**
   * @return the blockhrgrade
   */
  public String getBlockhrgrade() {
    return blockhrgrade;
  }

  /**
   * @param blockhrgrade the blockhrgrade to set
   */
  public void setBlockhrgrade(String blockhrgrade) {
    this.blockhrgrade = blockhrgrade;
  }

  /**
   * @return the blockhrload
   */
  public int getBlockhrload() {
    return blockhrload;
  }

  /**
   * @param blockhrload the blockhrload to set
   */
  public void setBlockhrload(int blockhrload) {
    this.blockhrload = blockhrload;
  }

  /**
   * @return the blockhrmisc
   */
  public String getBlockhrmisc() {
    return blockhrmisc;
  }

  /**
   * @param blockhrmisc the blockhrmisc to set
   */
  public void setBlockhrmisc(String blockhrmisc) {
    this.blockhrmisc = blockhrmisc;
  }

  /**
   * @return the blockhroom
   */
  public String getBlockhroom() {
    return blockhroom;
  }

  /**
   * @param blockhroom the blockhroom to set
   */
  public void setBlockhroom(String blockhroom) {
    this.blockhroom = blockhroom;
  }

  /**
   * @return the blockhrresec
   */
  public String getBlockhrresec() {
    return blockhrresec;
  }

  /**
   * @param blockhrresec the blockhrresec to set
   */
  public void setBlockhrresec(String blockhrresec) {
    this.blockhrresec = blockhrresec;
  }

  /**
   * @return the blockhrtea
   */
  public String getBlockhrtea() {
    return blockhrtea;
  }

  /**
   * @param blockhrtea the blockhrtea to set
   */
  public void setBlockhrtea(String blockhrtea) {
    this.blockhrtea = blockhrtea;
  }

  /**
   * @return the blockload
   */
  public String getBlockload() {
    return blockload;
  }

  /**
   * @param blockload the blockload to set
   */
  public void setBlockload(String blockload) {
    this.blockload = blockload;
  }

  /**
   * @return the blockname
   */
  public String getBlockname() {
    return blockname;
  }

  /**
   * @param blockname the blockname to set
   */
  public void setBlockname(String blockname) {
    this.blockname = blockname;
  }

  /**
   * @return the blockno
   */
  public String getBlockno() {
    return blockno;
  }

  /**
   * @param blockno the blockno to set
   */
  public void setBlockno(String blockno) {
    this.blockno = blockno;
  }

  /**
   * @return the blocknotes
   */
  public String getBlocknotes() {
    return blocknotes;
  }

  /**
   * @param blocknotes the blocknotes to set
   */
  public void setBlocknotes(String blocknotes) {
    this.blocknotes = blocknotes;
  }

  /**
   * @return the blockresec
   */
  public String getBlockresec() {
    return blockresec;
  }

  /**
   * @param blockresec the blockresec to set
   */
  public void setBlockresec(String blockresec) {
    this.blockresec = blockresec;
  }

  /**
   * @return the blockroom
   */
  public String getBlockroom() {
    return blockroom;
  }

  /**
   * @param blockroom the blockroom to set
   */
  public void setBlockroom(String blockroom) {
    this.blockroom = blockroom;
  }

  /**
   * @return the blockschool
   */
  public String getBlockschool() {
    return blockschool;
  }

  /**
   * @param blockschool the blockschool to set
   */
  public void setBlockschool(String blockschool) {
    this.blockschool = blockschool;
  }

  /**
   * @return the blocktea
   */
  public String getBlocktea() {
    return blocktea;
  }

  /**
   * @param blocktea the blocktea to set
   */
  public void setBlocktea(String blocktea) {
    this.blocktea = blocktea;
  }

  /**
   * @return the blockwriter
   */
  public String getBlockwriter() {
    return blockwriter;
  }

  /**
   * @param blockwriter the blockwriter to set
   */
  public void setBlockwriter(String blockwriter) {
    this.blockwriter = blockwriter;
  }

  /**
   * @return the blockyear
   */
  public String getBlockyear() {
    return blockyear;
  }

  /**
   * @param blockyear the blockyear to set
   */
  public void setBlockyear(String blockyear) {
    this.blockyear = blockyear;
  }

  /**
   * @return the recnum
   */
  public int getRecnum() {
    return recnum;
  }

  /**
   * @param recnum the recnum to set
   */
  public void setRecnum(int recnum) {
    this.recnum = recnum;
  }

}
