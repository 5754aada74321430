/*
 * Mutable Jackson bean for the body of a bulk record write: an optional list of field names, two
 * optional flags and the records themselves. Each private field is read and written only through
 * its paired getter and setter, whose annotation fixes the JSON key.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

public class BulkUpdateRequest {

  private List<String> performUpsert;
  /**
   * Boxed Boolean rather than boolean, so the field can stay null and be told apart from an
   * explicit false; the same holds for typecast.
   */
  private Boolean returnFieldsByFieldId;
  private Boolean typecast;
  private List<Record> records;

  @JsonSetter("performUpsert")
  public void setPerformUpsert(List<String> performUpsert) {
    this.performUpsert = performUpsert;
  }

  @JsonGetter("performUpsert")
  public List<String> getPerformUpsert() {
    return this.performUpsert;
  }

  @JsonSetter("returnFieldsByFieldId")
  public void setReturnFieldsByFieldId(Boolean returnFieldsByFieldId) {
    this.returnFieldsByFieldId = returnFieldsByFieldId;
  }

  @JsonGetter("returnFieldsByFieldId")
  public Boolean getReturnFieldsByFieldId() {
    return this.returnFieldsByFieldId;
  }

  @JsonSetter("typecast")
  public void setTypecast(Boolean typecast) {
    this.typecast = typecast;
  }

  @JsonGetter("typecast")
  public Boolean getTypecast() {
    return this.typecast;
  }

  @JsonSetter("records")
  public void setRecords(List<Record> records) {
    this.records = records;
  }

  @JsonGetter("records")
  public List<Record> getRecords() {
    return this.records;
  }

}
