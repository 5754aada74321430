/*
 * Adds a field to an existing table with one POST. create puts the base and table ids into the
 * metadata URL and sends the Field, serialized by the inherited objectMapper, as a JSON body. A
 * 2xx reply is parsed into a new Field. The payload object itself is never updated, so callers use
 * the returned Field, as the test does.
 */
package org.branolia.airtable;

import app.sdkgen.client.Exception.ClientException;
import app.sdkgen.client.Exception.UnknownStatusCodeException;
import app.sdkgen.client.Parser;
import app.sdkgen.client.TagAbstract;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hc.client5.http.classic.HttpClient;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.net.URIBuilder;

public class FieldsTag extends TagAbstract {

  public FieldsTag(HttpClient httpClient, ObjectMapper objectMapper, Parser parser) {
    super(httpClient, objectMapper, parser);
  }

  public Field create(String baseId, String tableId, Field payload)
    throws ClientException
  {

    try {

      Map<String, Object> pathParams = new HashMap<>();
      pathParams.put("baseId", baseId);
      pathParams.put("tableId", tableId);
      Map<String, Object> queryParams = new HashMap<>();
      List<String> queryStructNames = new ArrayList<>();

      URIBuilder builder = new URIBuilder(parser.url("/v0/meta/bases/:baseId/tables/:tableId/fields", pathParams));
      parser.query(builder, queryParams, queryStructNames);

      HttpPost request = new HttpPost(builder.build());
      // Jackson writes the keys named by Field's @JsonGetter methods. A JsonProcessingException is
      // an IOException, so a serialization failure also ends in the ClientException below.
      request.setEntity(new StringEntity(objectMapper.writeValueAsString(payload), ContentType.APPLICATION_JSON));

      Parser.HttpReturn resp = httpClient.execute(request, r -> parser.handle(r.getCode(), EntityUtils.toString(r.getEntity())));

      if (resp.code >= 200 && resp.code < 300) {
        return parser.parse(resp.payload, new TypeReference<Field>(){});
      }

      // Any status outside 200 to 299 reaches the default branch and throws
      // UnknownStatusCodeException.
      switch(resp.code) {
        default:
          throw new UnknownStatusCodeException("The server returned an unknown status code");
      }
}

    catch(URISyntaxException | IOException e) {
        throw new ClientException("An unknown error occurred: " + e.getMessage(), e);
    }
  }

}
