/*
 * The stand-in's media CDN, cdn.example: GET /media/<path> answers the file of that path under
 * data/media (a short HLS stream in hls/, a short MP4, a short AAC audio in audio/, and plain
 * one-colour placeholder pictures in images/ for the data's image fields), with its content type;
 * other paths are 404. The players of the app and of the SDK stream from here.
 */
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

final class MediaFiles {
    static final String HOST = "cdn.example";
    private static final Map<String, String> TYPES = Map.of(
            "m3u8", "application/vnd.apple.mpegurl",
            "ts", "video/mp2t",
            "mp4", "video/mp4",
            "m4s", "video/iso.segment",
            "aac", "audio/aac",
            "png", "image/png");

    static void register() {
        Backend.route(HOST, "GET", "/media/(.+)", MediaFiles::file);
    }

    static Backend.Response file(Backend.Request request) throws Exception {
        Path root = Paths.get(System.getProperty("standin.data", "stubs/backend/data")).resolve("media").toAbsolutePath().normalize();
        Path file = root.resolve(request.match.group(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return Backend.Response.error(404, "no such media: " + request.match.group(1));
        }
        String name = file.getFileName().toString();
        String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
        return new Backend.Response(200, type, Files.readAllBytes(file));
    }
}
