package app.glide;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An exception whose message carries a status code.
 */
public final class HttpException extends IOException {
    public HttpException(String detailMessage, int responseCode, @Nullable Throwable throwable) {
        // The code survives only in the message text. For "Not found" and 404 that gives "Not
        // found, status code: 404".
        super(detailMessage + ", status code: " + responseCode, throwable);
    }
}
