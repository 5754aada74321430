/*
 * Jackson bean for one page of records, pairing the Record list with the offset string returned
 * alongside it.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

public class RecordCollection {

  /**
   * Null when the JSON carries no offset key, since nothing assigns a default.
   */
  private String offset;
  private List<Record> records;

  @JsonSetter("offset")
  public void setOffset(String offset) {
    this.offset = offset;
  }

  @JsonGetter("offset")
  public String getOffset() {
    return this.offset;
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
