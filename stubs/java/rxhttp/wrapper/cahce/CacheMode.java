/* Stand-in for RxHttp's cache modes (CacheMode). */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    /** Answers are kept; a request failing on the network gets the kept one. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
