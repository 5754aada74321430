/*
 * Lists the comments on one record with a single GET. getAll puts the base, table and record ids
 * into the URL template and adds the offset as a query parameter. A 2xx body is parsed into a
 * CommentCollection, any other status throws, and URI or I/O failures are wrapped in
 * ClientException.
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

public class CommentsTag extends TagAbstract {

  public CommentsTag(HttpClient httpClient, ObjectMapper objectMapper, Parser parser) {
    super(httpClient, objectMapper, parser);
  }

  public CommentCollection getAll(String baseId, String tableIdOrName, String recordId, String offset)
    throws ClientException
  {

    try {

      Map<String, Object> pathParams = new HashMap<>();
      pathParams.put("baseId", baseId);
      pathParams.put("tableIdOrName", tableIdOrName);
      pathParams.put("recordId", recordId);
      // The offset comes from an earlier page; callers pass null for the first page, as the tests
      // do.
      Map<String, Object> queryParams = new HashMap<>();
      queryParams.put("offset", offset);
      List<String> queryStructNames = new ArrayList<>();

      URIBuilder builder = new URIBuilder(parser.url("/v0/:baseId/:tableIdOrName/:recordId/comments", pathParams));
      parser.query(builder, queryParams, queryStructNames);

      HttpGet request = new HttpGet(builder.build());

      // The handler reads the whole body into a string while the response is still open, so only
      // the status code and text leave execute.
      Parser.HttpReturn resp = httpClient.execute(request, r -> parser.handle(r.getCode(), EntityUtils.toString(r.getEntity())));

      if (resp.code >= 200 && resp.code < 300) {
        return parser.parse(resp.payload, new TypeReference<CommentCollection>(){});
      }

      // This switch has only a default branch, so every status outside 200 to 299 throws here,
      // including a 401 for a wrong token.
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
