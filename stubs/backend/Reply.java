package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: an answer other than plain success data (a failure code,
 * a page of a list, or raw bytes such as a stored file).
 */
public final class Reply {

    final int code;
    final String msg;
    final Object data;
    final Map<String, Object> page;
    final byte[] bytes;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int code, String msg, Object data, Map<String, Object> page, byte[] bytes, String contentType) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.page = page;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "success", data, null, null, null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null, null, null, null);
    }

    /** A failure code with data, e.g. the rejected items of a submission. */
    public static Reply fail(int code, String msg, Object data) {
        return new Reply(code, msg, data, null, null, null);
    }

    /** One page of {@code rows} by the request's page params, with {@code page.totalCount}. */
    public static Reply page(List<Map<String, Object>> rows, Req req) {
        int pageNo = Math.max(1, req.pageNo());
        int pageSize = req.pageSize();
        int from = pageSize <= 0 ? 0 : Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = pageSize <= 0 ? rows.size() : Math.min(rows.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalCount", rows.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("totalPage", pageSize <= 0 ? 1 : (rows.size() + pageSize - 1) / pageSize);
        return new Reply(200, "success", new ArrayList<>(rows.subList(from, to)), page, null, null);
    }

    /** Raw HTTP body (status 200), not wrapped in the envelope. */
    public static Reply raw(byte[] bytes, String contentType) {
        return new Reply(200, null, null, null, bytes, contentType);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Thrown by handlers to answer with a failure code, e.g. {@code throw Reply.fail(500, "...").error()}. */
    public Failure error() {
        return new Failure(this);
    }

    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(reply.msg);
            this.reply = reply;
        }
    }
}
