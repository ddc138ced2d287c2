package com.taltalia.test;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The host part of ARouter under Robolectric: ARouter.init() finds the generated route classes by
 * scanning the APK's dex files, and on the JVM there are none. This registers every
 * ARouter$$Root$$*, ARouter$$Providers$$* and ARouter$$Interceptors$$* class of the app's class
 * folder, as the arouter-register Gradle plugin does at build time. Call it before ARouter.init().
 */
public final class ArouterOnJvm {
    private static final String DIR = "com/alibaba/android/arouter/routes/";

    private ArouterOnJvm() {
    }

    public static Set<String> registerRoutesFromClasspath() throws Exception {
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(ArouterOnJvm.class.getClassLoader().getResources(DIR))) {
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) {
                    for (File f : files) {
                        String name = f.getName();
                        if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$/]+\\.class")) {
                            names.add(DIR.replace('/', '.') + name.substring(0, name.length() - ".class".length()));
                        }
                    }
                }
            }
        }
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : names) {
            register.invoke(null, name);
        }
        return names;
    }
}
