/*
 * Runs the Client against an in-memory HTTP server started once for the whole class. All tests
 * share that server and its stored data, so each test writes to its own path. Records go to
 * /v0/app1/People and comments to /v0/app1/People/rec1/comments, which keeps the record count in
 * upsertAndListRecords exact.
 */
package org.branolia.airtable;

import static org.junit.Assert.*;

import app.sdkgen.client.Credentials.HttpBearer;
import app.sdkgen.client.Exception.UnknownStatusCodeException;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientTest {

  static String url;
  static Client client;

  @BeforeClass
  public static void start() throws Exception {
    // Port 0 lets the system pick a free port, which is read back from the server's address. The
    // trailing slash is needed because listComments appends "v0/..." directly.
    url = "http://127.0.0.1:" + AirtableStub.start(0, "secret", "ada@example.com").getAddress().getPort() + "/";
    client = new Client(url, new HttpBearer("secret"));
  }

  @Test
  public void whoami() throws Exception {
    assertEquals("ada@example.com", client.meta().getWhoami().getEmail());
    // A different token gets a 401 from the server, which the client reports as an unknown status
    // code.
    assertThrows(UnknownStatusCodeException.class, () -> new Client(url, new HttpBearer("wrong")).meta().getWhoami());
  }

  @Test
  public void upsertAndListRecords() throws Exception {
    BulkUpdateRequest request = new BulkUpdateRequest();
    request.setPerformUpsert(List.of("Name"));
    request.setRecords(new ArrayList<>());
    // i runs from 0 to 100, making 101 records, one more than a page of 100, so listing needs two
    // pages.
    for (int i = 0; i <= 100; i++) {
      request.getRecords().add(new Record());
      request.getRecords().get(i).setFields(Map.of("Name", "n" + i, "Size", i));
    }
    assertEquals(101, client.records().update("app1", "People", request).getCreatedRecords().size());
    // Keeps only the last record, n100. Its Name matches a stored record, so the upsert updates
    // that record instead of creating one.
    request.setRecords(request.getRecords().subList(100, 101));
    request.getRecords().get(0).setFields(Map.of("Name", "n100", "Size", -1));
    List<String> updated = client.records().update("app1", "People", request).getUpdatedRecords();
    RecordCollection page = client.records().getAll("app1", "People", null);
    assertEquals(100, page.getRecords().size());
    // The second page holds just the 101st record, the one updated above, and has no further
    // offset.
    page = client.records().getAll("app1", "People", page.getOffset());
    assertEquals(List.of(page.getRecords().get(0).getId()), updated);
    assertEquals(-1, page.getRecords().get(0).getFields().get("Size"));
    assertNull(page.getOffset());
  }

  @Test
  public void listComments() throws Exception {
    // Comments are created with a raw POST because CommentsTag only lists them. The header must
    // carry the same token the server was started with.
    HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "v0/app1/People/rec1/comments"))
        .header("Authorization", "Bearer secret").POST(HttpRequest.BodyPublishers.ofString("{\"text\": \"Hi\"}")).build(),
        HttpResponse.BodyHandlers.discarding());
    Comment comment = client.comments().getAll("app1", "People", "rec1", null).getRecords().get(0);
    assertEquals("Hi", comment.getText());
    assertEquals("ada@example.com", comment.getAuthor().getEmail());
  }

  @Test
  public void createTableAndField() throws Exception {
    Table table = new Table();
    table.setName("People");
    table = client.tables().create("app1", table);
    assertTrue(table.getId().startsWith("tbl"));
    Field field = new Field();
    field.setName("Age");
    field.setType("number");
    field.setOptions(new FieldOptions());
    field.getOptions().put("precision", 0);
    field = client.fields().create("app1", table.getId(), field);
    assertEquals(List.of("Age", "number", Map.of("precision", 0)), List.of(field.getName(), field.getType(), field.getOptions()));
  }

}
