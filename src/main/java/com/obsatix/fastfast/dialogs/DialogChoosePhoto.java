/*
 * Lists a caller-supplied set of ActionItem entries in a vertical RecyclerView inside a cancelable
 * dialog, and fades the panel in. The callback id and SelectionListener go straight to
 * ChooseActionArrayAdapter together with this dialog, so choosing an item is handled there, not in
 * this class.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.ChooseActionArrayAdapter;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.ActionItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class DialogChoosePhoto extends Dialog {

    protected RecyclerView choosePhotoRecyclerView;
    protected LinearLayout layoutDialog;
    private ChooseActionArrayAdapter adapter;

    /**
     * Scales the fade-in length: with a factor of 1 the fade lasts 500 ms.
     */
    private int durationFactor = 1;

    public DialogChoosePhoto(Context context, int callbackId, SelectionListener listener, ArrayList<ActionItem> actions) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_photo);
        // Binding must follow setContentView so the recycler view and the layout exist.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Set Recycler View
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        choosePhotoRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new ChooseActionArrayAdapter(this, context, callbackId, listener, actions);
        choosePhotoRecyclerView.setAdapter(adapter);
        // The fade plays on the outer layout, so the whole panel, list included, fades in
        // together.
        YoYo.with(Techniques.FadeIn).duration(500 * durationFactor).playOn(layoutDialog);
    }
}
