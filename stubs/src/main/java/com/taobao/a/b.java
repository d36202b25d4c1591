// Stand-in for the JAQ SDK: its config, a plain properties file of key=secret.
package com.taobao.a;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class b {
    private final Properties secrets;

    private b(Properties secrets) {
        this.secrets = secrets;
    }

    /** The config at cfgPath, or null when it can't be read. */
    public static b a(String cfgPath) {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(cfgPath))) {
            p.load(in);
            return new b(p);
        } catch (Exception e) {
            return null;
        }
    }

    /** The secret of a key. */
    public String d(String key) {
        return secrets.getProperty(key);
    }
}
