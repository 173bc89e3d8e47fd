package com.obsatix.fastfast.fragments.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.AddressDestinationAdapter;
import com.obsatix.fastfast.adapters.FriendAutoCompleteAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.FilterListener;
import com.obsatix.fastfast.data.ContactsRepository;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.database.AppExecutors;
import com.obsatix.fastfast.database.FastFastCustomerDatabase;
import com.obsatix.fastfast.database.entity.DestinationRecord;
import com.obsatix.fastfast.database.mapper.DestinationMapper;
import com.obsatix.fastfast.dialogs.DialogBottomDate;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.DialogRearrange;
import com.obsatix.fastfast.entitties.APIentities.CheckCalculationCost;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.Friend;
import com.obsatix.fastfast.entitties.requiredEntities.KeyIntValueString;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueString;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Step 2 of placing an order ("Where to"): the pick-up point with
 * its contact, the list of stops, a return trip, and the dispatch options (favourite drivers,
 * optimised route, order in advance). Every change that moves a point asks the backend for a new
 * estimate, and Next (or the step 3 indicator, through submitOrder) writes the booking keys into
 * the activity's request params and opens the summary once the cost has come back.
 */
public class Step2AssignFragment extends BaseFragment implements FilterListener, CompoundButton.OnCheckedChangeListener {

    RelativeLayout RelPickupLocation;
    RelativeLayout RelCompany;
    RelativeLayout RelUnitNumber;
    LinearLayout LinPersonal;
    RelativeLayout RelInstruction;
    ConstraintLayout layout_Pickup;
    LinearLayout Lin_circle_pick_up;
    CustomTextView tvCharacterPickUp;
    CustomTextView tvpickup;
    CustomEditView etpickup;
    CustomTextView tvCompany;
    CustomEditView etCompany;
    CustomTextView tvUnitNo;
    CustomEditView etUnitNo;
    CustomTextView tvName;
    AutoCompleteTextView etName;
    CustomTextView tvPhone;
    CustomEditView etPhone;
    CustomTextView tvInstruction;
    CustomEditView etInstruction;
    View viewExpand;
    View viewCollapse;
    RecyclerView RecylcerDestination;
    ConstraintLayout layout_return;
    View viewForReturn;
    LinearLayout Lin_circle_return;
    ImageButton ibtn_swap;
    LinearLayout btnAddAnother;
    LinearLayout RelLocationButton;
    RelativeLayout RelBox;
    LinearLayout btnReturnTo;
    CheckBox circle_fav_driver;
    CheckBox circle_optimize;
    CustomTextView tvReturn;
    ImageButton ibtnReturn;
    CustomTextView btnRearrange;
    LinearLayout LinNext;
    RelativeLayout RelTrans;
    ScrollView Scroll;
    CheckBox circle_orderin_advance;
    RelativeLayout RelOptimizeRoute;
    CustomTextView tvEstimatedCost;
    View viewPickUpOverlay;
    LoginButton btnInn;
    CustomTextView tvHeader;
    ImageButton ibtnBack;
    RelativeLayout RelTop;
    RelativeLayout orderInAdvanceLayout;
    ViewGroup orderInAdvanceLayoutDate;
    ViewGroup pickTimeView;
    ViewGroup dropOfView;
    CustomTextView pickUpTimeTv;
    CustomTextView dropOffTimeTv;

    /**
     * Set by step 1 for a rebook: the pick-up and the stops are then taken from the request params
     * that the rebooked booking filled, and the locally kept stops are not read.
     */
    boolean isRebook;

    private View rootView;
    private Context context;
    private Activity activity;
    private Map<String, String> requestParams;
    private SessionManager sessionManager;
    private FastFastCustomerDatabase db;
    private CompositeDisposable disposables = new CompositeDisposable();
    private FriendAutoCompleteAdapter friendsAdapter;
    private AddressDestinationAdapter destinationAdapter;
    /**
     * The pick-up point; its contact name, phone and instructions are kept in attention_to,
     * receiver_mobile and note, as for a stop, so it can change places with a stop.
     */
    private Destination pickup = new Destination();
    private ArrayList<Destination> destinations = new ArrayList<>();
    private boolean isReturnTrip;
    /**
     * The pick-up slot and its AM/PM, kept because the drop-off dialog checks its choice against
     * them.
     */
    private KeyIntValueString pickUpSlot;
    private KeyIntValueString pickUpAmPm;
    /**
     * True while Next waits for the cost reply; the summary opens only when that reply is good.
     */
    private boolean openSummaryOnCost;
    private DialogOK messageDialog;

