/*
 * Keeps uploaded portraits in memory under a counter-numbered name built from the sanitized file
 * name, and serves each one back by that name or by the sanitized original name, where the newest
 * upload wins.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The portrait upload server (base path /upload): POST /portrait takes the multipart part
 * "portrait" (UserPortraitApi), keeps its bytes and answers UserPortraitResult {"url": ...}; GET
 * /portrait/{name} gives the bytes back, so Picasso can load the URL.
 */
public class UploadRoutes {

    private static class Stored {
        final String contentType;
        final byte[] data;

        Stored(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, Stored> files = new LinkedHashMap<>();
    private int next = 1;
    private String base = LegionStubServer.UPLOAD;

    public void register(Router router, String base) {
        this.base = base;
        router.post(base + "/portrait", this::upload);
        router.get(base + "/portrait/{name}", this::download);
    }

    private synchronized Object upload(Request r) {
        Request.Part part = r.part("portrait");
        if (part == null || part.data.length == 0) {
            throw ApiException.badRequest("PORTRAIT_EMPTY", "请选择要上传的头像");
        }
        String original = part.filename == null ? "portrait.jpg" : part.filename;
        original = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = String.format(Locale.ROOT, "%06d_%s", next++, original);
        String type = part.contentType == null ? guessType(original) : part.contentType;
        files.put(name, new Stored(type, part.data));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("url", r.baseUrl() + base + "/portrait/" + name);
        result.put("name", name);
        result.put("size", part.data.length);
        return result;
    }

    /** By stored name, or by the original file name (the newest upload of that name). */
    private synchronized Object download(Request r) {
        String name = r.pathParam("name");
        Stored stored = files.get(name);
        if (stored == null) {
            for (Map.Entry<String, Stored> e : files.entrySet()) {
                if (e.getKey().substring(e.getKey().indexOf('_') + 1).equals(name)) {
                    stored = e.getValue();
                }
            }
        }
        if (stored == null) {
            throw ApiException.notFound("文件不存在: " + name);
        }
        return new Router.Raw(200, stored.contentType, stored.data);
    }

    private static String guessType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }
}
