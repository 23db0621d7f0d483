/*
 * Guesses an OkHttp media type from a file name using the JDK's file name map, falling back to
 * application/octet-stream.
 */
package net.jalvovia;

import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;

public class MimeTypes {
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public static MediaType getMimeType(String filePathName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // '#' characters are removed before lookup, so "a#b.png" is looked up as "ab.png".
        String contentType = fileNameMap.getContentTypeFor(filePathName.replace("#", ""));
        if (contentType == null) {
            return OCTET_STREAM;
        }
        return MediaType.parse(contentType);
    }

    public static void initialize() {
    }
}
