package org.branolia.airtable;

import app.sdkgen.client.Parser;
import app.sdkgen.client.TagAbstract;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.hc.client5.http.classic.HttpClient;

public class RecordsTag extends TagAbstract {

  public RecordsTag(HttpClient httpClient, ObjectMapper objectMapper, Parser parser) {
    super(httpClient, objectMapper, parser);
  }

}
