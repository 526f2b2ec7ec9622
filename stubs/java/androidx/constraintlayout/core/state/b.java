/* Stand-in for androidx.constraintlayout.core.state.b, an obfuscated helper class no library serves (its code was lifted out of its caller, ToStringConverterFactory): only the members this app calls. */
package androidx.constraintlayout.core.state;

import java.io.IOException;

import ir.welnevo.dictionarymodule.utils.type_converters.ToStringConverterFactory;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * The two String converters of ToStringConverterFactory: kind 10 reads a response body as text,
 * kind 11 makes a text/plain request body of a String.
 */
public final class b implements Converter {
    private final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) throws IOException {
        switch (kind) {
            case 10:
                return ((ResponseBody) value).string();
            default:
                return ToStringConverterFactory.toRequestBody((String) value);
        }
    }
}
