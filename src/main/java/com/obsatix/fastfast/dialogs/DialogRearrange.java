/*
 * Lets the user reorder a selected destination and the stops after it, then confirms the new
 * order. The constructor builds allDestinations with selectedDestination first and the other stops
 * after it, and hands that list to the adapter. Because long-press drag is off, drags start only
 * through onStartDrag. On LinNext the first row becomes the selected destination labelled A, the
 * rest get letters from index 1 and expansion flags, the passed-in destinations list is refilled
 * in that order, and the listener receives both; LinCancel just closes.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.RearrangeDestinationAdapter;
import com.obsatix.fastfast.callbacks.HolderBinder;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.SwipeCallback;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DialogRearrange extends Dialog implements HolderBinder, View.OnClickListener, SelectionListener {

    private SelectionListener listener;
    private int callbackCode;
    private Destination selectedDestination;
    /**
     * destinations is the list passed in by the caller and is cleared and refilled on LinNext;
     * allDestinations is the combined list given to the adapter.
     */
    private List<Destination> destinations,allDestinations;
    private Context context;
    private LinearLayoutManager layoutManager;
    private ItemTouchHelper itemTouchHelper;
    private RearrangeDestinationAdapter adapter;
    /**
     * Chooses whether the last stop is marked expanded for view when the order is confirmed.
     */
    boolean expandLastItem=false;

    protected LinearLayout LinNext;

    protected LinearLayout LinCancel;



    protected RecyclerView RecyclerDestination;


    public DialogRearrange(Context context, Destination selectedDestination, List<Destination> destinations, int callbackCode, SelectionListener listener, boolean expandLastItem) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rearrange);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transBlack80));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);

        this.listener = listener;
        this.callbackCode = callbackCode;
        this.context=context;
        this.expandLastItem=expandLastItem;
        this.destinations=destinations;
        this.selectedDestination=selectedDestination;
        // Index 0 holds the selected destination, so n other stops give n+1 rows to reorder.
        allDestinations=new ArrayList<>();
        allDestinations.add(selectedDestination);
        allDestinations.addAll(this.destinations);
        ButterKnife.bind(this);
        LinNext.setOnClickListener(this);
        LinCancel.setOnClickListener(this);
        setupRecycler();

    }

    private void setupRecycler() {
        SpacingItemDecoration itemOffsetDecoration = new SpacingItemDecoration(context, R.dimen.item_offset);
        RecyclerDestination.addItemDecoration(itemOffsetDecoration);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerDestination.setLayoutManager(layoutManager);
        RecyclerDestination.setHasFixedSize(true);

        // Gets this dialog as HolderBinder so rows can call onStartDrag, and gets the outer
        // listener with codeRearrange.
        adapter = new RearrangeDestinationAdapter(context, allDestinations, listener, AppConstants.codeRearrange,this);


        RecyclerDestination.setAdapter(adapter);

        SwipeCallback callback = new SwipeCallback(adapter) {

            @Override
            public boolean isLongPressDragEnabled() {
                // With long-press drag disabled, onStartDrag is the only way a drag begins.
                return false;
            }

        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(RecyclerDestination);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {

        itemTouchHelper.startDrag(holder);
    }


    @Override
    public void onSelectionChanged(Object selectedItems, int operation, Object extras, int from, int reqCode) {
        if (operation==AppConstants.codeRearrange)
        {
            List<Destination> destinations=(List<Destination>) selectedItems;
        }

    }

    @Override
    public void onClick(View v) {

        if (v==LinNext)
        {
            dismiss();
            // Whichever row ends up first after reordering becomes the selected destination and is
            // labelled A.
            selectedDestination=adapter.getDestinations().get(0);
            selectedDestination.setCharacter("A");
            // The passed-in list is emptied before being refilled, and row 0 is removed from the
            // adapter's list so the loop covers only the remaining stops.
            destinations.clear();
            adapter.getDestinations().remove(0);
            List<Destination> remainingDestinations=adapter.getDestinations();

            for(int i=0;i<remainingDestinations.size();i++)
            {
                Destination destination = remainingDestinations.get(i);
                // Letters start at index 1 because A belongs to the selected destination: three
                // remaining stops at i = 0, 1, 2 get letterAt(1), letterAt(2) and letterAt(3).
                destination.setCharacter(AppUtils.letterAt(i + 1));
                destination.setExpandForLayoutDeatils(true);
                destination.setExpandForView(true);
                // Every stop but the last is marked expanded for view, and the last follows
                // expandLastItem; with expandLastItem false and two stops, the first gets true and
                // the second false.
                if (i==remainingDestinations.size()-1)
                {
                    if (expandLastItem) {
                        destination.setIsExpandForView(true);
                    } else {
                        destination.setIsExpandForView(false);
                    }
                }
                else
                    destination.setIsExpandForView(true);

                destinations.add(destination);

            }
            // The listener gets the adapter's remaining stops, without the first row, as
            // selectedItems and the new selected destination as extras.
            listener.onSelectionChanged(adapter.getDestinations(), callbackCode,selectedDestination, 0,0);
            dismiss();
        }
        else if (v==LinCancel) {
            dismiss();
        }

    }

}
