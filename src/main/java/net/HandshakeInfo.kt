/*
 * Defers computing the peer certificates until first asked, then returns the cached list.
 */
package net

import java.security.cert.Certificate

/** A TLS handshake: the peer's certificates, computed once when first asked for. */
class HandshakeInfo(certificates: () -> List<Certificate>) {
    @JvmField
    val certificatesProvider: CertificatesProvider? = CertificatesProvider(certificates)

    /** Computes the certificates on the first value() and keeps them. */
    class CertificatesProvider(compute: () -> List<Certificate>) {
        // A lazy with no mode is synchronized, so concurrent first calls to value() run compute
        // only once.
        private val certificates by lazy(compute)

        fun value(): List<Certificate> = certificates
    }
}
