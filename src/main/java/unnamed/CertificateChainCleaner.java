/*
 * Turns a server's certificate list into an ordered path that runs from the first certificate up
 * to a trusted root, and leaves out any certificate not on that path. clean puts the first
 * certificate in the result. It then asks trustRoots for a trusted issuer of the last certificate
 * in the result, and if there is none, it searches the unused certificates for one that isSignedBy
 * confirms as the signer. The path is finished when a self-signed trusted certificate is added.
 * Running out of candidates returns the partial path only if some trusted issuer was added before;
 * otherwise, and after nine steps, clean throws SSLPeerUnverifiedException. equals and hashCode
 * depend only on trustRoots.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ChainCleaner {
    public static final CertificateChainCleanerCompanion Companion = new CertificateChainCleanerCompanion();
    public final TrustedIssuerIndex trustRoots;

    public CertificateChainCleaner(TrustedIssuerIndex trustRoots) {
        trustRoots.getClass();
        this.trustRoots = trustRoots;
    }

    /**
     * Returns true only when toVerify's issuer name matches caCert's subject name, caCert's
     * basic-constraints value is at least cauLevel, and the signature checks against caCert's
     * public key. A non-CA certificate reports -1, so it fails for any level of 0 or more. A
     * failed signature check returns false instead of throwing.
     */
    public static boolean isSignedBy(X509Certificate toVerify, X509Certificate caCert, int cauLevel) {
        if (!UiHelpers.equalsNullable(toVerify.getIssuerDN(), caCert.getSubjectDN()) || caCert.getBasicConstraints() < cauLevel) {
            return false;
        }
        try {
            toVerify.verify(caCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public final List clean(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // Signers are taken out of this deque when they are used, so each certificate appears
            // in the path at most once. An empty chain fails at removeFirst.
            ArrayDeque queue = new ArrayDeque<>(chain);
            ArrayList result = new ArrayList<>();
            Object removeFirst = queue.removeFirst();
            removeFirst.getClass();
            result.add(removeFirst);
            // Set to 1 once a trusted issuer has been met, so that running out of candidates later
            // returns the path instead of failing.
            int foundTrusted = 0;
            for (int i = 0; i < 9; i++) {
                Object obj = result.get(result.size() - 1);
                obj.getClass();
                X509Certificate certificate = (X509Certificate) obj;
                X509Certificate trusted = this.trustRoots.findTrustedIssuer(certificate);
                if (trusted == null) {
                    Iterator it = queue.iterator();
                    it.getClass();
                    X509Certificate signer;
                    do {
                        if (!it.hasNext()) {
                            if (foundTrusted == 0) {
                                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
                            }
                            return result;
                        }
                        Object next = it.next();
                        next.getClass();
                        signer = (X509Certificate) next;
                    } while (!isSignedBy(certificate, signer, result.size() - 1));
                    it.remove();
                    result.add(signer);
                } else {
                    // A first certificate that is itself the trusted one is not added a second
                    // time.
                    if (result.size() > 1 || !certificate.equals(trusted)) {
                        result.add(trusted);
                    }
                    // A trusted certificate that verifies against itself is a root, which ends the
                    // path successfully.
                    if (isSignedBy(trusted, trusted, result.size() - 2)) {
                        return result;
                    }
                    foundTrusted = 1;
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable thrown) {
            // Lets the checked SSLPeerUnverifiedException leave clean without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return (o instanceof CertificateChainCleaner) && UiHelpers.equalsNullable(((CertificateChainCleaner) o).trustRoots, this.trustRoots);
    }

    @Override
    public final int hashCode() {
        return this.trustRoots.hashCode();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
