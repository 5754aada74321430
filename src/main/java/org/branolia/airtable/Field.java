/*
 * Jackson bean that describes a table field by name, type and options, each bound to the JSON key
 * of the same name. FieldsTag.create sends one and returns the server's copy as a new instance.
 */
package org.branolia.airtable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Field {

  private String name;
  private String type;
  private FieldOptions options;

  @JsonSetter("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @JsonSetter("type")
  public void setType(String type) {
    this.type = type;
  }

  @JsonGetter("type")
  public String getType() {
    return this.type;
  }

  @JsonSetter("options")
  public void setOptions(FieldOptions options) {
    this.options = options;
  }

  @JsonGetter("options")
  public FieldOptions getOptions() {
    return this.options;
  }

}
