package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a method and a path pattern to a handler. A pattern is a path whose segments may be
 * "{name}" (one segment, read with Request.pathParam) or a last segment "**" (the rest of the
 * path, read as pathParam("**")).
 */
public class Router {

    /** Handles one request; returns an object written as JSON, or a {@link Raw} answer. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A non-JSON answer (bytes with their content type). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] data;

        public Raw(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.equals("**") && i == segments.length - 1) {
                    if (i >= path.length) {
                        return null;
                    }
                    params.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return params;
                }
                if (i >= path.length) {
                    return null;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(java.util.Locale.ROOT), pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    /** Finds the handler for the request and fills its path parameters; 404 when none matches. */
    public synchronized Handler resolve(Request request) {
        String[] path = split(request.path());
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(request.method())
                    || (request.method().equals("HEAD") && route.method.equals("GET"))) {
                request.setPathParams(params);
                return route.handler;
            }
        }
        if (pathKnown) {
            throw new ApiException(405, "METHOD_NOT_ALLOWED", "不支持的请求方式: " + request.method() + " " + request.path());
        }
        throw ApiException.notFound("接口不存在: " + request.method() + " " + request.path());
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(s);
            }
        }
        return parts.toArray(new String[0]);
    }
}