    /**
     * A guest has no customer info, so the guest label stands in as the token and the guest's
     * stops are kept under that key.
     */
    private String getCustomerToken() {
        return sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : getString(R.string.label_Guest);
    }

    private void setupDestinationList() {
        SpacingItemDecoration spacing = new SpacingItemDecoration(activity, R.dimen.item_offset3);
        RecylcerDestination.addItemDecoration(spacing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecylcerDestination.setLayoutManager(layoutManager);
        // The rows grow with their detail fields and the list scrolls inside Scroll, not by itself.
        RecylcerDestination.setNestedScrollingEnabled(false);
        destinationAdapter = new AddressDestinationAdapter(activity, destinations, this, AppConstants.destinationAdapterMode);
        RecylcerDestination.setAdapter(destinationAdapter);
    }

    private void setupPickupFields() {
        AppUtils.attachHintAnimator(context, tvpickup, etpickup, getString(R.string.lbl_pickup));
        AppUtils.attachHintAnimator(context, tvCompany, etCompany, getString(R.string.label_company));
        AppUtils.attachHintAnimator(context, tvUnitNo, etUnitNo, getString(R.string.label_unit_no));
        AppUtils.attachHintAnimator(context, tvName, etName, getString(R.string.label_Name));
        AppUtils.attachHintAnimator(context, tvPhone, etPhone, getString(R.string.label_contact));
        AppUtils.attachHintAnimator(context, tvInstruction, etInstruction, getString(R.string.label_Instruction));
        tvCharacterPickUp.setText(AppUtils.letterAt(0));
        // The address is chosen in the location picker, never typed.
        etpickup.setKeyListener(null);
        // The contact fields open once a pick-up place has been chosen.
        setPickupDetailsVisible(false);
    }

    /**
     * Contacts come off the main thread; a failure gives an empty list, so the name fields just
     * offer no suggestions. The stops' name fields get the same contacts.
     */
    private void loadFriends() {
        disposables.add(new ContactsRepository(context).getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> new ArrayList<>())
                .subscribe(friends -> {
                    ArrayList<Friend> friendList = new ArrayList<>(friends);
                    friendsAdapter = new FriendAutoCompleteAdapter(context, R.layout.row_friend, friendList);
                    etName.setAdapter(friendsAdapter);
                    etName.setOnItemClickListener((parent, view, position, id) -> {
                        // The position indexes the filtered suggestions, not the whole list.
                        Friend friend = friendsAdapter.getItems().get(position);
                        etName.setText(friend.getName());
                        etPhone.setText(AppUtils.normalizePhoneNumber(friend.getPhoneNumber()));
                    });
                    destinationAdapter.addFriends(friendList);
                }));
    }

    /**
     * A rebook, or a return from the summary, finds the points in the request params. Otherwise the
     * stops kept in the local table for this customer are read back (step 1 empties the table for a
     * fresh booking), and with none kept the list starts with one empty stop.
     */
    private void loadPoints() {
        if (isRebook || requestParams.containsKey("destination_list")) {
            restoreFromParams();
            updateStops();
            // Here the points are complete at once, so the estimate is asked for now; on the local
            // path it waits for the rows to come back.
            calculateCost(false);
        } else {
            // The empty stop keeps the list from being empty while the disk read runs; kept rows,
            // if any, replace it.
            addEmptyStop();
            updateStops();
            loadKeptStops();
        }
    }

