/*
 * Stand-in for the open-data service that serves the automatic weather stations' latest
 * observations (data set O-A0001-001), a remote server that can't be reached here. It answers
 * GET /api/v1/rest/datastore/O-A0001-001?Authorization=...&format=JSON on this machine with the
 * stations of a CSV file, read again at each request, in the data set's record shape; a request
 * without an Authorization value gets HTTP 401.
 *
 * Start: java -cp <classes and gson> opendata.ObservationServer <port> <stations.csv>
 * Each row: lat, lon, locationName, stationId, obsTime, the weather elements (ELEMENTS), then the
 * parameters (PARAMETERS); lines starting with # are skipped.
 */
package opendata;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ObservationServer {
    public static final String PATH = "/api/v1/rest/datastore/O-A0001-001";
    static final String[] ELEMENTS = {"ELE", "WDIR", "WDSD", "TEMP", "HUMD", "PRES", "24R", "H_FX", "H_XD",
            "H_FXT", "D_TX", "D_TXT", "D_TN", "D_TNT"};
    static final String[] PARAMETERS = {"CITY", "CITY_SN", "TOWN", "TOWN_SN"};

    private final HttpServer server;

    /** Serves the file on this machine's loopback address; port 0 takes a free one. */
    public ObservationServer(int port, Path stations) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> answer(exchange, stations));
        server.start();
    }

    /** The address that the app's weatheraws.obs.server setting takes. */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ObservationServer server = new ObservationServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at " + server.address() + PATH);
    }

    private static void answer(HttpExchange exchange, Path stations) throws IOException {
        String authorization = query(exchange.getRequestURI().getRawQuery()).get("Authorization");
        int status = 200;
        JsonObject body = new JsonObject();
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body.addProperty("message", "Only GET is served.");
        } else if (authorization == null || authorization.isEmpty()) {
            status = 401;
            body.addProperty("message", "An Authorization value is required.");
        } else {
            body.addProperty("success", "true");
            body.add("records", records(stations));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static JsonObject records(Path stations) throws IOException {
        JsonArray locations = new JsonArray();
        for (String line : Files.readAllLines(stations, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] values = line.split(",", -1);
            JsonObject location = new JsonObject();
            location.addProperty("lat", values[0]);
            location.addProperty("lon", values[1]);
            location.addProperty("locationName", values[2]);
            location.addProperty("stationId", values[3]);
            JsonObject time = new JsonObject();
            time.addProperty("obsTime", values[4]);
            location.add("time", time);
            location.add("weatherElement", pairs(values, 5, ELEMENTS, "elementName", "elementValue"));
            location.add("parameter", pairs(values, 5 + ELEMENTS.length, PARAMETERS, "parameterName", "parameterValue"));
            locations.add(location);
        }
        JsonObject records = new JsonObject();
        records.add("location", locations);
        return records;
    }

    /** Name and value pairs for the columns from the index on; a short row gives fewer pairs. */
    private static JsonArray pairs(String[] values, int from, String[] names, String nameKey, String valueKey) {
        JsonArray pairs = new JsonArray();
        for (int i = 0; i < names.length && from + i < values.length; i++) {
            JsonObject pair = new JsonObject();
            pair.addProperty(nameKey, names[i]);
            pair.addProperty(valueKey, values[from + i]);
            pairs.add(pair);
        }
        return pairs;
    }
}
