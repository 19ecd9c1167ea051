// Stand-in for android-gif-drawable's image view (its native library does not load on the JVM).
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    /**
     * This stub has only the Context constructor, so layout XML cannot inflate it; the library's
     * GifImageView also has constructors that take an AttributeSet.
     */
    public GifImageView(Context context) {
        super(context);
    }
}
