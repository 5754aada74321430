package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * The person a token belongs to, also the author of a comment.
 */
public class User {

  /**
   * CommentAuthor extends this class, so any field added here also changes how comment authors are
   * parsed.
   */
  private String id;
  private String email;

  @JsonSetter("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonSetter("email")
  public void setEmail(String email) {
    this.email = email;
  }

  @JsonGetter("email")
  public String getEmail() {
    return this.email;
  }

}
