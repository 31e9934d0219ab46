/*
 * Reads the response body into a string once and parses it as BaseObjectBean to inspect its
 * status. It throws ApiException for a failed response whose code is invalid; otherwise the same
 * string is parsed again into the target type.
 */
package app.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.blankj.utilcode.util.GsonUtils;
import com.velvador.qlccar.bean.BaseObjectBean;

import app.net.error.ApiException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final TypeAdapter<T> adapter;
  public GsonResponseBodyConverter(Gson gson,TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // The body stream can be read only once, so keeping the text lets it be parsed twice.
    String json = value.string();
    BaseObjectBean data = GsonUtils.fromJson(json, BaseObjectBean.class);

    if (!data.isSuccess() && data.isCodeInvalid()) {
      throw new ApiException(data.getStatus(), data.getMsg());
    }

    try {
      final StringReader in = new StringReader(json);
      return adapter.read(new JsonReader(in));
    } finally {
      value.close();
    }

  }
}
