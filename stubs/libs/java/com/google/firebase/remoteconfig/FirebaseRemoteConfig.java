/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig from Firebase Remote Config
 * (firebase-config, the pre-2020 API with activateFetched), which is not served here. Only the
 * members the app calls. The "server" is a properties file named by the system property
 * groupbaz.remoteConfigFile: fetch reads it (the task fails when the property is unset or the
 * file cannot be read), activateFetched makes the fetched values current, and the typed getters
 * read the current values, with the Remote Config defaults 0 / false / "" for missing keys.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String CONFIG_FILE_PROPERTY = "groupbaz.remoteConfigFile";

    private static FirebaseRemoteConfig instance;

    private Properties fetched;
    private Properties active = new Properties();
    private FirebaseRemoteConfigSettings configSettings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    /**
     * cacheExpirationSeconds is accepted for the API's sake; every fetch reads the file again.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("remote config: " + CONFIG_FILE_PROPERTY + " is not set"));
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            fetched = properties;
        }
        return Tasks.forResult(null);
    }

    /**
     * Returns false when nothing new was fetched since the last activation.
     */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, "").trim();
    }

    public long getLong(String key) {
        String value = getString(key);
        try {
            return value.isEmpty() ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")
                || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }
}
