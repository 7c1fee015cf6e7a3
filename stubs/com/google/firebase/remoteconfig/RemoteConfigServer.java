// Part of the stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): its "server
// side". The maker's Firebase project cannot be reached here, so the values a fetch brings are kept in
// this process: empty at start (a fetch then brings nothing and the defaults stay in force); a test or
// the start command puts values here to stand for what the console would publish.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {

    private static final Map<String, String> VALUES = new HashMap<>();

    private RemoteConfigServer() {
    }

    /** Publishes a value: the next fetch brings it, activate() puts it in force. */
    public static synchronized void put(String key, String value) {
        VALUES.put(key, value);
    }

    public static synchronized void remove(String key) {
        VALUES.remove(key);
    }

    public static synchronized void clear() {
        VALUES.clear();
    }

    static synchronized Map<String, String> snapshot() {
        return new HashMap<>(VALUES);
    }
}
