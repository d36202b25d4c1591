// Stand-in for the comm.base tool library: an API answer with a result.
package comm.base.tools.api.model;

public class ApiResponse<T> extends ApiBaseResponse {
    private T result;

    public ApiResponse() {
    }

    public ApiResponse(T result) {
        this.result = result;
    }
}