    private void restoreFromParams() {
        // The pick-up is restored only when an address was stored, so the contact keys alone do
        // not fill the pick-up.
        if (requestParams.get("src_address") != null) {
            pickup.setDest_address(requestParams.get("src_address"));
            pickup.setDest_address_display_name(requestParams.get("src_display_name"));
            pickup.setDest_unit_number(requestParams.get("src_unit_number"));
            pickup.setDest_postal_code(requestParams.get("src_postal_code"));
            pickup.setDest_address_latitude(parseCoordinate(requestParams.get("src_address_latitude")));
            pickup.setDest_address_longitude(parseCoordinate(requestParams.get("src_address_longitude")));
            pickup.setAttention_to(requestParams.get("pick_up_from"));
            pickup.setReceiver_mobile(requestParams.get("mobile"));
            pickup.setNote(requestParams.get("pick_up_instructions"));
            showPickup();
        }
        destinations.clear();
        if (requestParams.get("destination_list") != null && !requestParams.get("destination_list").isEmpty()) {
            // A missing or empty list leaves destinations empty, and the check below then adds one
            // empty stop.
            Destination[] saved = new GsonBuilder().create().fromJson(requestParams.get("destination_list"), Destination[].class);
            if (saved != null) {
                destinations.addAll(Arrays.asList(saved));
            }
        }
        if (destinations.isEmpty()) {
            addEmptyStop();
        }
        // "type" holds a single value, so a return trip always restores optimise as unchecked.
        isReturnTrip = AppConstants.returnTripType.equalsIgnoreCase(requestParams.get("type"));
        // The check listeners are not attached yet, so restoring the boxes neither reprices nor
        // opens the date dialog.
        circle_optimize.setChecked("optimize".equalsIgnoreCase(requestParams.get("type")));
        circle_fav_driver.setChecked("favourite".equalsIgnoreCase(requestParams.get("push_type")));
        // "standard" means ordered in advance and "express" means not; writeRequestParams and
        // onCheckedChanged use the same mapping.
        circle_orderin_advance.setChecked("standard".equalsIgnoreCase(requestParams.get("delivery_type")));
        if (requestParams.get("READABLE_PICK_UP_DATE") != null) {
            pickUpTimeTv.setText(requestParams.get("READABLE_PICK_UP_DATE") + " " + requestParams.get("READABLE_PICK_UP_TIME") + " " + requestParams.get("READABLE_PICK_UP_AMPM"));
        }
    }

