/*
 * Wraps whichever response converter follows it in Retrofit's list, so a body whose declared
 * length is zero decodes to null instead of reaching that converter. An unknown length (-1) or any
 * positive length is passed on unchanged.
 */
package api.client;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullBodyConverterFactory extends Converter.Factory {


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Throws if no later factory handles the type, so this factory must be added before the
        // real converter.
        final Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                if (value.contentLength() == 0) {
                    return null;
                } else {
                    //noinspection unchecked
                    return delegate.convert(value);
                }
            }
        };
    }
}
