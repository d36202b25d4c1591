// Stand-in for the comm.base tool library: an API answer's code and message; errCode 0 is success.
package comm.base.tools.api.model;

public class ApiBaseResponse {
    private int errCode;
    private String message;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
