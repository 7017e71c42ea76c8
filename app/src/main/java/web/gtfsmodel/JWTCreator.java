/*
 * Builds a signed JWT on demand. create puts an RS256 header and two claims, the issue time and
 * the app's uuid, into a token, signs it with an RSA private key that getJwt reads from a raw
 * resource, and returns the compact form. One shared instance comes from getInstance and holds no
 * state, so the key is read again on each call. A failure while loading the key or signing is
 * logged and gives an empty string.
 */
package web.gtfsmodel;

import android.content.Context;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import utils.EggedLog;

public class JWTCreator {
    /* *********************************************************************
    Fields
    ************************************************************************/
    private static final String TAG = "JWTCreator";
    //Singleton
    private static final JWTCreator ourInstance = new JWTCreator();

    /* *********************************************************************
    Singleton
    ************************************************************************/
    public static JWTCreator getInstance() {
        return ourInstance;
    }

    /**
     * The constructor is private, so the eagerly built instance is the only one callers can get.
     */
    private JWTCreator() {
    }

    /* *********************************************************************
    Public methods
    ************************************************************************/
    public String create(Context context) {
        String compactJws = null;
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("alg", "RS256");
        header.put("typ", "JWT");
        Map<String, Object> claims = new HashMap<String, Object>();
        // iat is in whole seconds; for example 1700000000123 ms divided by 1000 gives 1700000000,
        // because long division drops the fraction.
        claims.put("iat", System.currentTimeMillis() / 1000);
        claims.put("uuid", App.uuid);
        try {
            // getJwt runs inside this try, so key-loading errors are caught here along with
            // signing errors.
            compactJws = Jwts.builder()
                    .setHeader(header)
                    .setClaims(claims)
                    .signWith(getJwt(context), SignatureAlgorithm.RS256)
                    .compact();
        } catch (Exception e) {
            EggedLog.eException(e);
        }

        // When any step throws, compactJws stays null and callers get an empty string, never null.
        return compactJws != null ? compactJws : "";
    }

    /* *********************************************************************
    Private methods
    ************************************************************************/
    private PrivateKey getJwt(Context context) throws Exception {
        // The resource is parsed as PKCS#8 bytes, so it must hold a binary (not PEM text) PKCS#8
        // RSA private key.
        InputStream privateKey = context.getResources().openRawResource(R.raw.private_key);

        byte[] buffer = new byte[privateKey.available()];
        while (privateKey.read(buffer) != -1) {
        }
        privateKey.close();
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(buffer);

        // The provider is named as "BC"; if it is not registered, getInstance throws
        // NoSuchProviderException, which create catches.
        KeyFactory factory = KeyFactory.getInstance("RSA", "BC");
        // Malformed key bytes raise InvalidKeySpecException here, and create turns that into the
        // empty-string result.
        return factory.generatePrivate(spec);
    }
}
