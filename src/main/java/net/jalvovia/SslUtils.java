/*
 * Builds the SSLSocketFactory and X509TrustManager pair that OkHttp needs from an optional BKS
 * client key store plus either a supplied trust manager, supplied X.509 certificates or the
 * system's default trust store. Every public factory funnels into createSslConfig, which picks the
 * trust source and initialises a TLS SSLContext. The two public constants delegate each check to
 * the platform's default trust manager and hostname verifier.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * Each check builds a fresh trust manager from the system trust store and delegates to it, so
     * a rejected chain throws the platform's CertificateException.
     */
    public static X509TrustManager TRUST_ALL_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // If no platform trust manager can be built, an empty issuer array is returned, since
            // this method cannot throw a checked exception.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };
    public static HostnameVerifier ALLOW_ALL_HOSTNAMES = new HostnameVerifier() {
        @Override
        public boolean verify(String hostName, SSLSession sslSession) {
            // Delegates to the JDK's default hostname verifier and returns its answer unchanged.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
        }
    };

    /**
     * Initialising the factory with a null KeyStore loads the system's default trust store; lookup
     * failures are wrapped in CertificateException, the only checked exception the trust checks
     * may throw.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = findX509TrustManager(factory.getTrustManagers());
            if (trustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
            return trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        } catch (KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        // Returns the first X509TrustManager in array order, or null when there is none.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    public static SslConfig createDefault() {
        // With all three nulls, the certificate varargs is an empty array, so createSslConfig uses
        // the system default trust store and no client keys.
        return createSslConfig(null, null, null);
    }

    public static SslConfig createWithKeyStoreAndTrust(InputStream bksIs, String psw, X509TrustManager trustManager) {
        return createSslConfig(trustManager, bksIs, psw);
    }

    public static SslConfig createWithKeyStoreAndCerts(InputStream bksIs, String psw, InputStream... certificates) {
        return createSslConfig(null, bksIs, psw, certificates);
    }

    public static SslConfig createWithTrustManager(X509TrustManager trustManager) {
        return createSslConfig(trustManager, null, null);
    }

    public static SslConfig createWithCertificates(InputStream... certificates) {
        return createSslConfig(null, null, null, certificates);
    }

    /**
     * Trust comes from the explicit trustManager first, then one built from certificates, then the
     * system default. A certificate load that fails throws an IllegalArgumentException.
     */
    private static SslConfig createSslConfig(X509TrustManager trustManager, InputStream bksIs, String psw, InputStream... certificates) {
        SslConfig sslConfig = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(bksIs, psw);
            TrustManager[] trustManagers = loadTrustManagers(certificates);
            // An explicitly passed trust manager wins, but certificates are parsed before this
            // check, so a bad certificate still throws.
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // 无自定义证书时使用系统默认的证书校验
                    TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    defaultFactory.init((KeyStore) null);
                    trustManager = findX509TrustManager(defaultFactory.getTrustManagers());
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, from no key store or an unreadable one, give SSLContext.init no
            // explicit client keys; the null random source lets it use its default.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);

            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustManager;

            return sslConfig;
        } catch (NoSuchAlgorithmException molg) {
            // The algorithm and key store names are standard ones, so these checked exceptions are
            // rethrown unchecked as AssertionError.
            throw new AssertionError(molg);
        } catch (KeyManagementException kmge) {
            throw new AssertionError(kmge);
        } catch (KeyStoreException kse) {
            throw new AssertionError(kse);
        }
    }

    private static KeyManager[] loadKeyManagers(InputStream bksIs, String psw) {
        // Both stream and password are needed; the password unlocks the store and each private
        // key, and any load failure returns null rather than throwing.
        if (bksIs == null || psw == null) {
            return null;
        }
        try {
            KeyStore clientKey = KeyStore.getInstance("BKS");
            clientKey.load(bksIs, psw.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKey, psw.toCharArray());
            KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
            return keyManagers;
        } catch (Exception e) {
            return null;
        }
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        // A null or empty certificate list returns null, which makes createSslConfig fall back to
        // the system trust store.
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory key store to receive the certificates.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Each certificate gets its position as alias, "0", "1" and so on; a stream that
                // does not hold an X.509 certificate ends in IllegalArgumentException.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                    }
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            return trustManagers;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        } finally {
            // Streams are closed again here so they are released even when parsing fails partway.
            for (InputStream certificate : certificates) {
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Pairs the socket factory with the trust manager it was built from, because
     * OkHttpClient.Builder.sslSocketFactory takes both.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }
}
