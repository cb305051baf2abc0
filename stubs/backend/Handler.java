package backend;

/**
 * Stand-in for the app's backend server: one endpoint of the stand-in. Returns the envelope's
 * {@code data} (sent as success) or a {@link Reply}.
 */
public interface Handler {
    Object handle(Req req) throws Exception;
}
