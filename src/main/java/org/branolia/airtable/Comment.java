/*
 * Jackson bean for one comment on a record: its identifier, two timestamps, text, a parent comment
 * ID, reactions and a nested author object. Each property maps to the JSON key named on its getter
 * and setter.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Comment {

  private String id;
  /**
   * Timestamps stay as the raw JSON strings; nothing here parses them, so callers must convert
   * them to a date type themselves.
   */
  private String createdTime;
  private String lastUpdatedTime;
  private String text;
  /**
   * Null whenever the JSON has no parentCommentId key, since nothing assigns a default.
   */
  private String parentCommentId;
  private String reactions;
  /**
   * Nested object that Jackson fills through CommentAuthor's own mapping.
   */
  private CommentAuthor author;

  @JsonSetter("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonSetter("createdTime")
  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  @JsonGetter("createdTime")
  public String getCreatedTime() {
    return this.createdTime;
  }

  @JsonSetter("lastUpdatedTime")
  public void setLastUpdatedTime(String lastUpdatedTime) {
    this.lastUpdatedTime = lastUpdatedTime;
  }

  @JsonGetter("lastUpdatedTime")
  public String getLastUpdatedTime() {
    return this.lastUpdatedTime;
  }

  @JsonSetter("text")
  public void setText(String text) {
    this.text = text;
  }

  @JsonGetter("text")
  public String getText() {
    return this.text;
  }

  @JsonSetter("parentCommentId")
  public void setParentCommentId(String parentCommentId) {
    this.parentCommentId = parentCommentId;
  }

  @JsonGetter("parentCommentId")
  public String getParentCommentId() {
    return this.parentCommentId;
  }

  @JsonSetter("reactions")
  public void setReactions(String reactions) {
    this.reactions = reactions;
  }

  @JsonGetter("reactions")
  public String getReactions() {
    return this.reactions;
  }

  @JsonSetter("author")
  public void setAuthor(CommentAuthor author) {
    this.author = author;
  }

  @JsonGetter("author")
  public CommentAuthor getAuthor() {
    return this.author;
  }

}
