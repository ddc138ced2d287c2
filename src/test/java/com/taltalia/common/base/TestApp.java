package com.taltalia.common.base;

import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.ArouterOnJvm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The Application Robolectric creates (robolectric.properties): the app's own App, started as on a
 * phone whose account server is the cloud stand-in on this machine. The host parts come first:
 * ARouter's route classes are registered (ARouter cannot scan dex files on the JVM), the cloud
 * stand-in is started once per test JVM, and the app's server-address setting points at it.
 */
public class TestApp extends App {
    private static CloudStandIn cloud;

    /** The cloud stand-in the app talks to, started on first use. */
    public static synchronized CloudStandIn cloud() {
        if (cloud == null) {
            try {
                HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
                cloud = new CloudStandIn(0, new HandshakeCertificates.Builder().heldCertificate(localhost).build().sslContext());
                trust(localhost.certificate());
            } catch (Exception e) {
                throw new IllegalStateException("could not start the cloud stand-in", e);
            }
            AppConfig.QV_SERVER_PORT = cloud.getPort();
        }
        return cloud;
    }

    /** This JVM trusts the stand-in's certificate, as a phone trusts the real server's. */
    private static void trust(X509Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("cloud", certificate);
        File file = File.createTempFile("cloud-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "cloud".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "cloud");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    public void onCreate() {
        try {
            ArouterOnJvm.registerRoutesFromClasspath();
        } catch (Exception e) {
            throw new IllegalStateException("could not register ARouter routes", e);
        }
        cloud();
        getSharedPreferences(SpUtil.PREFS, MODE_PRIVATE).edit().putString(SpUtil.KEY_APP_SERVICE_IP, "127.0.0.1").commit();
        super.onCreate();
    }
}
