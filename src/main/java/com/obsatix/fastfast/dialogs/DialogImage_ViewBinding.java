/*
 * Binds imageView, progressBar and close_iv of DialogImage by id from a root view and clears them
 * on unbind. The two image and progress ids carry a dialog_image_ prefix that the field names
 * lack. findRequiredViewAsType throws if any id is missing from the layout or has another type.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class DialogImage_ViewBinding implements Unbinder {
    protected DialogImage target;

    public DialogImage_ViewBinding(DialogImage dialogImage, View view) {
        this.target = dialogImage;

        dialogImage.imageView = Utils.findRequiredViewAsType(view, R.id.dialog_image_image_view, "field 'imageView'", ImageView.class);
        dialogImage.progressBar = Utils.findRequiredViewAsType(view, R.id.dialog_image_progress_bar, "field 'progressBar'", ProgressBar.class);
        dialogImage.close_iv = Utils.findRequiredViewAsType(view, R.id.close_iv, "field 'close_iv'", AppCompatImageView.class);
    }

    public void unbind() {
        DialogImage target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.progressBar = null;
        target.close_iv = null;
    }
}
