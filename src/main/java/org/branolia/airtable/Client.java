/*
 * Entry point of the API client. It extends the SDK base class and, on each accessor call, builds
 * a fresh tag object from the base class's HTTP client, object mapper and parser, so all tags
 * share the same transport and JSON setup.
 */
package org.branolia.airtable;

import app.sdkgen.client.ClientAbstract;
import app.sdkgen.client.Credentials.HttpBearer;
import app.sdkgen.client.CredentialsInterface;
import app.sdkgen.client.Exception.Authenticator.InvalidCredentialsException;

public class Client extends ClientAbstract {

  public Client(String baseUrl, CredentialsInterface credentials) throws InvalidCredentialsException {
    super(baseUrl, credentials);
  }

  public MetaTag meta() {
    return new MetaTag(httpClient, objectMapper, parser);
  }

  public RecordsTag records() {
    return new RecordsTag(httpClient, objectMapper, parser);
  }

  public FieldsTag fields() {
    return new FieldsTag(httpClient, objectMapper, parser);
  }

  public TablesTag tables() {
    return new TablesTag(httpClient, objectMapper, parser);
  }

  public CommentsTag comments() {
    return new CommentsTag(httpClient, objectMapper, parser);
  }

  /**
   * Shortcut that wraps the token as HTTP bearer credentials and targets the fixed public API
   * host.
   */
  public static Client build(String token) throws InvalidCredentialsException {
      return new Client("https://api.airtable.com/", new HttpBearer(token));
  }

}
