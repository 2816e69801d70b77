// Stand-in for the maker's framework (stark.common.basic.inf.IRetCallback): a result callback.
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T result);
}
