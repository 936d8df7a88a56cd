package wiki.qdc.smarthome.util;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shared Glide options for the background pictures in lists.
 */
public class GlideUtil {

    /**
     * Crops to the view and rounds the corners by 20 px.
     */
    public static RequestOptions getRoundedCornersOptions() {
        // CenterCrop runs first, so the corners are rounded on the already cropped bitmap.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
    }
}
