/*
 * Jackson bean for a table with id and name. TablesTag.create sends it with only the name set and
 * reads the assigned id back.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Table {

  private String id;
  private String name;

  @JsonSetter("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonSetter("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

}
