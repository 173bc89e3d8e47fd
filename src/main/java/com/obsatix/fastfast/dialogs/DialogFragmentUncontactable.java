/*
 * Shows the cancelled-driver-search layout inside a fragment and lets the user ask for the
 * delivery again. newInstance stores fromProcess in the arguments and the listener in a field.
 * onCreate reads the process back and, if the field is empty, takes the listener from the target
 * fragment. A button tap dismisses the fragment and reports fromProcess as the operation with
 * AppConstants.codeDeliveryAgain as the from value.
 */
package com.obsatix.fastfast.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomButton;

/**
 * The listener is set only through newInstance. It is a plain field, not part of the arguments; a
 * listening fragment is also the target fragment, which a recreated prompt takes it back from.
 */
public class DialogFragmentUncontactable extends DialogFragment {

    /**
     * Filled either by newInstance or, after recreation, from the target fragment in onCreate;
     * otherwise it stays null.
     */
    private SelectionListener listener;
    protected CustomButton btnDelieveryAgain;
    /**
     * Copied from the arguments in onCreate, so unlike listener it has a value again after the
     * fragment is recreated.
     */
    private int fromProcess;

    public static DialogFragmentUncontactable newInstance(SelectionListener listener, int fromProcess) {
        DialogFragmentUncontactable f = new DialogFragmentUncontactable();
        Bundle args = new Bundle();
        args.putInt("from_which_process", fromProcess);
        f.setListener(listener);
        f.setArguments(args);
        return f;
    }

    private void setListener(SelectionListener listener) {

        this.listener = listener;
        if (listener instanceof Fragment) {
            setTargetFragment((Fragment) listener, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments set by newInstance; creating the fragment any other way leaves
        // getArguments without this key.
        fromProcess = getArguments().getInt("from_which_process");
        if (listener == null && getTargetFragment() instanceof SelectionListener) {
            listener = (SelectionListener) getTargetFragment();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_searching_for_driver_canclled, container, false);


        getActivity().getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getActivity().getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        // Binding must follow inflation so that btnDelieveryAgain exists before the click handler
        // is attached below.
        ButterKnife.bind(this, view);

        setShowsDialog(false);

        btnDelieveryAgain.setOnClickListener(v -> {

            // The prompt is dismissed first, then the listener is told which process asked for a
            // new delivery.
            dismiss();

            listener.onSelectionChanged(null, fromProcess, null, AppConstants.codeDeliveryAgain, 0);


        });

        return view;

    }
}
