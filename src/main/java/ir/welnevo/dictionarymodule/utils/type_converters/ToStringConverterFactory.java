/*
 * Retrofit converter factory that handles only String bodies. Outgoing strings become text/plain
 * request bodies, and incoming responses are read whole into a String. For any other type both
 * methods return null, which tells Retrofit to try the next registered factory.
 */
package ir.welnevo.dictionarymodule.utils.type_converters;


import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ToStringConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    /**
     * Any throwable from building the body, checked or not, is rethrown unchanged through rethrow,
     * so callers need not declare IOException.
     */
    public static RequestBody toRequestBody(String value) {
        try {
            return createRequestBody(value);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static RequestBody createRequestBody(String value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, value);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Annotation[] annotations1, @NotNull Retrofit retrofit) {
        // The type must be exactly String; a CharSequence or List<String> parameter gets null
        // here.
        if (String.class.equals(type)) {
            return (Converter<String, RequestBody>) ToStringConverterFactory::toRequestBody;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        if (String.class.equals(type)) {
            // ResponseBody::string reads the entire body into memory at once.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as-is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
