/* Stand-in for RxHttp's cache modes (k.f.b.b). */
package k.f.b;

public enum b {
    ONLY_NETWORK,
    /** Answers are kept; a request failing on the network gets the kept one. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
