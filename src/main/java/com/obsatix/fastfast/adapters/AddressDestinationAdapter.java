/*
 * Shows one editable RecyclerView row for each Destination in a list shared with the caller, and
 * writes every edit straight back into that list, where the caller reads it through
 * getDestinations. Each ViewHolder attaches one TextWatcher per input field in its constructor.
 * onBindViewHolder fills those fields with setText, which fires the same watchers, so binding also
 * rewrites the model and can start the floating-label animations. Taps on the read-only address
 * field open a LocationChooseDialogFragment, and taps on the delete button are reported; both go
 * to the SelectionListener given to the constructor, not to this adapter. Friends added through
 * addFriends feed the name field's autocomplete, and picking one fills in the name and phone.
 */
package com.obsatix.fastfast.adapters;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.Friend;
import com.obsatix.fastfast.fragments.placeorder.LocationChooseDialogFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

/**
 * Implements SelectionListener only with an empty onSelectionChanged. Row events are forwarded to
 * the listener field instead.
 */
public class AddressDestinationAdapter extends RecyclerView.Adapter<AddressDestinationAdapter.ViewHolder> implements SelectionListener {

    /**
     * Must be an AppCompatActivity. onClick casts it to get the support FragmentManager for the
     * location dialog, and the cast throws ClassCastException for any other Context.
     */
    public Context context;
    /**
     * Reassigned on every onCreateViewHolder, so it holds the most recently created holder, which
     * is not necessarily a visible row.
     */
    ViewHolder lastViewHolder;
    /**
     * Receives the location dialog's result, registered with codeDestinationPick, and the
     * delete-button event.
     */
    public SelectionListener listener;
    /**
     * Passed unchanged as the src argument of the delete event.
     */
    private int sourceId;
    /**
     * Replaced by a new dialog instance on each address tap; only the latest one is kept.
     */
    LocationChooseDialogFragment locationDialog;
    /**
     * When true, every row after the first shows a delete button; row 0 never does.
     */
    private boolean showDeleteButtons;
    /**
     * The constructor hands this same list object to friendAdapter, and addFriends appends to it
     * in place. It must therefore keep this one instance and never be reassigned.
     */
    private ArrayList<Friend> friends = new ArrayList<>();
    private FriendAutoCompleteAdapter friendAdapter;
    /**
     * Held by reference, not copied. The constructor, setDestinations and getDestinations all
     * share the caller's list, and the watchers change its Destination objects as the user types.
     */
    private ArrayList<Destination> destinations;
    /**
     * While true, every bind runs the AppUtils checks on the address, name and phone fields.
     */
    private boolean validationEnabled;

    /**
     * list may be null, in which case getItemCount reports zero rows. The friend adapter is
     * created once here with the row_friend layout and the friends list, which starts empty.
     */
    public AddressDestinationAdapter(Context context, ArrayList<Destination> list, SelectionListener selectionListener,int sourceId) {
        this.destinations = list;
        this.context = context;
        this.listener = selectionListener;
        this.sourceId = sourceId;
        friendAdapter = new FriendAutoCompleteAdapter(context, R.layout.row_friend, friends);
    }

    // Removes all whitespace and a leading +65 country prefix
    private String stripPhoneNumber(String phone) {
        // For example, "+65 8123 4567" first loses its spaces to become "+6581234567" and then
        // loses the prefix to become "81234567". "6581234567" has no plus sign and is returned
        // unchanged. A null phone throws NullPointerException.
        return phone.replaceAll("\\s+", "").replaceFirst("^\\+65", "");
    }

