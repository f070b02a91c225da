/*
 * Under Robolectric, replaces ARouter's lookup of a package's classes by walking each JVM
 * class-path entry, whether a class directory or a jar, and returning the fully qualified names of
 * classes directly in that package, not in its subpackages.
 */
package com.alvolio.manage;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * ARouter finds its route classes by scanning dex files, which Robolectric has not got:
 * this shadow lists the package from the JVM class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // A set, so a class found in both a directory and a jar is listed once.
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // listFiles gives null when the entry has no such package directory.
                File[] classes = new File(file, path).listFiles((dir, name) -> name.endsWith(".class"));
                if (classes != null) {
                    for (File c : classes) {
                        names.add(packageName + "." + c.getName().replace(".class", ""));
                    }
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (ZipFile zip = new ZipFile(file)) {
                    Enumeration<? extends ZipEntry> entries = zip.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The slash test keeps direct members only: for path "com/x",
                        // "com/x/B.class" stays but "com/x/a/B.class" is dropped.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            // Removes the six characters of ".class" and turns slashes into dots.
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
