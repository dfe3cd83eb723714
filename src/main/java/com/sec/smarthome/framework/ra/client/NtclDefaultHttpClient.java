/*
 * Extends DefaultHttpClient so that group and peer identifiers, a socket buffer size, a
 * connection-reuse flag and an optional HTTP method and URI travel to the connection manager
 * through the client's HttpParams. The constructors only store these values in fields.
 * createClientConnectionManager copies them into params and then builds the manager, either from a
 * factory class named in params or as NtclSingleClientConnManager, over a registry from
 * NtclSchemeRegistryFactory. Field changes made after the manager exists do not reach params
 * through this class. createClientRequestDirector replaces how the request URI is rewritten before
 * sending.
 */
package com.sec.smarthome.framework.ra.client;

import org.apache.commons.logging.LogFactory;
import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.ProtocolException;
import org.apache.http.client.AuthenticationStrategy;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectStrategy;
import org.apache.http.client.RequestDirector;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionManagerFactory;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRequestDirector;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;

import java.net.URISyntaxException;

public class NtclDefaultHttpClient extends DefaultHttpClient {

    /**
     * Copied into params only when non-null, and only when the connection manager is created.
     */
    private String mGroupId = null;
    private String mPeerId = null;
    /**
     * Defaults to 8 KiB unless the seven-argument constructor overrides it; unlike the
     * identifiers, it is always written to params.
     */
    private int mSockBufferSize = 8 * 1024;
    /**
     * Always written to params, as true unless a constructor or setReUsable changed it.
     */
    private boolean mReuse = true;
    /**
     * The method and URI are written to params as a pair, and only when the method is non-null.
     */
    private String mHttpMethod = null;
    private String mHttpUri = null;

    public NtclDefaultHttpClient() {

        super();
    }

    public NtclDefaultHttpClient(HttpParams params) {

        super(params);
    }

    public NtclDefaultHttpClient(ClientConnectionManager conman,
            HttpParams params) {

        super(conman, params);
    }

    /**
     * Calls DefaultHttpClient's no-argument constructor implicitly, so params come from the
     * superclass defaults.
     */
    public NtclDefaultHttpClient(String groupId, String peerId) {
        mGroupId = groupId;
        mPeerId = peerId;
    }

    /**
     * The buffer size given here replaces the 8 KiB default even when it is zero or negative; no
     * check is made.
     */
    public NtclDefaultHttpClient(HttpParams params, String groupId,
            String peerId, String httpMethod, String httpUri,
            int debugSockBufSize, boolean reuse) {

        super(params);

        mGroupId = groupId;
        mPeerId = peerId;

        mHttpMethod = httpMethod;
        mHttpUri = httpUri;

        mReuse = reuse;

        mSockBufferSize = debugSockBufSize;
    }

    // Builds a string by XOR-ing each value with the key at the same index.
    private static String decode(int[] data, int[] key) {
        // XORs in place, so the caller's data array is changed. Only the first key.length entries
        // are combined: a key longer than data throws ArrayIndexOutOfBoundsException, and a
        // shorter key leaves the trailing entries unchanged.
        for (int i = 0; i < key.length; i++) {
            data[i] = key[i] ^ data[i];
        }
        char[] chars = new char[data.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[i];
        }
        // intern() returns the pooled instance, so equal results are the same object.
        return new StringBuilder().append(chars).toString().intern();
    }