    /**
     * Returns the live list, which already includes every edit typed so far, because the watchers
     * write into it on each keystroke.
     */
    public ArrayList<Destination> getDestinations() {
        return destinations;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // With a null or empty list, nothing is bound.
        if (this.destinations != null && this.destinations.size() > 0) {
            // Each setText below fires the holder's TextWatcher. The watcher writes the same text
            // back into the Destination at the holder's layout position and may start that field's
            // label fade animation.
            Destination shipment = this.destinations.get(position);
            // viewExpand follows its own flag, separate from the details flag below, so the two
            // can differ.
            if (shipment.isExpandForView()) {
                viewHolder.viewExpand.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewExpand.setVisibility(View.GONE);
            }

            // The address and unit number are set exactly as returned, without the null-to-empty
            // fallback the following fields use.
            viewHolder.et_destination.setText(shipment.getDest_address());
            viewHolder.etUnitNo.setText(shipment.getDest_unit_number());

            // A missing value is written as an explicit empty string, so a recycled holder does
            // not keep the previous row's text.
            if(shipment.getDest_address_display_name() != null && !shipment.getDest_address_display_name().isEmpty()){
                viewHolder.etCompanyDesti.setText(shipment.getDest_address_display_name());
            }else {
                viewHolder.etCompanyDesti.setText("");
            }

            if(shipment.getNote() != null && !shipment.getNote().isEmpty())
                viewHolder.etInstruction.setText(shipment.getNote());
            else
                viewHolder.etInstruction.setText("");

            if(shipment.getAttention_to() != null && !shipment.getAttention_to().isEmpty())
                viewHolder.etName.setText(shipment.getAttention_to());
            else
                viewHolder.etName.setText("");

            // The same friendAdapter is reattached on every bind, so all rows share one suggestion
            // list.
            viewHolder.etName.setAdapter(friendAdapter);
            // The lambda is replaced on each bind and captures this viewHolder. itemPosition
            // indexes the list returned by friendAdapter.getItems().
            viewHolder.etName.setOnItemClickListener((parent, view, itemPosition, id) -> {
                ArrayList<Friend> suggestions = friendAdapter.getItems();
                // Setting the name and the phone fires the name and phone watchers, so the picked
                // friend is also stored in this row's Destination.
                viewHolder.etName.setText(suggestions.get(itemPosition).getName());

                viewHolder.etPhone.setText(stripPhoneNumber(suggestions.get(itemPosition).getPhoneNumber()));
            });


            if(shipment.getReceiver_mobile() != null && !shipment.getReceiver_mobile().isEmpty())
                viewHolder.etPhone.setText(shipment.getReceiver_mobile());
            else viewHolder.etPhone.setText("");

            // The one-based index is passed, so row 0 asks AppUtils.letterAt for 1.
            viewHolder.tvCharacterDestination.setText(AppUtils.letterAt(position + 1));

            // An expanded row gets the gray rounded background, a collapsed row none.
            if (shipment.isExpandForLayoutDeatils()) {
                // The company, unit, personal and instruction groups are shown or hidden together,
                // while the address row itself always stays visible.
                viewHolder.setDetailsVisible(true);
                viewHolder.RelDestination.setBackground( ContextCompat.getDrawable( context, R.drawable.bg_editext_right_rounded_gray ) );
            } else {
                viewHolder.setDetailsVisible(false);
                viewHolder.RelDestination.setBackground(null);
            }
            // Row 0 never gets a delete button, even when delete buttons are switched on; every
            // other row follows showDeleteButtons.
            if (showDeleteButtons) {
                if (position != 0) {
                    viewHolder.ibtn_Delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ibtn_Delete.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ibtn_Delete.setVisibility(View.GONE);
            }

            // This runs on every bind while validation is enabled, so a row scrolled into view is
            // checked as soon as it is bound, not only when validation is first switched on.
            if (validationEnabled){
                AppUtils.showEmptyError(context, viewHolder.et_destination, context.getString(R.string.isReqDestination));
                AppUtils.showEmptyError(context, viewHolder.etName, context.getString(R.string.isReqName));
                // The phone field goes through validateMobileField rather than showEmptyError,
                // with the contact message.
                AppUtils.validateMobileField(context, viewHolder.etPhone,context.getString(R.string.isReqContact));
            }
        }

    }

    @Override
    public void onSelectionChanged(Object object, int src, Object target, int dest, int action) {

    }

    /**
     * Appends without clearing, so adding the same friends twice lists them twice. friendAdapter
     * is then notified so its suggestions reflect the grown list.
     */
    public void addFriends(ArrayList<Friend> friends){
        this.friends.addAll(friends);
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so each delete button is shown or hidden at once.
     */
    public void setShowDeleteButtons(boolean showDeleteButtons) {
        this.showDeleteButtons = showDeleteButtons;
        notifyDataSetChanged();
    }


    /**
     * Swaps the list reference without notifying. The caller has to call a notify method
     * afterwards for the rows to show the new data, while the watchers already write into the new
     * list.
     */
    public void setDestinations(ArrayList<Destination> destinations) {
        this.destinations = destinations;
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give zero.
        if (this.destinations != null && this.destinations.size() > 0)
            return this.destinations.size();
        return 0;
    }

    /**
     * The int parameter is the view type, not a position. This adapter has one row layout and
     * ignores it.
     */
    @Override
    public AddressDestinationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Attaching
        // it here as well would give the view a parent twice and throw.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_location_destination, viewGroup, false);
        // The holder constructor binds the views and attaches all watchers and click handlers
        // once, so later binds only set values.
        lastViewHolder = new AddressDestinationAdapter.ViewHolder(v);
        return lastViewHolder;
    }

    /**
     * Rebinds every row so the checks in onBindViewHolder run right away for all bound rows.
     */
    public void setValidationEnabled(boolean isValidationEnable) {
        this.validationEnabled = isValidationEnable;
        notifyDataSetChanged();
    }


    /**
     * Caches the row views and keeps one TextWatcher per input field for the holder's whole life.
     * The watchers look up their Destination by layout position on each call, so they follow the
     * holder as it is recycled to other rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These fields are set by the generated binding during the constructor and are null until
         * ButterKnife.bind runs.
         */
        protected RelativeLayout RelDestination;
        protected View viewDestinationOverlay;
        protected LinearLayout Lin_circle_destination;
        protected RelativeLayout RelCompany;
        protected RelativeLayout RelUnitNumber;
        protected LinearLayout LinPersonal;
        protected RelativeLayout RelInstruction;
        protected CustomTextView tv_destination;
        protected CustomEditView et_destination;
        protected CustomTextView tvCompanyDesti;
        protected CustomEditView etCompanyDesti;
        protected CustomTextView tvUnitNo;
        protected CustomEditView etUnitNo;
        protected CustomTextView tvName;
        protected AutoCompleteTextView etName;
        protected CustomTextView tvPhone;
        protected CustomEditView etPhone;
        protected CustomTextView tvInstruction;
        protected CustomEditView etInstruction;
        protected ImageButton ibtn_Delete;
        protected View viewTop;
        /**
         * Shown or hidden per row in onBindViewHolder from the Destination's expand-for-view flag.
         */
        protected View viewExpand;
        protected CustomTextView tvCharacterDestination;

        /**
         * Called from onBindViewHolder with the Destination's details flag. GONE is used rather
         * than INVISIBLE, so the hidden groups take no space and the row shrinks.
         */
        public void setDetailsVisible(boolean visible) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            RelCompany.setVisibility(visibility);
            RelUnitNumber.setVisibility(visibility);
            LinPersonal.setVisibility(visibility);
            RelInstruction.setVisibility(visibility);
        }


