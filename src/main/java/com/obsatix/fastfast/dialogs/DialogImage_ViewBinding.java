package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Binds the image view, the progress bar and the close button used by the DialogImage constructor.
 */
public class DialogImage_ViewBinding implements Unbinder {
    public DialogImage_ViewBinding(DialogImage dialogImage, View view) {
        dialogImage.imageView = Utils.b(view, R.id.dialog_image_image_view, "field 'imageView'", ImageView.class);
        dialogImage.progressBar = Utils.b(view, R.id.dialog_image_progress_bar, "field 'progressBar'", ProgressBar.class);
        dialogImage.close_iv = Utils.b(view, R.id.close_iv, "field 'close_iv'", AppCompatImageView.class);
    }
}
