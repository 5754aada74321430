package org.branolia.airtable;

import static org.junit.Assert.*;

import app.sdkgen.client.Credentials.HttpBearer;
import app.sdkgen.client.Exception.UnknownStatusCodeException;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientTest {

  static HttpServer server;
  static String url;
  static Client client;

  @BeforeClass
  public static void start() throws Exception {
    server = AirtableStub.start(0, "secret", "ada@example.com");
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    client = new Client(url, new HttpBearer("secret"));
  }

  @AfterClass
  public static void stop() {
    server.stop(0);
  }

  @Test
  public void whoami() throws Exception {
    assertEquals("ada@example.com", client.meta().getWhoami().getEmail());
    assertThrows(UnknownStatusCodeException.class, () -> new Client(url, new HttpBearer("wrong")).meta().getWhoami());
  }

  @Test
  public void upsertAndListRecords() throws Exception {
    BulkUpdateRequest request = new BulkUpdateRequest();
    request.setPerformUpsert(List.of("Name"));
    request.setRecords(new ArrayList<>());
    for (int i = 0; i < 101; i++) {
      Record record = new Record();
      record.setFields(Map.of("Name", "n" + i, "Size", i, "Team", "a"));
      request.getRecords().add(record);
    }
    assertEquals(101, client.records().update("app1", "People", request).getCreatedRecords().size());
    request.setRecords(List.of(request.getRecords().get(100)));
    request.getRecords().get(0).setFields(Map.of("Name", "n100", "Size", -1));
    BulkUpdateResponse response = client.records().update("app1", "People", request);
    assertEquals(List.of(), response.getCreatedRecords());
    RecordCollection page = client.records().getAll("app1", "People", null);
    assertEquals(100, page.getRecords().size());
    page = client.records().getAll("app1", "People", page.getOffset());
    assertEquals(response.getUpdatedRecords(), List.of(page.getRecords().get(0).getId()));
    assertEquals(Map.of("Name", "n100", "Size", -1, "Team", "a"), page.getRecords().get(0).getFields());
    assertNull(page.getOffset());
  }

}
