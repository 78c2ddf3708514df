/*
 * Stand-in for the rate server the MIDlet downloads from, which is gone. It serves the ten group
 * pages and the live pair page, computing every answer from a data file when asked.
 *
 * Start: java stubs/RateServer.java PORT DATAFILE
 * It binds 127.0.0.1 only. The MIDlet's JVM reaches it as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT); the proxied request line holds the whole
 * URL and the pages are routed by its path.
 *
 * DATAFILE: one line "CODE RATE" (units per 1 EUR) a code, and an optional line "Note: TEXT". A code
 * with no line is left off its page.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class RateServer {

    /** The codes of each group page, in the order of the MIDlet's code arrays. */
    static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("euro", ("USD JPY BGN CYP CZK DKK EEK GBP HUF LTL LVL MTL PLN RON SEK SKK CHF ISK NOK HRK"
                + " RUB TRY AUD CAD CNY HKD IDR KRW MYR NZD PHP SGD THB ZAR").split(" "));
        PAGES.put("europe", ("ALL BYR GBP BGN HRK CZK DKK EEK HUF ISK LVL LTL MKD MTL MDL NOK PLN RON SKK SIT"
                + " SEK CHF UAH").split(" "));
        PAGES.put("asia", ("AUD BDT BTN BND CNY HKD INR IDR JPY KZT KRW MOP MYR MVR MNT NPR PKR PHP SGD LKR"
                + " TWD THB VND").split(" "));
        PAGES.put("eurasia", "TRY RUB".split(" "));
        PAGES.put("middleeast", "BHD CYP IRR IQD ILS JMD JOD KWD LBP OMR QAR SAR AED YER".split(" "));
        PAGES.put("africa", ("DZD BIF XOF XAF KMF EGP ETB GMD GHC GNF KES LSL MWK MRO MAD NAD NGN RWF SLL ZAR"
                + " SDD SZL TZS TND UGX ZMK ZWD").split(" "));
        PAGES.put("oceans", "BMD STD FJD NZD XPF PGK WST SBD TOP VUV MUR SCR".split(" "));
        PAGES.put("caribbean", "BSD BBD CUP DOP XCD HTG".split(" "));
        PAGES.put("america", ("ARS BOB BRL CLP COP ECS PYG PEN UYU VEB AWG CAD KYD MXN ANG USD BZD CRC SVC GTQ"
                + " HNL NIO PAB TTD").split(" "));
        PAGES.put("metal", "XAL XCP XAU XPD XPT XAG".split(" "));
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("Rate server on 127.0.0.1:" + args[0] + " serving " + data);
    }

    static void answer(HttpExchange exchange, Path data) throws IOException {
        Map<String, String> rates = new HashMap<>();
        String note = null;
        for (String line : Files.readAllLines(data)) {
            if (line.startsWith("Note:")) {
                note = line.substring(5).trim();
            } else if (!line.isBlank()) {
                String[] codeAndRate = line.trim().split("\\s+");
                rates.put(codeAndRate[0], codeAndRate[1]);
            }
        }
        rates.put("EUR", "1.0");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String head = "<html><body>\n<h1>Date: " + LocalDate.now() + "</h1>\n";
        String page = null;
        if (path.equals("/mycurrency/currency/live1.php") && query != null) {
            Map<String, String> pair = new HashMap<>();
            for (String parameter : query.split("&")) {
                String[] nameAndValue = parameter.split("=", 2);
                pair.put(nameAndValue[0], nameAndValue.length > 1 ? nameAndValue[1] : "");
            }
            String from = rates.get(pair.get("from"));
            String to = rates.get(pair.get("to"));
            if (from != null && to != null) {
                page = head + "From: " + from + "<br>To: " + to + "<br></body></html>";
            }
        } else if (path.startsWith("/mycurrency/") && path.endsWith(".html")) {
            String[] codes = PAGES.get(path.substring("/mycurrency/".length(), path.length() - ".html".length()));
            if (codes != null) {
                StringBuilder body = new StringBuilder(head);
                for (String code : codes) {
                    if (rates.containsKey(code)) {
                        body.append(code).append(" => ").append(rates.get(code)).append("<br>\n");
                    }
                }
                if (note != null) {
                    body.append("Note: ").append(note);
                }
                page = body.append("</body></html>").toString();
            }
        }
        byte[] bytes = (page == null ? "Not found" : page).getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(page == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
