/* Stand-in for the RxJava observer the app subclasses (g.a.a.g.a): d(value) then onComplete(), or onError. */
package g.a.a.g;

public interface a<T> {
    void d(T value);

    void onComplete();

    void onError(Throwable e);
}
