/* Stand-in for the image kit's Glide file target (common.image.kit.target.SaveTarget): c = load failed, e = load started. */
package common.image.kit.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class SaveTarget extends CustomTarget<File> {

    public void c(Drawable errorDrawable) {
    }

    public void e(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        e(placeholder);
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
