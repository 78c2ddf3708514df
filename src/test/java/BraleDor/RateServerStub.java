package BraleDor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runs stubs/RateServer.java on the proxy port the tests' JVM is set to, on a data file the tests write. */
final class RateServerStub {

    static final File DATA = new File("target/test-rates.txt");
    private static Process server;

    private RateServerStub() {
    }

    /** Serves the rates of stubs/rates.txt, with this note (or none), and returns them by code. */
    static Map<String, String> serve(String note) throws Exception {
        Map<String, String> rates = new HashMap<String, String>();
        List<String> lines = Files.readAllLines(Paths.get("stubs/rates.txt"));
        for (String line : lines) {
            if (!line.startsWith("Note:")) {
                rates.put(line.substring(0, 3), line.substring(4));
            }
        }
        write(rates, note);
        start();
        return rates;
    }

    /** Rewrites the data file; the server reads it again on the next request. */
    static void write(Map<String, String> rates, String note) throws IOException {
        Writer out = new FileWriter(DATA);
        for (Map.Entry<String, String> rate : rates.entrySet()) {
            out.write(rate.getKey() + " " + rate.getValue() + "\n");
        }
        if (note != null) {
            out.write("Note: " + note + "\n");
        }
        out.close();
    }

    private static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        String port = System.getProperty("http.proxyPort");
        String java = System.getProperty("java.home") + "/bin/java";
        server = new ProcessBuilder(java, "stubs/RateServer.java", port, DATA.getPath()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.destroy();
            }
        });
        for (int i = 0; i < 300; i++) {
            try {
                new Socket("127.0.0.1", Integer.parseInt(port)).close();
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the rate server did not start");
    }
}
