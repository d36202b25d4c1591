// Stand-in for the common.config tool library: settings from System properties, then application.properties on the classpath.
package common.config.tools.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

public class ConfigTools3 {
    private static final Properties FILE = new Properties();

    static {
        try (InputStream in = ConfigTools3.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                FILE.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read application.properties", e);
        }
    }

    public static String getString(String key) {
        return System.getProperty(key, FILE.getProperty(key));
    }

    public static String getNonEmptyString(String key) {
        String v = getString(key);
        if (v == null || v.isEmpty()) {
            throw new IllegalStateException("Missing config " + key);
        }
        return v;
    }

    public static int getInt(String key, int defaultValue) {
        String v = getString(key);
        return v == null || v.isBlank() ? defaultValue : Integer.parseInt(v.trim());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String v = getString(key);
        return v == null || v.isBlank() ? defaultValue : Boolean.parseBoolean(v.trim());
    }

    public static List<String> getAsList(String key) {
        String v = getString(key);
        if (v == null || v.isBlank()) {
            return Collections.emptyList();
        }
        return Arrays.stream(v.split(",")).map(String::trim).filter(e -> !e.isEmpty()).collect(Collectors.toList());
    }
}
