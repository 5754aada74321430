/*
 * Issues the API's identity request. getWhoami builds the URL through the shared parser, sends a
 * GET with the shared HTTP client, and turns a 2xx body into a User. Any other status, or a URI or
 * I/O failure, ends in an exception instead of a return value.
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
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.net.URIBuilder;

public class MetaTag extends TagAbstract {

  public MetaTag(HttpClient httpClient, ObjectMapper objectMapper, Parser parser) {
    super(httpClient, objectMapper, parser);
  }

  public User getWhoami()
    throws ClientException
  {

    try {

      // This call takes no path or query parameters, so the parser receives empty maps and an
      // empty struct-name list.
      Map<String, Object> pathParams = new HashMap<>();
      Map<String, Object> queryParams = new HashMap<>();
      List<String> queryStructNames = new ArrayList<>();

      URIBuilder builder = new URIBuilder(parser.url("/v0/meta/whoami", pathParams));
      parser.query(builder, queryParams, queryStructNames);

      HttpGet request = new HttpGet(builder.build());

      // The handler reads the body into a string inside execute, so the response is consumed
      // before the HTTP client releases it.
      Parser.HttpReturn resp = httpClient.execute(request, r -> parser.handle(r.getCode(), EntityUtils.toString(r.getEntity())));

      if (resp.code >= 200 && resp.code < 300) {
        return parser.parse(resp.payload, new TypeReference<User>(){});
      }

      // No status has its own case, so every non-2xx code, such as 404 or 500, reaches default.
      switch(resp.code) {
        default:
          throw new UnknownStatusCodeException("The server returned an unknown status code");
      }
}

    catch(URISyntaxException | IOException e) {
        // Wraps both URI and I/O failures in one ClientException and keeps the cause.
        throw new ClientException("An unknown error occurred: " + e.getMessage(), e);
    }
  }

}
