// Stand-in for the Airtable Web API, which can't be reached here: in memory, on 127.0.0.1.
package org.branolia.airtable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.*;

public class AirtableStub implements HttpHandler {

  final ObjectMapper json = new ObjectMapper();
  Map<String, Object> user;
  final Map<String, List<Map<String, Object>>> lists = new HashMap<>();
  String token;
  int next;

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), args[1], args[2]);
  }

  public static HttpServer start(int port, String token, String email) throws IOException {
    AirtableStub stub = new AirtableStub();
    stub.token = token;
    stub.user = Map.of("id", "usr" + ++stub.next, "email", email);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", stub);
    server.start();
    return server;
  }

  @SuppressWarnings("unchecked")
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    List<Map<String, Object>> list = lists.computeIfAbsent(path, p -> new ArrayList<>());
    Map<String, Object> out = user;
    int code = 200;
    if (!("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
      code = 401;
      out = Map.of();
    } else if (path.equals("/v0/meta/whoami")) {
    } else if (ex.getRequestMethod().equals("GET")) {
      String query = ex.getRequestURI().getQuery();
      // Offsets here are plain decimal record indexes, while the Airtable API returns opaque
      // offset strings.
      int from = query == null ? 0 : Integer.parseInt(query.replaceAll(".*offset=(\\d+).*", "$1"));
      out = new HashMap<>(Map.of("records", list.subList(from, Math.min(from + 100, list.size()))));
      if (from + 100 < list.size()) out.put("offset", String.valueOf(from + 100));
    } else if (ex.getRequestMethod().equals("PATCH")) {
      Map<String, Object> in = json.readValue(ex.getRequestBody(), Map.class);
      List<String> keys = (List<String>) in.get("performUpsert");
      List<Object> records = new ArrayList<>(), created = new ArrayList<>(), updated = new ArrayList<>();
      out = Map.of("records", records, "createdRecords", created, "updatedRecords", updated);
      // Any number of records is accepted in one PATCH, unlike the Airtable API, which allows at
      // most 10 records per request.
      for (Map<String, Object> record : (List<Map<String, Object>>) in.get("records")) {
        Object id = record.get("id");
        Map<String, Object> fields = (Map<String, Object>) record.get("fields"), match = null;
        for (Map<String, Object> stored : list) {
          if (id != null ? id.equals(stored.get("id")) : keys != null && keys.stream()
              .allMatch(k -> Objects.equals(fields.get(k), ((Map<String, Object>) stored.get("fields")).get(k)))) {
            match = stored;
          }
        }
        if (match == null && id != null) {
          code = 404;
          out = Map.of();
          break;
        }
        if (match == null) {
          list.add(match = new HashMap<>(Map.of("id", "rec" + ++next, "createdTime", Instant.now().toString(), "fields", new HashMap<>())));
          created.add(match.get("id"));
        } else {
          updated.add(match.get("id"));
        }
        ((Map<String, Object>) match.get("fields")).putAll(fields);
        records.add(match);
      }
    } else {
      String last = path.substring(path.lastIndexOf('/') + 1);
      out = json.readValue(ex.getRequestBody(), Map.class);
      out.put("id", Map.of("tables", "tbl", "fields", "fld").getOrDefault(last, "com") + ++next);
      if (last.equals("comments")) {
        out.put("createdTime", Instant.now().toString());
        out.put("author", user);
      }
      list.add(out);
    }
    byte[] body = json.writeValueAsBytes(out);
    ex.sendResponseHeaders(code, body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }

}
