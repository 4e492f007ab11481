package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the data files the server ships (stubs/server/resources/stubserver/). They are looked up on
 * the class path first (/stubserver/NAME), then in the folder named by the system property
 * stubserver.resources, then in stubs/server/resources/stubserver under the working directory.
 */
public final class DataFiles {

    private DataFiles() {
    }

    /** The bytes of the named data file, or null when it is nowhere. */
    public static byte[] read(String name) {
        if (name.contains("..")) {
            return null;
        }
        try (InputStream in = DataFiles.class.getResourceAsStream("/stubserver/" + name)) {
            if (in != null) {
                return Request.readAll(in);
            }
        } catch (IOException e) {
            // fall through to the folders
        }
        String dir = System.getProperty("stubserver.resources");
        File[] candidates = {
                dir == null ? null : new File(dir, name),
                dir == null ? null : new File(new File(dir, "stubserver"), name),
                new File("stubs/server/resources/stubserver", name),
                new File("resources/stubserver", name),
        };
        for (File file : candidates) {
            if (file != null && file.isFile()) {
                try {
                    return Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    // try the next one
                }
            }
        }
        return null;
    }

    /** The named JSON data file as an object; fails loudly when it is missing. */
    public static JsonObject json(String name) {
        byte[] data = read(name);
        if (data == null) {
            throw new IllegalStateException("stub server data file not found: " + name
                    + " (put stubs/server/resources on the class path or set -Dstubserver.resources)");
        }
        return JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