        public ViewHolder(View view) {
            super(view);
            // Must run first, since every field used below is null until the binding fills it.
            ButterKnife.bind(this, view);

            TextWatcher destinationWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @SuppressLint("RestrictedApi")
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Writes on every change, so the Destination always matches the field,
                    // including text set by onBindViewHolder. getLayoutPosition picks whichever
                    // row this holder shows at that moment.
                    destinations.get(getLayoutPosition()).setDest_address(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Floating label: the label fades in when the field goes from empty to
                    // non-empty, and fades out when it becomes empty again. Checking the label's
                    // visibility first stops later keystrokes from replaying the animation.
                    if (tv_destination.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // The label is made visible at the start of the animation
                                        // so the fade-in can be seen. The hint is reset to the
                                        // same label text and the gray color.
                                        tv_destination.setVisibility(View.VISIBLE);
                                        et_destination.setHint(R.string.label_desti);
                                        et_destination.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tv_destination);


                    } else if (tv_destination.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        // Fade-out path: the label stays VISIBLE until the 500 ms animation ends
                        // and only then becomes GONE.
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        et_destination.setHint(context.getString(R.string.label_desti));
                                        et_destination.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Hidden only at the end, so the fade-out can play while
                                        // the label is still on screen.
                                        tv_destination.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {


                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .playOn(tv_destination);
                    }


                }
            };

