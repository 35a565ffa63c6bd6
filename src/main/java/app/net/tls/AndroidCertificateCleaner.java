/*
 * Checks a server certificate chain for a hostname through Android's X509TrustManagerExtensions
 * and returns the certificate list it yields. Instances come from Factory.create, which wraps a
 * given X509TrustManager and returns null when the extensions constructor rejects it with
 * IllegalArgumentException. The static factory field holds one shared Factory. A
 * CertificateException reaches callers as an SSLPeerUnverifiedException that carries the original
 * as its cause. Equality and hashing depend only on the identity of the wrapped trust manager.
 */
package app.net.tls;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import Zb.CertificateCleanerBase;

import kb.k_2;
import kb.t_2;

public final class AndroidCertificateCleaner extends CertificateCleanerBase {
	
  public final javax.net.ssl.X509TrustManager trustManager;
  
  public final X509TrustManagerExtensions extensions;
  
  @Override
  public List cleanChain(List list, String hostname) {
	    t_2.f(list, "chain");
	    t_2.f(hostname, "hostname");
	    try {
	      X509TrustManagerExtensions trustmanager = extensions;

	      // Copies the chain into an array because checkServerTrusted takes one; a non-X509
	      // element makes this throw ArrayStoreException.
	      X509Certificate[] array = (X509Certificate[]) ((Collection) list).toArray(new X509Certificate[0]);

	      // The auth type is fixed to "RSA" for every chain.
	      List<X509Certificate> trusted = trustmanager.checkServerTrusted(array, "RSA", hostname);
	      t_2.e(trusted, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
	      return trusted;
	    } catch (CertificateException e) {
	      SSLPeerUnverifiedException peerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
	      peerUnverifiedException.initCause(e);
	      // sneakyThrow throws the checked exception itself, so this throw only satisfies the
	      // compiler's flow checks.
	      throw sneakyThrow(peerUnverifiedException);
	    } 
	  }
	  
	  @Override
	  public boolean equals(Object other) {
		    // Reference comparison: two cleaners over the same trust manager instance are equal
		    // even with different extensions objects, and hashCode matches this via
		    // identityHashCode.
		    return (other instanceof AndroidCertificateCleaner && 
		      ((AndroidCertificateCleaner)other).trustManager == trustManager);
		  }
		  
		  @Override
		  public int hashCode() {
		    return System.identityHashCode(trustManager);
		  }

	  // Rethrows a checked exception without declaring it.
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    // T is erased, so the cast does nothing at runtime and the Throwable propagates unchanged.
	    throw (T) thrown;
	  }


  public AndroidCertificateCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
	    t_2.f(trustManager, "trustManager");
	    t_2.f(extensions, "x509TrustManagerExtensions");
	    this.trustManager = trustManager;
	    this.extensions = extensions;
	  }
	  
	  public static final class Factory {
	    public Factory(k_2 marker) {
	      this();
	    }
	    
	    public Factory() {}
	    
	    public final AndroidCertificateCleaner create(X509TrustManager trustManager) {
	      t_2.f(trustManager, "trustManager");
	      AndroidCertificateCleaner cleaner = null;
	      X509TrustManagerExtensions extensions = null;
	      try {
	    	extensions = new X509TrustManagerExtensions(trustManager);
	      } catch (IllegalArgumentException illegalArgumentException) {}
	      
	      // cleaner is still null here, so a rejected trust manager yields null.
	      return (extensions != null) ? 
	        new AndroidCertificateCleaner(trustManager, extensions) : 
	        cleaner;
	    }
	  }
	  
	  public static final Factory factory = new Factory(null);
}
