package com.calsalix.lib_track;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives null for an empty response body instead of a parse error.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Passing this skips this factory, so the delegate is the next converter registered after
        // it.
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Only a declared length of 0 counts as empty; an unknown length of -1 still goes to the
        // delegate.
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