            // Uses the same floating-label scheme as the address field and stores the text as the
            // Destination's display name.
            TextWatcher companyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    destinations.get(getLayoutPosition()).setDest_address_display_name(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvCompanyDesti.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        tvCompanyDesti.setVisibility(View.VISIBLE);
                                        etCompanyDesti.setHint(R.string.label_company);
                                        etCompanyDesti.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));


                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvCompanyDesti);


                    } else if (tvCompanyDesti.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        etCompanyDesti.setHint(context.getString(R.string.label_company));
                                        etCompanyDesti.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tvCompanyDesti.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvCompanyDesti);
                    }


                }
            };

            // Same pattern, storing the unit number.
            TextWatcher unitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence,int start,  int before, int count) {
                    destinations.get(getLayoutPosition()).setDest_unit_number(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvUnitNo.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        tvUnitNo.setVisibility(View.VISIBLE);
                                        etUnitNo.setHint(R.string.label_unit_no);
                                        etUnitNo.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));


                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvUnitNo);


                    } else if (tvUnitNo.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        etUnitNo.setHint(context.getString(R.string.label_unit_no));
                                        etUnitNo.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tvUnitNo.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvUnitNo);
                    }


                }
            };

            // Also fires when an autocomplete suggestion is picked, because the item click handler
            // calls setText on this field.
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    destinations.get(getLayoutPosition()).setAttention_to(charSequence.toString());
                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvName.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        tvName.setVisibility(View.VISIBLE);
                                        etName.setHint(R.string.label_contact);
                                        etName.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));


                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvName);


                    } else if (tvName.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        etName.setHint(context.getString(R.string.label_contact));
                                        etName.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tvName.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvName);
                    }


                }
            };

            // Fires both for typed input and for the stripped number set by an autocomplete pick.
            // The stored value is whatever text the field holds, and typed input is not stripped.
            TextWatcher phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    destinations.get(getLayoutPosition()).setReceiver_mobile(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvPhone.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        tvPhone.setVisibility(View.VISIBLE);
                                        etPhone.setHint(R.string.label_contact);
                                        etPhone.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));


                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvPhone);


                    } else if (tvPhone.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        etPhone.setHint(context.getString(R.string.label_contact));
                                        etPhone.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tvPhone.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvPhone);
                    }


                }
            };


            // Stores the instruction text as the Destination's note, and its label fades like the
            // others.
            TextWatcher instructionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    destinations.get(getLayoutPosition()).setNote(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvInstruction.getVisibility() == View.GONE && editable.length() > 0) {
                        YoYo.with(Techniques.FadeInDown)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        tvInstruction.setVisibility(View.VISIBLE);
                                        etInstruction.setHint(R.string.label_Instruction);
                                        etInstruction.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));


                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvInstruction);


                    } else if (tvInstruction.getVisibility() == View.VISIBLE && editable.length() <= 0) {
                        YoYo.with(Techniques.FadeOutUp)
                                .duration(500)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        etInstruction.setHint(context.getString(R.string.label_Instruction));
                                        etInstruction.setHintTextColor(ContextCompat.getColor(context, R.color.grayText));

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tvInstruction.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                })
                                .playOn(tvInstruction);
                    }


                }
            };

            // The address watcher still runs even though the field is read-only, because text
            // reaches it through setText in onBindViewHolder.
            et_destination.addTextChangedListener(destinationWatcher);
            // A null key listener makes the address field ignore keyboard input. Its text changes
            // only through binding, and a tap opens the location dialog instead.
            et_destination.setKeyListener(null);
            et_destination.setOnClickListener(this);
            // The overlay sends taps to the same handler, so a tap that lands on it also opens the
            // dialog.
            viewDestinationOverlay.setOnClickListener(this);
            etCompanyDesti.addTextChangedListener(companyWatcher);
            etUnitNo.addTextChangedListener(unitWatcher);
            etName.addTextChangedListener(nameWatcher);
            etPhone.addTextChangedListener(phoneWatcher);
            etInstruction.addTextChangedListener(instructionWatcher);
            // The delete button is handled by onClick's default branch.
            ibtn_Delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Destination dest = null;
            switch (view.getId()) {
                case R.id.et_destination:
                case R.id.viewDestinationOverlay:
                    // Throws ClassCastException unless context is an AppCompatActivity.
                    FragmentManager fm = ( (AppCompatActivity) context ).getSupportFragmentManager();
                    locationDialog = LocationChooseDialogFragment.newInstance();
                    // The pick result goes to the outer listener under codeDestinationPick, and
                    // the dialog is given this row's layout position.
                    locationDialog.setListener(listener, AppConstants.codeDestinationPick);
                    locationDialog.setPosition(getLayoutPosition());
                    locationDialog.onAttach(context);
                    Bundle bundle = new Bundle();
                    // The row's character string is passed to the dialog under characterKey in its
                    // arguments bundle.
                    bundle.putString(AppConstants.characterKey,destinations.get(getLayoutPosition()).getCharacter());

                    locationDialog.setArguments(bundle);
                    locationDialog.show(fm, "PICK_UP_LOCATION");
                    break;
                default:
                    // Does nothing when the list is null. Otherwise it reports src as sourceId,
                    // dest as the row's layout position and action as zeroValue, with null object
                    // and target. This adapter does not remove the row itself; that is left to the
                    // listener.
                    if (destinations != null) {
                        dest = destinations.get(getLayoutPosition());
                        listener.onSelectionChanged(null, sourceId, null, getLayoutPosition(), AppConstants.zeroValue);
                    }
            }
        }
    }



}
