/*
 * Puts NtclClientConnectionOperator into HttpClient's single-connection manager and leaves all
 * connection bookkeeping to SingleClientConnManager.
 */
package com.sec.smarthome.framework.ra.client;

import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.HttpParams;

public class NtclSingleClientConnManager extends SingleClientConnManager {

    public NtclSingleClientConnManager(HttpParams params, SchemeRegistry schreg) {
        super(params, schreg);
    }

    @Override
    protected ClientConnectionOperator createConnectionOperator(SchemeRegistry schreg) {
        // The superclass constructor calls this hook to obtain its operator, which is given the
        // scheme registry.
        return new NtclClientConnectionOperator(schreg);
    }

}
