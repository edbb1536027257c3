/* Stand-in for the image kit's media scanner (common.image.kit.util.file.MediaScanner): scans one file at construction. */
package common.image.kit.util.file;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {

    public interface ScanCallback {
        void onScanned();
    }

    public MediaScanner(Context context, String path, ScanCallback callback) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (p, uri) -> {
            if (callback != null) {
                callback.onScanned();
            }
        });
    }
}