    private double parseCoordinate(String value) {
        // A missing coordinate becomes 0.0, which hasPlace treats as no place chosen. Text that is
        // not a number throws.
        return value == null || value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    /**
     * Rows are read by ordering id from 1 on until one is missing, on the disk executor, and the
     * list is replaced on the main thread.
     */
    private void loadKeptStops() {
        if (db == null) {
            db = FastFastCustomerDatabase.getDatabase(context);
        }
        final String token = getCustomerToken();
        // The DAO runs on the disk executor, off the main thread. The ids are contiguous because
        // keepStops numbers the stored rows 1..n, so a gap ends the read.
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            final ArrayList<Destination> kept = new ArrayList<>();
            DestinationRecord record = db.getFavouriteDestinationDao().getFavouriteDestination(1, token);
            while (record != null) {
                Destination destination = new Destination();
                destination.setOrdering_id(record.getOrderingId());
                destination.setCustomerToken(token);
                destination.setAttention_to(record.getAttentionTo());
                destination.setReceiver_mobile(record.getReceiverMobile());
                destination.setNote(record.getNote());
                destination.setDest_address_display_name(record.getDestAddressDisplayName());
                destination.setDest_address(record.getDestAddress());
                destination.setDest_unit_number(record.getDestUnitNumber());
                // The table keeps the code as a number: it is read back with its six digits.
                destination.setDest_postal_code(String.format(Locale.US, "%06d", record.getDestPostalCode()));
                destination.setDest_address_latitude(record.getDestAddressLatitude());
                destination.setDest_address_longitude(record.getDestAddressLongitude());
                destination.setExpandForLayoutDeatils(record.getIsExpandForLayoutDetails() == 1);
                destination.setExpandForView(record.getIsExpandForView() == 1);
                kept.add(destination);
                record = db.getFavouriteDestinationDao().getFavouriteDestination(kept.size() + 1, token);
            }
            // When nothing was kept, the empty stop added by loadPoints stays, and no estimate is
            // asked for.
            if (!kept.isEmpty() && activity != null) {
                activity.runOnUiThread(() -> {
                    // Clearing the list also drops the placeholder stop, so it does not sit in
                    // front of the kept ones.
                    destinations.clear();
                    destinations.addAll(kept);
                    updateStops();
                    calculateCost(false);
                });
            }
        });
    }

    /**
     * The table is rewritten for the customer: the old rows go and every stop that has a chosen
     * place (and so a postal code) is stored under its position in the list.
     */
    private void keepStops() {
        if (db == null) {
            db = FastFastCustomerDatabase.getDatabase(context);
        }
        final String token = getCustomerToken();
        // The records are built here on the main thread, so the disk thread works on its own list
        // and never reads destinations.
        final ArrayList<DestinationRecord> records = new ArrayList<>();
        for (Destination destination : destinations) {
            // The table holds the postal code as a number.
            if (destination.getDest_postal_code() != null && destination.getDest_postal_code().matches("\\d+")) {
                // Ids follow the stored stops, not the list: stops with, without and with a code
                // are stored as 1 and 2. writeRequestParams renumbers by list position before
                // sending.
                destination.setOrdering_id(records.size() + 1);
                destination.setCustomerToken(token);
                records.add(DestinationMapper.toRecord(destination));
            }
        }
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            // The delete and the inserts run in this order on the same task, so stale rows from a
            // longer list never remain.
            db.getFavouriteDestinationDao().deleteByToken(token);
            for (DestinationRecord record : records) {
                db.getFavouriteDestinationDao().insert(record);
            }
        });
    }

    private void addEmptyStop() {
        Destination destination = new Destination();
        // A new stop opens with its detail fields expanded.
        destination.setExpandForLayoutDeatils(true);
        destinations.add(destination);
    }

    /**
     * Letters, connectors and the buttons follow the current list: the last stop shows a connector
     * only when the trip returns to the pick-up, Add stops at the parcel type's maximum, and the
     * route can be optimised only with more than one stop.
     */
    private void updateStops() {
        for (int i = 0; i < destinations.size(); i++) {
            // Letter 0 belongs to the pick-up, so the stops start at letter 1.
            destinations.get(i).setCharacter(AppUtils.letterAt(i + 1));
            destinations.get(i).setExpandForView(i < destinations.size() - 1 || isReturnTrip);
        }
        // With a single stop there are no delete buttons, so the list never goes empty through the
        // rows.
        destinationAdapter.setShowDeleteButtons(destinations.size() > 1);
        destinationAdapter.notifyDataSetChanged();

        String maxDestination = requestParams.get("VALUE_MAX_DESTINATION");
        // A missing maximum means no limit. A value that is not a number throws.
        boolean canAdd = maxDestination == null || destinations.size() < Integer.parseInt(maxDestination);
        btnAddAnother.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        RelOptimizeRoute.setVisibility(destinations.size() > 1 ? View.VISIBLE : View.GONE);
        if (destinations.size() < 2) {
            // Once the listener is attached, this uncheck also reaches onCheckedChanged and asks
            // for a new estimate.
            circle_optimize.setChecked(false);
        }

        layout_return.setVisibility(isReturnTrip ? View.VISIBLE : View.GONE);
        viewForReturn.setVisibility(isReturnTrip ? View.VISIBLE : View.GONE);
        btnReturnTo.setVisibility(isReturnTrip ? View.GONE : View.VISIBLE);
        // A return trip ends at the pick-up, so the return row shows its address.
        tvReturn.setText(pickup.getDest_address());
    }

    private void showPickup() {
        etpickup.setText(pickup.getDest_address());
        etCompany.setText(pickup.getDest_address_display_name());
        etUnitNo.setText(pickup.getDest_unit_number());
        // Filtering is off so that filling the name does not open the contact suggestions.
        etName.setText(pickup.getAttention_to(), false);
        etPhone.setText(pickup.getReceiver_mobile());
        etInstruction.setText(pickup.getNote());
        // The contact fields open only once an address is set.
        setPickupDetailsVisible(pickup.getDest_address() != null && !pickup.getDest_address().isEmpty());
        tvReturn.setText(pickup.getDest_address());
    }

    private void setPickupDetailsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        RelCompany.setVisibility(visibility);
        RelUnitNumber.setVisibility(visibility);
        LinPersonal.setVisibility(visibility);
        RelInstruction.setVisibility(visibility);
        viewExpand.setVisibility(visibility);
        viewCollapse.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The typed pick-up fields are copied into pickup before it is moved or written out.
     */
    private void readPickupFields() {
        // Address, postal code and coordinates are not read, since they come only from the picker
        // through applyPlace.
        pickup.setDest_address_display_name(etCompany.getText().toString());
        pickup.setDest_unit_number(etUnitNo.getText().toString());
        pickup.setAttention_to(etName.getText().toString());
        pickup.setReceiver_mobile(etPhone.getText().toString());
        pickup.setNote(etInstruction.getText().toString());
        // The pick-up always carries letter 0, even after it was a stop before a swap or
        // rearrange.
        pickup.setCharacter(AppUtils.letterAt(0));
    }

    /**
     * Copies the place chosen in the picker into a point, keeping what was typed for the contact
     * when the place brings none.
     */
    private void applyPlace(Destination point, Destination place) {
        // Address, name, code and coordinates are always replaced; unit and contact are replaced
        // only when the place brings a non-empty value.
        point.setDest_address(place.getDest_address());
        point.setDest_address_display_name(place.getDest_address_display_name());
        point.setDest_postal_code(place.getDest_postal_code());
        point.setDest_address_latitude(place.getDest_address_latitude());
        point.setDest_address_longitude(place.getDest_address_longitude());
        if (place.getDest_unit_number() != null && !place.getDest_unit_number().isEmpty()) {
            point.setDest_unit_number(place.getDest_unit_number());
        }
        if (place.getAttention_to() != null && !place.getAttention_to().isEmpty()) {
            point.setAttention_to(place.getAttention_to());
        }
        if (place.getReceiver_mobile() != null && !place.getReceiver_mobile().isEmpty()) {
            point.setReceiver_mobile(place.getReceiver_mobile());
        }
        point.setExpandForLayoutDeatils(true);
    }

    private boolean hasPlace(Destination point) {
        return point.getDest_address() != null && !point.getDest_address().isEmpty()
                && point.getDest_address_latitude() != 0.0;
    }

    private String getTripType() {
        if (isReturnTrip) {
            return AppConstants.returnTripType;
        }
        // A return trip outranks optimise, so a checked optimise box is ignored on a return trip.
        return circle_optimize.isChecked() ? "optimize" : "single";
    }

    /**
     * Writes every key that the cost request, the summary and the booking request read.
     */
    private void writeRequestParams() {
        readPickupFields();
        // A guest writes no customer_token, so any value already in the params stays.
        if (sessionManager.getCustomerInfo() != null) {
            requestParams.put("customer_token", sessionManager.getCustomerInfo().getCustomer_token());
        }
        requestParams.put("src_display_name", pickup.getDest_address_display_name());
        requestParams.put("src_address", pickup.getDest_address());
        requestParams.put("src_unit_number", pickup.getDest_unit_number());
        requestParams.put("src_postal_code", pickup.getDest_postal_code());
        requestParams.put("src_address_latitude", Double.toString(pickup.getDest_address_latitude()));
        requestParams.put("src_address_longitude", Double.toString(pickup.getDest_address_longitude()));
        requestParams.put("pick_up_from", pickup.getAttention_to());
        requestParams.put("mobile", pickup.getReceiver_mobile());
        requestParams.put("pick_up_instructions", pickup.getNote());
        requestParams.put("type", getTripType());
        requestParams.put("push_type", circle_fav_driver.isChecked() ? "favourite" : "all");
        requestParams.put("delivery_type", circle_orderin_advance.isChecked() ? "standard" : "express");

        // The stops are renumbered 1..n by list position, so they go out in display order whatever
        // keepStops assigned.
        for (int i = 0; i < destinations.size(); i++) {
            destinations.get(i).setOrdering_id(i + 1);
        }
        // Only the fields marked for serialising go out; the letters and expand flags are screen
        // state.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        requestParams.put("destination_list", gson.toJson(destinations));
    }

    /**
     * Asks for the estimate once the pick-up and every stop have a place; until then the estimate
     * stays as it is.
     */
    private void calculateCost(boolean showProgress) {
        // The early returns send nothing and leave the last estimate on screen.
        if (!hasPlace(pickup)) {
            return;
        }
        for (Destination destination : destinations) {
            if (!hasPlace(destination)) {
                return;
            }
        }
        // The params must be written first, because the request is built from them.
        writeRequestParams();
        ApiClient.calculateCost(context, RequestCodes.CHECK_CALCULATION_COST, this, ((MainActivity) activity).buildCostRequest(), showProgress);
    }

    private void updateCost() {
        CheckCalculationCost checkCalculationCost = ((MainActivity) activity).getCalculationCost();
        if (checkCalculationCost != null && checkCalculationCost.getBooking_info() != null) {
            // The formatter takes the maximum first and the minimum second.
            double max_cost = checkCalculationCost.getBooking_info().getMax_total_amount_after_discount();
            double min_cost = checkCalculationCost.getBooking_info().getMin_total_amount_after_discount();
            tvEstimatedCost.setText(AppUtils.formatPriceRange(context, max_cost, min_cost));
        }
    }

    private void openLocationPicker() {
        // The picker's nearby tab needs the location; a denial closes the picker again (9999 in
        // MainActivity).
        ((MainActivity) activity).requestLocationAccess();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        LocationChooseDialogFragment locationDialog = LocationChooseDialogFragment.newInstance();
        locationDialog.setListener(this, AppConstants.pickLocationCode);
        // Position 0 and letter A mark the pick-up for the picker; stops use their own positions.
        locationDialog.setPosition(0);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.characterKey, AppUtils.letterAt(0));
        locationDialog.setArguments(bundle);
        locationDialog.show(fm, "PICK_UP_LOCATION");
    }

    private void showDateDialog(int mode) {
        DialogBottomDate dateDialog = new DialogBottomDate(activity, mode, this);
        if (mode == AppConstants.dropOffMode) {
            // The drop-off dialog gets the chosen pick-up slot and AM/PM so it can reject an
            // earlier drop-off.
            dateDialog.setTimeSlots(null, pickUpSlot, pickUpAmPm);
        }
        dateDialog.show();
    }

    private void addStop() {
        addEmptyStop();
        updateStops();
        // The scroll is posted so it runs after the new row has been laid out; scrolling at once
        // would stop short of it.
        Scroll.post(() -> Scroll.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * The pick-up and the first stop change places, with their contacts.
     */
    private void swapPickup() {
        readPickupFields();
        // This relies on at least one stop existing, which the delete rule keeps true.
        Destination first = destinations.get(0);
        // The old pick-up becomes a stop row, so it opens expanded like any other stop.
        pickup.setExpandForLayoutDeatils(true);
        destinations.set(0, pickup);
        pickup = first;
        showPickup();
        updateStops();
        calculateCost(false);
    }

    private void setReturnTrip(boolean returnTrip) {
        isReturnTrip = returnTrip;
        updateStops();
        calculateCost(false);
    }

    private void openRearrange() {
        if (!hasPlace(pickup)) {
            AppUtils.showEmptyError(context, etpickup, getString(R.string.isReqAddress));
            return;
        }
        // The dialog receives pickup, so the typed contact is copied into it first.
        readPickupFields();
        DialogRearrange rearrangeDialog = new DialogRearrange(context, pickup, destinations, AppConstants.codeRearrange, this, isReturnTrip);
        rearrangeDialog.show();
    }

    /**
     * Each check shows its own error, so all missing fields are marked at once.
     */
    private boolean validate() {
        boolean valid = true;
        if (!hasPlace(pickup)) {
            AppUtils.showEmptyError(context, etpickup, getString(R.string.isReqAddress));
            valid = false;
        }
        // The pick-up contact is checked through its fields; each stop is checked through its own
        // object, and the rows show those errors.
        if (!AppUtils.isNotEmpty(etName)) {
            AppUtils.showEmptyError(context, etName, getString(R.string.isReqName));
            valid = false;
        }
        if (!AppUtils.isValidMobile(etPhone)) {
            AppUtils.validateMobileField(context, etPhone, getString(R.string.isReqContact));
            valid = false;
        }
        for (Destination destination : destinations) {
            if (!hasPlace(destination)
                    || destination.getAttention_to() == null || destination.getAttention_to().trim().isEmpty()
                    || destination.getReceiver_mobile() == null || destination.getReceiver_mobile().trim().isEmpty()) {
                valid = false;
            }
        }
        // The rows mark their own empty fields once validation is on.
        destinationAdapter.setValidationEnabled(true);
        // An order in advance cannot go on without a pick-up date, so the date dialog opens and
        // Next stops here.
        if (circle_orderin_advance.isChecked() && requestParams.get("pick_up_date") == null) {
            showDateDialog(AppConstants.pickUpMode);
            valid = false;
        }
        return valid;
    }

    /**
     * Next: the stops are kept locally whether or not the form is complete, so an unfinished order
     * can be resumed; a complete form is written out and priced, and the summary opens from the
     * cost reply.
     */
    public void submitOrder() {
        if (rootView == null) {
            return;
        }
        readPickupFields();
        // The stops are kept before validating, so an incomplete form is also kept.
        keepStops();
        if (validate()) {
            // The flag is set before the request. validate() has already ensured every point has a
            // place, so calculateCost does not return early.
            openSummaryOnCost = true;
            calculateCost(true);
        }
    }

    @Override
    public void onFilterApplied(KeyStringValueString dateOption, KeyIntValueString timeSlot, KeyIntValueString amPm, int mode) {
        if (mode == AppConstants.pickUpMode) {
            pickUpSlot = timeSlot;
            pickUpAmPm = amPm;
            requestParams.put("pick_up_date", dateOption.getKey());
            requestParams.put("pick_up_time_id", Integer.toString(timeSlot.getKey()));
            requestParams.put("READABLE_PICK_UP_DATE", dateOption.getValue());
            requestParams.put("READABLE_PICK_UP_TIME", timeSlot.getValue());
            requestParams.put("READABLE_PICK_UP_AMPM", amPm.getValue());
            pickUpTimeTv.setText(dateOption.getValue() + " " + timeSlot.getValue() + " " + amPm.getValue());
            // A drop-off chosen for the earlier pick-up may no longer come after it.
            requestParams.remove("delivery_date");
            requestParams.remove("delivery_time_id");
            dropOffTimeTv.setText("");
        } else if (dateOption == null) {
            // No drop-off time: delivered as a standard delivery.
            requestParams.remove("delivery_date");
            requestParams.remove("delivery_time_id");
            dropOffTimeTv.setText(getString(R.string.lb_standard_delievery));
        } else {
            requestParams.put("delivery_date", dateOption.getKey());
            requestParams.put("delivery_time_id", Integer.toString(timeSlot.getKey()));
            dropOffTimeTv.setText(dateOption.getValue() + " " + timeSlot.getValue() + " " + amPm.getValue());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == circle_orderin_advance) {
            orderInAdvanceLayoutDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // The key is written at once; writeRequestParams writes it again on the next estimate.
            requestParams.put("delivery_type", isChecked ? "standard" : "express");
            if (isChecked && requestParams.get("pick_up_date") == null) {
                showDateDialog(AppConstants.pickUpMode);
            }
            // The estimate is asked for on both check and uncheck, because the delivery type
            // changes the price.
            calculateCost(false);
        } else if (buttonView == circle_optimize) {
            calculateCost(false);
        } else if (buttonView == circle_fav_driver) {
            // Favourite drivers only change dispatch, so there is no new estimate.
            requestParams.put("push_type", isChecked ? "favourite" : "all");
        }
    }

    @Override
    public void onSelectionChanged(Object object, int code, Object object2, int position, int type) {
        if (code == AppConstants.pickLocationCode) {
            readPickupFields();
            applyPlace(pickup, (Destination) object);
            showPickup();
            calculateCost(false);
        } else if (code == AppConstants.codeDestinationPick) {
            // A position outside the list is ignored.
            if (position >= 0 && position < destinations.size()) {
                applyPlace(destinations.get(position), (Destination) object);
                updateStops();
                calculateCost(false);
            }
        } else if (code == AppConstants.destinationAdapterMode) {
            // The delete button of a row; the first stop has none.
            if (position > 0 && position < destinations.size()) {
                destinations.remove(position);
                updateStops();
                calculateCost(false);
            }
        } else if (code == AppConstants.codeRearrange) {
            // The dialog has already refilled destinations in the new order; the point put first
            // becomes the pick-up.
            pickup = (Destination) object2;
            showPickup();
            updateStops();
            calculateCost(false);
        }
    }

    @Override
    public void onStatusChanged(String message, int type) {
        // Any failed request cancels a pending Next, so a later estimate reply does not open the
        // summary.
        openSummaryOnCost = false;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChangedDetailed(String message, int type, int type2) {
        if (type == RequestCodes.CHECK_CALCULATION_COST) {
            CheckCalculationCost checkCalculationCost = new GsonBuilder().create().fromJson(message, CheckCalculationCost.class);
            if (checkCalculationCost != null && getActivity() != null) {
                // Error code 0 means success; the cost is kept on the activity so the summary and
                // onResume can read it.
                if (checkCalculationCost.getErrorCode() == 0) {
                    ((MainActivity) getActivity()).setCalculationCost(checkCalculationCost);
                    updateCost();
                    if (openSummaryOnCost) {
                        openSummaryOnCost = false;
                        showFragment("SUMMARY", new Step3SummaryFragment(), "SUMMARY", 1, true, true);
                    }
                    // The return skips the flag reset below, which the success branch has already
                    // done.
                    return;
                } else {
                    // A rejected estimate shows a zero range. The backend message appears only
                    // when Next is waiting on the reply.
                    tvEstimatedCost.setText(AppUtils.formatPriceRange(context, 0.0, 0.0));
                    if (openSummaryOnCost) {
                        messageDialog = new DialogOK(context, "", checkCalculationCost.getMessage(), AppConstants.messageDialogCode, this);
                        messageDialog.show();
                    }
                }
            } else if (openSummaryOnCost) {
                messageDialog = new DialogOK(context, "", getString(R.string.error_unExpected), AppConstants.messageDialogCode, this);
                messageDialog.show();
            }
            // The flag is cleared on every reply, so an estimate asked for later by a field change
            // never opens the summary.
            openSummaryOnCost = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == LinNext) {
            submitOrder();
        } else if (v == etpickup || v == viewPickUpOverlay) {
            openLocationPicker();
        } else if (v == btnAddAnother) {
            addStop();
        } else if (v == btnReturnTo) {
            setReturnTrip(true);
        } else if (v == ibtnReturn) {
            setReturnTrip(false);
        } else if (v == ibtn_swap) {
            swapPickup();
        } else if (v == btnRearrange) {
            openRearrange();
        } else if (v == pickTimeView) {
            showDateDialog(AppConstants.pickUpMode);
        } else if (v == dropOfView) {
            // The drop-off is checked against the pick-up time, so that comes first.
            showDateDialog(pickUpSlot == null ? AppConstants.pickUpMode : AppConstants.dropOffMode);
        }
    }

    @Override
    public void goBack() {
        showFragment("Bookadelievery", new Step1PlaceOrderFragment(), "Bookadelievery", 1, true, true);
    }

    public void initViews() {
        activity = getActivity();
        requestParams = ((MainActivity) activity).getRequestParams();
        sessionManager = new SessionManager(context);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        checkContactsPermission(context);

        setupPickupFields();
        setupDestinationList();
        loadFriends();
        // The adapter must exist before loadPoints and the friends reply, since updateStops and
        // addFriends use it.
        loadPoints();

        // The listeners are attached only after the points are restored, so restored check states
        // fire no callbacks.
        etpickup.setOnClickListener(this);
        viewPickUpOverlay.setOnClickListener(this);
        btnAddAnother.setOnClickListener(this);
        btnReturnTo.setOnClickListener(this);
        ibtnReturn.setOnClickListener(this);
        ibtn_swap.setOnClickListener(this);
        btnRearrange.setOnClickListener(this);
        pickTimeView.setOnClickListener(this);
        dropOfView.setOnClickListener(this);
        LinNext.setOnClickListener(this);
        circle_orderin_advance.setOnCheckedChangeListener(this);
        circle_optimize.setOnCheckedChangeListener(this);
        circle_fav_driver.setOnCheckedChangeListener(this);
        // The visibility is set here because restoring the check ran before the listener existed.
        orderInAdvanceLayoutDate.setVisibility(circle_orderin_advance.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * The inflated view is kept across view recreation, so the entered points survive a trip to the
     * summary and back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        // The view is inflated and bound only once; later calls reuse it with its entered points.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_placeorder_assign, null);
            ButterKnife.bind(this, rootView);
            showMessage("Whereto");
            setHasOptionsMenu(true);
            initViews();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one back press goes back once and not twice.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                showStepOne();
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.setupActionBar(activity, getString(R.string.label_where_to), true, true, false, false, null, 0);
        ((MainActivity) getActivity()).showStepTwo();
        AppUtils.applyTransparentStatusBar(getActivity());
        AppConstants.pendingMessage = getString(R.string.label_where_to);
        // On resume the last estimate kept on the activity is shown again, for example after
        // returning from the summary.
        updateCost();
    }

    /**
     * The stops are kept when the screen is left, the same as on Next.
     */
    @Override
    public void onPause() {
        // A pause before the view exists has no fields to read, so nothing is kept.
        if (rootView != null) {
            readPickupFields();
            keepStops();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the contacts subscription, so its callback cannot touch the views
        // after destroy.
        disposables.clear();
        super.onDestroy();
    }
}
