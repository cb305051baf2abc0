/*
 * Acts as the printer end of a connection on its own thread. run() appends everything it reads to
 * one growing buffer and then recounts the status queries across the whole buffer. Each query
 * counted beyond those already answered gets one status byte back, so a query split across two
 * reads is still answered exactly once. Tests read the collected bytes through received() from
 * their own thread, which is why the buffer is locked and status is volatile.
 */
package com.norlenor.animalhusbandry.slaughter_side;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The label printer at the far end of the Bluetooth socket: it keeps every byte the app writes and
 * answers each TSC status query (ESC ! ?) with its status byte.
 */
final class TscPrinter extends Thread {

    private static final byte[] STATUS_QUERY = {0x1b, 0x21, 0x3f};
    private final InputStream fromApp;
    private final OutputStream toApp;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int answered;
    /** The status byte the printer answers with: 0 ready, 0x04 out of paper. */
    volatile int status;

    TscPrinter(InputStream fromApp, OutputStream toApp) {
        super("tsc-printer");
        // As a daemon thread, a printer still blocked in read() does not stop the JVM from
        // exiting.
        setDaemon(true);
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[512];
        try {
            while (!isInterrupted()) {
                int read = fromApp.read(buffer);
                if (read < 0) {
                    return;
                }
                int queries;
                synchronized (received) {
                    received.write(buffer, 0, read);
                    // For example, if one read brings 1b 21 and the next brings 3f, the count is
                    // first 0 and then 1, so exactly one reply goes out after the second read.
                    queries = count(received.toByteArray());
                }
                for (; answered < queries; answered++) {
                    // write(int) sends only the low eight bits, so each reply is a single byte.
                    toApp.write(status);
                    toApp.flush();
                }
            }
        } catch (IOException e) {
            // the app closed the connection or the test ended
        }
    }

    /** Everything the app has written so far, as text. */
    String received() {
        synchronized (received) {
            // ISO-8859-1 maps each byte to exactly one char, so every written byte survives into
            // the text.
            return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    private static int count(byte[] bytes) {
        int count = 0;
        // The bound i + 3 <= length keeps bytes[i + 2] inside the array.
        for (int i = 0; i + STATUS_QUERY.length <= bytes.length; i++) {
            if (bytes[i] == STATUS_QUERY[0] && bytes[i + 1] == STATUS_QUERY[1] && bytes[i + 2] == STATUS_QUERY[2]) {
                count++;
            }
        }
        return count;
    }
}
