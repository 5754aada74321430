// Stand-in for the Airtable Web API, which can't be reached here: a small in-memory server on
// 127.0.0.1 for the tests and for trying the client. Not Airtable itself.
package org.branolia.airtable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class AirtableStub implements HttpHandler {

  final ObjectMapper json = new ObjectMapper();
  final Map<String, Object> user = new HashMap<>();
  String token;
  int next;

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), args[1], args[2]);
  }

  public static HttpServer start(int port, String token, String email) throws IOException {
    AirtableStub stub = new AirtableStub();
    stub.token = token;
    stub.user.put("id", "usr" + ++stub.next);
    stub.user.put("email", email);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", stub);
    server.start();
    return server;
  }

  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Object out = user;
    int code = 200;
    if (!("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
      code = 401;
      out = Map.of("error", "AUTHENTICATION_REQUIRED");
    } else if (!path.equals("/v0/meta/whoami")) {
      code = 404;
      out = Map.of("error", "NOT_FOUND");
    }
    byte[] body = json.writeValueAsBytes(out);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(code, body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }

}
