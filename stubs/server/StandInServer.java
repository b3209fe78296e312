/*
 * Stand-in server (not the real services, which these machines cannot reach) for the app's two
 * network lists. JDK only; run from anywhere:
 *
 *     java stubs/server/StandInServer.java [port] [data-dir]
 *
 * port: 18765 by default, as the app's strings_network.xml expects; data-dir: this file's
 * directory by default. It serves
 *  - /videos.json: the video feed of youtube_activity, from videos.txt
 *    ({"videos":[{title, description, thumbnail, url}]});
 *  - /maps/api/place/nearbysearch/json?location=LAT,LNG&radius=R&type=T&key=K: a Google Places
 *    nearby search as GooglePlacesActivity asks it, from places.txt: the places within R metres
 *    (haversine) of type T, nearest first, in the Places JSON shape (results[].name, vicinity,
 *    icon, types, geometry.location.lat/lng; status OK, ZERO_RESULTS or INVALID_REQUEST). The key
 *    is ignored;
 *  - /images/<name>.png: tiny solid PNGs drawn here (thumb.png 16x9, any other 8x8).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class StandInServer {

    static Path dataDir;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        dataDir = args.length > 1 ? Path.of(args[1])
                : Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/videos.json", StandInServer::videos);
        server.createContext("/maps/api/place/nearbysearch/json", StandInServer::nearbySearch);
        server.createContext("/images/", StandInServer::image);
        server.start();
        System.out.println("Stand-in server on http://localhost:" + port + "/ with data from " + dataDir);
    }

    /** The data file's lines split on '|', without blank lines and '#' comments. */
    static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\\|"));
        }
        return rows;
    }

    static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    static void videos(HttpExchange ex) throws IOException {
        StringBuilder json = new StringBuilder("{\"videos\":[");
        for (String[] v : rows("videos.txt")) {
            if (json.charAt(json.length() - 1) == '}') json.append(',');
            json.append("{\"title\":").append(quote(v[0])).append(",\"description\":").append(quote(v[1]))
                    .append(",\"thumbnail\":").append(quote(base(ex) + "/images/thumb.png"))
                    .append(",\"url\":").append(quote(v[2])).append('}');
        }
        send(ex, "application/json; charset=utf-8", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    static void nearbySearch(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        StringBuilder results = new StringBuilder();
        String status;
        try {
            String[] at = q.get("location").split(",");
            double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
            double radius = Double.parseDouble(q.get("radius"));
            String type = q.get("type");
            // rows: name|vicinity|lat|lng|type, kept when near enough and of the asked type
            List<String[]> found = new ArrayList<>();
            for (String[] p : rows("places.txt")) {
                double d = metres(lat, lng, Double.parseDouble(p[2]), Double.parseDouble(p[3]));
                if (d <= radius && (type == null || type.equals(p[4]))) found.add(new String[] {p[0], p[1], p[2], p[3], p[4], Double.toString(d)});
            }
            found.sort((a, b) -> Double.compare(Double.parseDouble(a[5]), Double.parseDouble(b[5])));
            for (String[] p : found) {
                if (results.length() > 0) results.append(',');
                results.append("{\"name\":").append(quote(p[0])).append(",\"vicinity\":").append(quote(p[1]))
                        .append(",\"icon\":").append(quote(base(ex) + "/images/" + p[4] + ".png"))
                        .append(",\"types\":[").append(quote(p[4])).append("],\"geometry\":{\"location\":{\"lat\":")
                        .append(p[2]).append(",\"lng\":").append(p[3]).append("}}}");
            }
            status = found.isEmpty() ? "ZERO_RESULTS" : "OK";
        } catch (RuntimeException e) {
            status = "INVALID_REQUEST";
        }
        String json = "{\"html_attributions\":[],\"results\":[" + results + "],\"status\":\"" + status + "\"}";
        send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Great-circle distance in metres (haversine, mean Earth radius). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    static void image(HttpExchange ex) throws IOException {
        boolean thumb = ex.getRequestURI().getPath().endsWith("/thumb.png");
        BufferedImage img = new BufferedImage(thumb ? 16 : 8, thumb ? 9 : 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, thumb ? 0x607D8B : 0x00695C);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, "image/png", png.toByteArray());
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
