// Stand-in for the maker's framework (stark.common.basic.retrofit.IReqRetCallback): a server request's result callback.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
