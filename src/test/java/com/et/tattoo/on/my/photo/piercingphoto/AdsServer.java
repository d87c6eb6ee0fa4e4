/*
 * Each test builds one in try-with-resources: the constructor starts the server and rewrites the
 * static ads base, and close stops it and puts the base back, so a server left unclosed leaks its
 * URL into later tests.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Serves one JSON body at a path on 127.0.0.1 and points PiercingApp.encodedAdsBase at it. */
class AdsServer implements AutoCloseable {
    /**
     * Read once at class initialisation, before any constructor rewrites the base, so close always
     * restores the value from before the first server.
     */
    private static final String ORIGINAL_BASE = PiercingApp.encodedAdsBase;
    private final HttpServer server;

    AdsServer(String path, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/" + path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        PiercingApp.encodedAdsBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Two entries in the form the ads tasks read. */
    static String twoApps() {
        return "{\"Applications\":[{\"Icon\":\"http://127.0.0.1:1/a.png\",\"Package\":\"com.example.a\"},"
                + "{\"Icon\":\"http://127.0.0.1:1/b.png\",\"Package\":\"com.example.b\"}]}";
    }

    /** Takes the server down while the ads base still points at it. */
    void stop() {
        server.stop(0);
    }

    @Override
    public void close() {
        stop();
        PiercingApp.encodedAdsBase = ORIGINAL_BASE;
    }
}
