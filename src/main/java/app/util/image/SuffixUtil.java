package app.util.image;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image type of a file from its first bytes, since Glide's cached files have no extension. The
 * result is also the MIME subtype ("image/" + suffix).
 */
public class SuffixUtil {

    public static String getSuffix(String path) {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < head.length) {
                return "jpeg";
            }
        } catch (IOException e) {
            return "jpeg";
        }
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        }
        if (head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "webp";
        }
        return "jpeg";
    }
}
