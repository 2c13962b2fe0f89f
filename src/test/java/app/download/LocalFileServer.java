/*
 * One HttpServer on a free loopback port answers every path with the same body. It records each
 * Range header in ranges for the tests to assert on. The gate latch, closed or open depending on
 * the constructor argument, is shared between handler threads and the test. A test counts it down
 * to release a held response. stop() counts it down before shutting the server, so no handler
 * stays blocked.
 */
package app.download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Serves a file's bytes on 127.0.0.1 under any path, answering "Range: bytes=N-" with the rest (206). Sent in 4 KB
 * pieces, pieceDelayMs apart; with a gate, a whole-file answer holds after the first half until the gate opens.
 */
final class LocalFileServer {
    final byte[] body;
    final CountDownLatch gate;
    /** The Range header of each request ("null" without one). */
    final List<String> ranges = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    LocalFileServer(byte[] body, boolean gated, int pieceDelayMs) throws IOException {
        this.body = body;
        // A count of 0 makes await return at once, so an ungated server never holds.
        this.gate = new CountDownLatch(gated ? 1 : 0);
        // Port 0 picks a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so a response held at the gate does not block later requests such as a
        // resume.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // The regex keeps only the start digits: "bytes=32768-" gives 32768, and any end is
            // ignored.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            if (range != null) {
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            }
            // The length sent is what remains, for example 65536 - 32768 = 32768 bytes.
            exchange.sendResponseHeaders(range != null ? 206 : 200, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int at = from; at < body.length; at += 4096) {
                    // Only a response starting at 0 can hold, at the piece that begins exactly at
                    // half: 32768 for a 64 KB body. Range responses never pause.
                    if (from == 0 && at == body.length / 2) {
                        // Flushing first delivers the first half before the wait.
                        out.flush();
                        // Waits at most 20 seconds, then sends the rest anyway.
                        gate.await(20, TimeUnit.SECONDS);
                    }
                    out.write(body, at, Math.min(4096, body.length - at));
                    Thread.sleep(pieceDelayMs);
                }
            } catch (IOException | InterruptedException e) {
                // the client went away (pause or cancel)
            }
        });
        server.start();
    }

    String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    void stop() {
        gate.countDown();
        server.stop(0);
    }
}
