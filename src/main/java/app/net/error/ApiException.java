/*
 * Unchecked error that carries a numeric status code alongside its message.
 */
package app.net.error;

/**
 * 请求错误类
 */
public class ApiException extends RuntimeException {
  public ApiException(int code, String msg) {
    super(msg);
    this.code = code;
  }

  public int code;
}
