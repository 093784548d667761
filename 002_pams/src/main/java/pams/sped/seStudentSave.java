/*
 * Holds one changed field for a student record: its name, its original and new value, and up to
 * four attribute name/value pairs, plus either audit data or a length and type code, depending on
 * the constructor used. The class has no methods. Its package-private fields are read directly by
 * other classes in the package, and any field a constructor does not set stays null or 0.
 */
package pams.sped;

public class seStudentSave {
  String field;
  String createdDate;
  String createdBy;
  String modifiedDate;
  String modifiedBy;
  String originalValue;
  String newValue;
  int fieldLen;
  int type;
  String attr1name;
  String attr2name;
  String attr3name;
  String attr4name;
  String attr1value;
  String attr2value;
  String attr3value;
  String attr4value;
  /**
   * Audit form: fieldLen and type stay 0. The arguments alternate attribute name and value, unlike
   * the field declarations, which list all names first.
   */
  public seStudentSave(String fieldS, String createdDateS, String createdByS, String modifiedDateS, String modifiedByS,
      String originalValueS, String newValueS, String attribute1nameS, String attribute1valueS, String attribute2nameS,
      String attribute2valueS, String attribute3nameS, String attribute3valueS,
      String attribute4nameS, String attribute4valueS) {

    field = fieldS;
    createdDate = createdDateS;
    createdBy = createdByS;
    modifiedDate = modifiedDateS;
    modifiedBy = modifiedByS;
    originalValue = originalValueS;
    newValue = newValueS;
    this.attr1name = attribute1nameS;
    this.attr2name = attribute2nameS;
    this.attr3name = attribute3nameS;
    this.attr4name = attribute4nameS;
    this.attr1value = attribute1valueS;
    this.attr2value = attribute2valueS;
    this.attr3value = attribute3valueS;
    this.attr4value = attribute4valueS;
  }
  /**
   * Length-and-type form: the created and modified fields stay null.
   */
  public seStudentSave (String fieldS, String originalValueS, String newValueS, int fieldLenI, int typeI, String attribute1nameS,
    String attribute1valueS, String attribute2nameS, String attribute2valueS, String attribute3nameS,
    String attribute3valueS, String attribute4nameS, String attribute4valueS ){
    field = fieldS;
    originalValue = originalValueS;
    newValue = newValueS;
    this.fieldLen = fieldLenI;
    this.type = typeI;
    this.attr1name = attribute1nameS;
    this.attr2name = attribute2nameS;
    this.attr3name = attribute3nameS;
    this.attr4name = attribute4nameS;
    this.attr1value = attribute1valueS;
    this.attr2value = attribute2valueS;
    this.attr3value = attribute3valueS;
    this.attr4value = attribute4valueS;
  }
}
