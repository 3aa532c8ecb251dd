// Stand-in for the RDF store client library: reads and writes an application's properties files in its configuration directory.
package com.ibm.team.jfs.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class ConfigUtil {

    private ConfigUtil() {
    }

    /** The properties of filename, searched in the application's directories in order. */
    public static Properties getAppConfigProps(IAppStaticContext context, String filename)
            throws FileNotFoundException, IOException {
        File[] dirs = context.getAppDirs();
        if (dirs != null) {
            for (File dir : dirs) {
                File file = new File(dir, filename);
                if (file.isFile()) {
                    Properties properties = new Properties();
                    InputStream in = new FileInputStream(file);
                    try {
                        properties.load(in);
                    } finally {
                        in.close();
                    }
                    return properties;
                }
            }
        }
        throw new FileNotFoundException(filename);
    }

    /** Writes the properties to filename in the application's configuration directory. */
    public static void writeAppConfigProps(IAppStaticContext context, Properties properties, String filename)
            throws IOException {
        File dir = context.getAppConfigDir() != null ? context.getAppConfigDir() : context.getAppDataDir();
        OutputStream out = new FileOutputStream(new File(dir, filename));
        try {
            properties.store(out, null);
        } finally {
            out.close();
        }
    }
}
