/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: keeps the default
 * headers (such as Authorization) that each call of an API object carries.
 */
package io.samsungsami.client;

import java.util.HashMap;
import java.util.Map;

public class ApiInvoker {
    private final Map<String, String> defaultHeaders = new HashMap<String, String>();

    public void addDefaultHeader(String name, String value) {
        defaultHeaders.put(name, value);
    }

    public String getDefaultHeader(String name) {
        return defaultHeaders.get(name);
    }
}
