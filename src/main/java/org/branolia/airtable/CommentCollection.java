/*
 * Jackson bean for one page of comments: the Comment list plus an offset string.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

public class CommentCollection {

  /**
   * Kept as an opaque string that nothing here interprets; it stays null when the JSON omits the
   * key.
   */
  private String offset;
  private List<Comment> records;

  @JsonSetter("offset")
  public void setOffset(String offset) {
    this.offset = offset;
  }

  @JsonGetter("offset")
  public String getOffset() {
    return this.offset;
  }

  @JsonSetter("records")
  public void setRecords(List<Comment> records) {
    this.records = records;
  }

  @JsonGetter("records")
  public List<Comment> getRecords() {
    return this.records;
  }

}
