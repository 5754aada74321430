package org.branolia.airtable;

import static org.junit.Assert.*;

import app.sdkgen.client.Credentials.HttpBearer;
import app.sdkgen.client.Exception.UnknownStatusCodeException;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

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

}