    /**
     * Populates params from the fields before building the manager, so the manager sees them at
     * construction.
     */
    @Override
    protected ClientConnectionManager createClientConnectionManager() {

        // A new registry is built on each call, not shared between clients.
        final SchemeRegistry registry = NtclSchemeRegistryFactory
                .createRegistry();

        final HttpParams params = getParams();
        // A missing parameter leaves factory null, which later selects
        // NtclSingleClientConnManager.
        final String connMgrClassname = (String) params
                .getParameter(decode(new int[] { -93, -13447, -82, -6, -30110,
                        -15, -25, -30685, -118, -51, -71, -107, -118, -7305,
                        6208, 11792, -35, -64, -27, -48, -20203, 29280, 1405,
                        -70, -30, -51, -110, -3779, -30, -29343, 4909, 21534,
                        13129, -9, -123, -16, -104, -5276, 18750, 20603, 6664,
                        -12 }, new int[] { -53, -13555, -38, -118, -30132,
                        -110, -120, -30643, -28, -88, -38, -31, -29, -7400,
                        6190, 11837, -80, -95, -117, -79, -20110, 29189, 1295,
                        -108, -124, -84, -15, -3767, -115, -29421, 4948, 21555,
                        13098, -101, -28, -125, -21, -5303, 18768, 20506, 6757,
                        -111 }));
        ClientConnectionManagerFactory factory = null;
        if (connMgrClassname != null) {
            try {
                // The class needs an accessible no-argument constructor. A class that is not a
                // ClientConnectionManagerFactory fails the cast with an uncaught
                // ClassCastException.
                Class<?> connMgrClass = Class.forName(connMgrClassname);
                Object connMgr = connMgrClass.newInstance();
                factory = (ClientConnectionManagerFactory) connMgr;
            } catch (ClassNotFoundException e) {
                // The message joins a decoded prefix with the class name that failed to load.
                throw new IllegalStateException(
                        decode(new int[] { -27778, 14088, 26142, 26704, 12616,
                                -58, -69, -39, -1666, -16, -25577, 30226, -17,
                                -85, -37, -19085, 4711, -39, -84, -124 },
                                new int[] { -27849, 14182, 26216, 26673, 12580,
                                        -81, -33, -7, -1763, -100, -25482,
                                        30305, -100, -117, -75, -19182, 4618,
                                        -68, -106, -92 })
                                + connMgrClassname);
            } catch (IllegalAccessException e) {
                // Checked reflection failures are rethrown as the matching linkage errors, keeping
                // only the message.
                throw new IllegalAccessError(e.getMessage());
            } catch (InstantiationException e) {
                throw new InstantiationError(e.getMessage());
            }
        }

        if (mGroupId != null) {
            params.setParameter(decode(new int[] { -116, -13536, 21061, -27,
                    -28607, -89, -4485 }, new int[] { -53, -13486, 21034, -112,
                    -28623, -18, -4577 }), mGroupId);
        }

        if (mPeerId != null) {
            params.setParameter(decode(new int[] { 18807, -88, -13020, -33,
                    -91, -5019 }, new int[] { 18727, -51, -12991, -83, -20,
                    -5119 }), mPeerId);
        }

        // Written unconditionally, so each manager built here receives the current buffer size.
        params.setParameter(decode(new int[] { -18, -17088, 12068, -18, -86,
                -6099, 22597, -103, -2, -26820, -82 }, new int[] { -67, -17105,
                12103, -123, -24, -6056, 22563, -54, -105, -26810, -53 }),
                mSockBufferSize);
        // Stored as a Boolean, so readers of this parameter must expect that type.
        params.setParameter(decode(new int[] { 20592, -15, -27579, 4186,
                10595 }, new int[] { 20514, -108, -27632, 4137, 10502 }),
                mReuse);

        if (mHttpMethod != null) {

            params.setParameter(decode(new int[] { -98, -5, -127, -2769,
                    24362, 26394, 32621, 6418, -68, -110 }, new int[] { -42,
                    -113, -11, -2721, 24423, 26495, 32537, 6522, -45, -10 }),
                    mHttpMethod);
            // Written even if mHttpUri is null, whenever a method was given.
            params.setParameter(decode(new int[] { -89, -4241, 7028, -53,
                    -17566, -27, -105 }, new int[] { -17, -4325, 6912, -69,
                    -17609, -105, -2 }), mHttpUri);
        }

        // The factory path receives the same populated params and registry as the default manager.
        if (factory != null) {
            return factory.newInstance(params, registry);
        }
        return new NtclSingleClientConnManager(params, registry);
    }

    /**
     * Changes only the field; params pick it up on the next createClientConnectionManager call.
     */
    public void setReUsable(boolean b) {

        this.mReuse = b;
    }

    /**
     * The request line keeps the URI's path as given, repeated slashes included, as the older
     * HttpClient wrote it and RAPT_EncodingRequest splits it; HttpClient 4.5 would normalize it.
     */
    @Override
    protected RequestDirector createClientRequestDirector(HttpRequestExecutor requestExec,
            ClientConnectionManager conman, ConnectionReuseStrategy reustrat,
            ConnectionKeepAliveStrategy kastrat, HttpRoutePlanner rouplan, HttpProcessor httpProcessor,
            HttpRequestRetryHandler retryHandler, RedirectStrategy redirectStrategy,
            AuthenticationStrategy targetAuthStrategy, AuthenticationStrategy proxyAuthStrategy,
            UserTokenHandler userTokenHandler, HttpParams params) {
        // Reuses DefaultRequestDirector unchanged except for URI rewriting, logging under this
        // class's logger.
        return new DefaultRequestDirector(LogFactory.getLog(getClass()), requestExec, conman, reustrat,
                kastrat, rouplan, httpProcessor, retryHandler, redirectStrategy, targetAuthStrategy,
                proxyAuthStrategy, userTokenHandler, params) {
            @Override
            protected void rewriteRequestURI(RequestWrapper request, HttpRoute route) throws ProtocolException {
                try {
                    // With a null target, rewriteURI drops scheme and host, giving a relative URI,
                    // and true drops the fragment. The route is not consulted, so the URI stays
                    // relative even when the route goes through a proxy.
                    request.setURI(URIUtils.rewriteURI(request.getURI(), null, true));
                } catch (URISyntaxException e) {
                    // The exception keeps the request line's original URI text for diagnosis.
                    throw new ProtocolException("Invalid URI: " + request.getRequestLine().getUri(), e);
                }
            }
        };
    }
}
