// Stand-in: the HTTPS base shared by the stand-ins for the account service (AccountServer) and the
// cloud server (CloudServer), which are not rebuilt. It listens on 127.0.0.1 with a certificate for
// 127.0.0.1 issued by the stand-ins' own CA, the one CA in the app's trust store
// (stubs/main/assets/ssl-cert/mycacert.bks, a BKS store with the password "", OwlDefines.CERT_PASS's default).
package stubs.owl;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public abstract class StandInServer {

    /** PKCS12 (password "standin"): the key for 127.0.0.1 and its chain up to the stand-ins' CA. */
    private static final String SERVER_KEY = "MIIGEAIBAzCCBboGCSqGSIb3DQEHAaCCBasEggWnMIIFozCCASoGCSqGSIb3DQEHAaCCARsEggEXMIIBEzCCAQ8GCyqGSIb3DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBRJUAi3DAqq6vSL8Sx4NFC4JWJnFQICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEFId71PE7irpDOAABFsDR5MEUEBUW/bdXQ5HYSnqdJs4e0DdTCyip9wKvaZQGlcjHkVshnm08IDSh/mPtpiBOa87hpkt4mZ8IN6E+sjbcNp6i1hi9oDBjW2uVMj/GGCQhrxRMUAwGwYJKoZIhvcNAQkUMQ4eDABzAGUAcgB2AGUAcjAhBgkqhkiG9w0BCRUxFAQSVGltZSAxNzk3MjEzMjM4NDM3MIIEcQYJKoZIhvcNAQcGoIIEYjCCBF4CAQAwggRXBgkqhkiG9w0BBwEwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFFVqGRid+XZj2CU+3OHJ3hBpdc+KAgInEAIBIDAMBggqhkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQjzZFmZEiuQmlYq5LFFHgboCCA+Ac3iQMpDSIJY0INJzDy2z5K0eH/TAnR5pEzCw8u35a72Whe7K8u/rGRuhM5+6mvXOlcvSp266YK36I+9saNB/qH5TWzYfsCX6dpFWbyqFkYGDowuekqfA7Mo3zssAfjRvHSpMl9U45Wp080DqhpeYhrJqiy47w57iyQNulL4zqtoYS8C3ZtHJ2Q+F19BaLHz4qIx/JlaOtWffmc43ORxSH7skwpEsi/pJCCdymGuFntfXWRDk5iAwD7XzTkYYIV969T7k8W302uRNO6J5j/CM7HnwEz0JT1s3F0uY1cKmiRIasjq8Q0jzj1w3mtiewMvjX46pT4gBcQ7zIFnquV2SiHJxgRMepPRTfTz+H7GSSxPeXV1t+BiUerUg4HUfwP9OuO56T+F5MBsvLwRg51Gq6wuZQ9PmYOXC9ptoa9WTozJYWQlQd2we3babwrvdanlUfy3hbA6lHFFgde1sAj6+0X8Q+G6QF38GqWGBRl+OFM580xffrJR1Ewa/PsOxgSl+jnL6+5EPO+R3Nz3BE598hoCU5RkG1qF5bTnXV2UIvgaYtL7ALoSCDiWcH0nDpWD8NO1bwLZ2+ibeEjhc8ZZWs1zcmvmdRgWul7hefmAzHKgXTMMTkAWm6Y6twz7jHSYQ5F77xi+BwUfs6ovKm9u3CdfDNFA6HvJeXrZyzyfVQIUeSSWIi4oZEkCQsiNO8Z4PUpmR5WD6lUpiz0By280/JiWfEepB7Ep51HQ62Ksi9SknMmO9A8kYstMTMXkXrGAWPsI8JBX4bAqLi8do4oEl5vUJeAI47YL3JJhz3n1qru3579WKonv/XzKgsBOqtfiLGjA5ekvdeS5xxF59TPP2EB3ZDvKq4UYDcFz//GM8/WEIf5gAFPsbDT/kRmt+VLgoy/FOITF9LVJbR8dvkPKHt64CoOq6pSWKF4WlHOtL9+le8kzun+alpdOKNh74oFTWCVHnmkO8fcgSZ2wxJyl6OuDLkPFsPNcrpvzpFlmQGH5HfU2GR/fYvLoixgqpPGDNJZkAywoBG2DXZSmaplXQwcvKx6RPC0UA+ex2iEb8AIUhvaaiZgicgOIqy8VisR6QMqbjsIpgDc9ettJl4SFS54W7UZZf6onNIwKJT6nDLuza2WOfj40OeF2lz8lWK795Yn28Xj8W2zK8DWOYdgG2GIlNwFlgNxmLhqe7B3lwe/pCS9d53mSn8Q7XG/mX38bdOOCaFsyhUu5l2qdHD0U7lYRRXveefRzwObT8qxYNNUo4IavUpLHHdOZHQzDosbxyiUNW5fD+BQEj9LIxVvPX5URssWioL518w6XdQkiX9EDBNMDEwDQYJYIZIAWUDBAIBBQAEIHWMJ6Y3dFsXwqFK5p+w8Z6LfF/N/Fripk/T7Y1Z+lDLBBTh3rmYGzKFkz+T7oq+2NvfO8AaNgICJxA=";

    private final HttpsServer server;

    protected StandInServer() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(Base64.getDecoder().decode(SERVER_KEY)), "standin".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                serve(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()), body);
            } catch (Exception e) {
                reply(ex, 500, "{\"errorMessage\":" + JSONObject.quote(String.valueOf(e)) + "}");
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    /** Answers one request; path has no query, query is decoded. */
    protected abstract void serve(HttpExchange ex, String method, String path, Map<String, String> query, String body)
            throws Exception;

    /** "https://127.0.0.1:port" */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends status and body; an empty body is sent as none. */
    protected static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }

    /** Decodes "a=1&b=2" (a query or a form body) into a map. */
    protected static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }
}
