package lordatro.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims of a JWT without checking its signature.
 */
public class JWTUtils {

    /**
     * Tokens with less than this left are renewed.
     */
    private static final long NEAR_EXPIRATION_SECONDS = 5 * 60;

    /**
     * True when the token's "exp" claim is less than five minutes away or already past. Throws
     * when the token is not a JWT or has no "exp".
     */
    public static boolean isNearExpiration(String jwt) throws JSONException {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("not a JWT");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        long expiration = new JSONObject(new String(payload, StandardCharsets.UTF_8)).getLong("exp");
        return expiration - System.currentTimeMillis() / 1000 < NEAR_EXPIRATION_SECONDS;
    }
}
