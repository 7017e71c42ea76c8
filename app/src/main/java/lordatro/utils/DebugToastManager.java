/*
 * Provides one eagerly created shared instance, reached through getInstance, whose showDebugToast
 * takes a context, message and duration. The duration is tagged with Duration, which lists
 * LENGTH_SHORT and LENGTH_LONG through the IntDef annotation declared here; both annotations have
 * source retention and leave nothing in compiled code.
 */
package lordatro.utils;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DebugToastManager {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;


    private static final DebugToastManager ourInstance = new DebugToastManager();

    public static DebugToastManager getInstance() {
        return ourInstance;
    }

    private DebugToastManager() {
    }


    @IntDef({LENGTH_SHORT, LENGTH_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    public void showDebugToast(Context context, String message, @Duration int duration) {

    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.ANNOTATION_TYPE)
    public @interface IntDef {
        boolean flag() default false;

        String[] prefix() default {};

        String[] suffix() default {};

        int[] value() default {};
    }


}
