/*
 * Runs the first screen of placing an order, where the user picks a parcel type, weight and
 * vehicles, types a description, marks the parcel fragile and attaches a photo. Every choice is
 * written as a string into the request-parameter map that MainActivity supplies, and MainActivity
 * holds that map for the whole booking. initViews runs once per inflated view. It sets up the
 * three horizontal lists and then loads master data, which fills the parcel-type list.
 * onSelectionChanged handles picks from the adapters, the photo dialogs and the image callback,
 * and it updates three gate flags. proceedToNextStep checks those flags before it opens
 * Step2AssignFragment, and onResume must run first because it creates the session manager that
 * later steps rely on.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.SendingByAdapter;
import com.obsatix.fastfast.adapters.SendingTypeAdapter;
import com.obsatix.fastfast.adapters.SendingWeightAdapter;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.MasterDataLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.database.AppExecutors;
import com.obsatix.fastfast.database.FastFastCustomerDatabase;
import com.obsatix.fastfast.dialogs.DialogChoosePhoto;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.Dialogokcanel;
import com.obsatix.fastfast.entitties.APIentities.CheckCalculationCost;
import com.obsatix.fastfast.entitties.APIentities.GetActiveBookings;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.entitties.ActionItem;
import com.obsatix.fastfast.entitties.MasterDataEntity;
import com.obsatix.fastfast.entitties.Parcel_weight;
import com.obsatix.fastfast.entitties.Vehicle;
import com.obsatix.fastfast.entitties.requiredEntities.Step1Data;
import com.obsatix.fastfast.entitties.requiredEntities.Vehicles;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Listens to the fragile check box through onCheckedChanged; the clicks, selections and status
 * callbacks it overrides come from BaseFragment.
 */
public class Step1PlaceOrderFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.RecyclerSedingByVehicle)
    protected RecyclerView RecyclerSedingByVehicle;

    @BindView(R.id.RecyclerSedingType)
    protected RecyclerView RecyclerSedingType;

    @BindView(R.id.RecyclerSedingWeight)
    protected RecyclerView RecyclerSedingWeight;

    @BindView(R.id.RelTakePhoto)
    protected RelativeLayout RelTakePhoto;

    @BindView(R.id.RelSendingVehicle)
    protected RelativeLayout RelSendingVehicle;

    @BindView(R.id.RelSendingType)
    protected RelativeLayout RelSendingType;

    @BindView(R.id.RelMoreInfo)
    protected RelativeLayout RelMoreInfo;

    @BindView(R.id.RelSendingWeight)
    protected RelativeLayout RelSendingWeight;

    @BindView(R.id.RelFragile)
    protected RelativeLayout RelFragile;

    @BindView(R.id.circle_check_box)
    protected CheckBox circle_check_box;

    @BindView(R.id.tv_more_info)
    protected CustomTextView tvLabelMoreInfo;

    @BindView(R.id.tv_more_info_optional)
    protected CustomTextView tvLabelMoreInfoOptional;

    @BindView(R.id.btn_arrange_delivery_step_01)
    protected ImageButton btn_arrange_delivery_step_01;

    @BindView(R.id.btn_arrange_delivery_step_02)
    protected ImageButton btn_arrange_delivery_step_02;

    @BindView(R.id.btn_arrange_delivery_step_03)
    protected ImageButton btn_arrange_delivery_step_03;

    @BindView(R.id.ibtn_camera)
    protected ImageButton ibtn_camera;

    @BindView(R.id.tvCost)
    protected CustomTextView tvCost;
    @BindView(R.id.group)
    protected RadioGroup group;

    @BindView(R.id.LinNext)
    protected LinearLayout LinNext;

    @BindView(R.id.etHelping)
    protected CustomEditView etHelping;

    @BindView(R.id.layoutRoot)
    protected RelativeLayout layoutRoot;

    @BindView(R.id.ibtn_dot)
    protected CustomTextView ibtn_dot;

    @BindView(R.id.parcelImage)
    protected ImageView parcelImage;

    @BindView(R.id.parcelImageProgressBar)
    protected ProgressBar parcelImageProgressBar;

    /**
     * Cached after the first inflate, so onCreateView runs initViews only once per fragment
     * instance.
     */
    private View rootView;
    private boolean showFragile;
    private int parcelId;
    /**
     * initTypeList and initVehicleList both assign layoutManager, so it ends up holding the
     * vehicle list's manager; weightLayoutManager is kept separately so the dot button can scroll
     * the weight list.
     */
    private LinearLayoutManager layoutManager, weightLayoutManager;
    private String weightName, parcelName, parcelPhoto, description;
    /**
     * Stays -1 until a parcel type is first chosen. After that it holds the chosen type's index,
     * so that choosing the same type again skips the section rebuild.
     */
    private int selectedIndex = -1;
    private int weightId;
    private SendingByAdapter vehicleAdapter;
    private SendingTypeAdapter typeAdapter;
    private SendingWeightAdapter weightAdapter;
    private Activity activity;
    /**
     * cameraActions backs the menu shown when there is no photo, and photoActions adds a remove
     * entry for the menu shown when a photo is present.
     */
    private ArrayList<ActionItem> cameraActions, photoActions;
    private SelectionListener selectionListener;
    private Context context;
    /**
     * Shared with MainActivity and fetched lazily by getBookingParams. All values are strings, so
     * ids and flags are parsed back with Integer.parseInt and Boolean.parseBoolean.
     */
    private Map<String, String> requestParams;
    private ArrayList<Vehicles> selectedVehicles;
    private DialogOK messageDialog;
    private DialogChoosePhoto photoDialog;

    private List<Vehicle> vehicles;
    private List<Parcel_weight> weights;
    private List<MasterDataEntity> masterDataEntities;
    private boolean isRebook;
    /**
     * imageRequired, descriptionValid and vehiclesMissing are the three gates checked by
     * proceedToNextStep. Navigation happens only when the first is false, the second true and the
     * third false.
     */
    private boolean imageRequired;
    private boolean descriptionValid;
    private boolean vehiclesMissing;
    /**
     * A list with one slot, created in initActionItems with an empty path. Slot 0 holds the
     * current photo, and an empty path means there is no photo.
     */
    private ArrayList<ParcelImageListEntity> parcelImages;
    /**
     * Assigned only in onResume, so getWeightIndex's non-rebook branch and proceedToNextStep need
     * onResume to have run first.
     */
    private SessionManager sessionManager;
    private Step1Data step1Data;

    private FastFastCustomerDatabase db;

    /**
     * Creates an empty vehicle list and passes it to the adapter. The field is later replaced with
     * each parcel type's own vehicle list and pushed in through setVehicles.
     */
    private void initVehicleList() {
        vehicles = new ArrayList<>();
        SpacingItemDecoration spacing = new SpacingItemDecoration(activity, R.dimen.item_offset);
        RecyclerSedingByVehicle.addItemDecoration(spacing);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        RecyclerSedingByVehicle.setLayoutManager(layoutManager);
        RecyclerSedingByVehicle.setHasFixedSize(true);
        // Passing vehicleCode lets onSelectionChanged tell vehicle taps apart from the type and
        // weight lists, which share the same listener.
        vehicleAdapter = new SendingByAdapter(activity, vehicles, selectionListener, AppConstants.vehicleCode);
        RecyclerSedingByVehicle.setAdapter(vehicleAdapter);
    }

    /**
     * Called before loadMasterData in initViews, so typeAdapter exists by the time the master-data
     * callback calls updateItems on it.
     */
    private void initTypeList() {
        masterDataEntities = new ArrayList<>();
        SpacingItemDecoration spacing = new SpacingItemDecoration(activity, R.dimen.item_offset);

        RecyclerSedingType.addItemDecoration(spacing);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        RecyclerSedingType.setLayoutManager(layoutManager);
        RecyclerSedingType.setHasFixedSize(true);
        // The starting empty list is replaced by the server's list in loadMasterData. Index
        // lookups in this class then read that newer list.
        typeAdapter = new SendingTypeAdapter(activity, masterDataEntities, selectionListener, AppConstants.parcelTypeCode);
        RecyclerSedingType.setAdapter(typeAdapter);
    }

    /**
     * Starts empty. The weight list is filled per parcel type in onSelectionChanged from that
     * type's own weights.
     */
    private void initWeightList() {
        weights = new ArrayList<>();
        SpacingItemDecoration spacing = new SpacingItemDecoration(activity, R.dimen.item_offset);
        RecyclerSedingWeight.addItemDecoration(spacing);
        weightLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        RecyclerSedingWeight.setLayoutManager(weightLayoutManager);
        RecyclerSedingWeight.setHasFixedSize(true);
        weightAdapter = new SendingWeightAdapter(activity, weights, selectionListener, AppConstants.parcelWeightCode);
        RecyclerSedingWeight.setAdapter(weightAdapter);
    }

    /**
     * Reads the cost that onStatusChangedDetailed stored on MainActivity and shows it as a range.
     * It does nothing when no cost or booking info is there yet.
     */
    private void updateCost() {
        CheckCalculationCost checkCalculationCost = ((MainActivity) getActivity()).getCalculationCost();
        if (checkCalculationCost != null && checkCalculationCost.getBooking_info() != null) {
            double max_cost = checkCalculationCost.getBooking_info().getMax_total_amount_after_discount();
            double min_cost = checkCalculationCost.getBooking_info().getMin_total_amount_after_discount();
            // Note the order: the maximum is passed before the minimum.
            String price = AppUtils.formatPriceRange(context, max_cost, min_cost);
            tvCost.setText(price);
        }
    }

    /**
     * Restores saved photos for a rebook. Entries with empty paths are skipped, and each non-empty
     * entry is copied into the same slot of the local list.
     */
    private void showParcelImages(List<ParcelImageListEntity> parcelImages) {
        if (parcelImages == null)
            return;

        for (int i = 0; i < parcelImages.size(); i++) {
            if (!parcelImages.get(i).getParcel_image().equals("")) {
                this.parcelImages.set(i, parcelImages.get(i));
                // Called after the slot is filled, because updateImageVisibility checks
                // hasParcelImage before it shows the image view.
                updateImageVisibility(true);

                parcelImageProgressBar.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> spec = Glide.with(context).load(parcelImages.get(i).getParcel_image());
                // The progress bar is hidden whether loading works or fails. Returning false lets
                // Glide go on with its normal handling, so the loaded image still reaches
                // parcelImage.
                spec.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        parcelImageProgressBar.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        parcelImageProgressBar.setVisibility(View.GONE);

                        return false;
                    }
                });
                spec.into(parcelImage);

                // A restored photo meets the photo requirement, whatever the parcel type asks for.
                imageRequired = false;
            }
        }
    }

    private void setCircleChecked(boolean isChecked) {
        if (isChecked) {
            circle_check_box.setChecked(true);
        } else {
            circle_check_box.setChecked(false);
        }
    }

    /**
     * Shows the photo and hides the camera button only when slot 0 has a path and the caller asks
     * for it. Otherwise the camera button comes back and the image view is collapsed with GONE.
     */
    private void updateImageVisibility(boolean showImageView) {
        if (hasParcelImage() && showImageView) {
            ibtn_camera.setVisibility(View.INVISIBLE);
            parcelImage.setVisibility(View.VISIBLE);
        } else {
            ibtn_camera.setVisibility(View.VISIBLE);
            parcelImage.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the index is below the list size, the type has more-info data and its
     * description is marked optional.
     */
    private boolean hasOptionalDescription(int position) {
        return position < masterDataEntities.size() && masterDataEntities.get(position).getMore_info() != null && masterDataEntities.get(position).getMore_info().getDescription_optional();
    }

    /**
     * Returns false when the index is too large or the type has no more-info data, so such types
     * never ask for a photo.
     */
    private boolean requiresImage(int position) {
        if (position < masterDataEntities.size()) {
            if (masterDataEntities.get(position).getMore_info() != null)
                return masterDataEntities.get(position).getMore_info().getRequire_image_mobile();
        }

        return false;
    }

    /**
     * Shows the fragile row only for parcel types whose more-info data asks for it.
     */
    private void updateFragileVisibility(int position) {
        RelFragile.setVisibility(masterDataEntities.get(position).getMore_info().getShow_fragile() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the description field for the chosen type: the optional label, the hint, the text
     * watcher and the back-key handling.
     */
    private void setupMoreInfo(int position) {
        tvLabelMoreInfoOptional.setVisibility(masterDataEntities.get(position).getMore_info().getDescription_optional() ? View.VISIBLE : View.GONE);
        etHelping.setHint(getString(R.string.label_hint_moreinfo_editext));
        etHelping.setHintTextColor(getResources().getColor(R.color.grayText));
        etHelping.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the text both in the field used when saving step 1 and in
                // the request map under "description".
                description = s.toString();
                requestParams.put("description", s.toString());

                if (!s.toString().trim().isEmpty())
                    descriptionValid = true;
                else {
                    // If the text is cleared and the type's description is optional,
                    // descriptionValid stays as it is. It was already set to true when that type
                    // was selected, so the optional case keeps passing.
                    if (hasOptionalDescription(selectedIndex))
                        return;
                    descriptionValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Handle back button press
        etHelping.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one back press triggers goBack once while the field
            // has focus. The root view's own listener covers the other cases.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
    }

    /**
     * The position argument is not used; visibility depends only on the current vehicle list, so
     * this must run after vehicles has been replaced for the new type.
     */
    private void updateVehicleVisibility(int position) {
        RelSendingVehicle.setVisibility(vehicles == null || vehicles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same as the vehicle version: the weight row is hidden when the current type has no weights.
     */
    private void updateWeightVisibility(int position) {
        RelSendingWeight.setVisibility(weights == null || weights.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from onSelectionChanged after weights and vehicles have been assigned for the new
     * type, which the two visibility checks depend on.
     */
    public void updateSections(int position) {
        updateWeightVisibility(position);
        updateVehicleVisibility(position);
        setupMoreInfo(position);
        updateFragileVisibility(position);
    }

    /**
     * On a rebook, puts back the saved description and fragile flag. Both setText and setChecked
     * fire their listeners, which write the values back into the request map.
     */
    private void restoreDescription() {
        if (isRebook) {
            etHelping.setText(requestParams.get("description"));
            // show_fragile holds "true" or "false" as written by onCheckedChanged; a missing key
            // parses as false.
            setCircleChecked(Boolean.parseBoolean(requestParams.get("show_fragile")));
        }
    }

    /**
     * True as soon as any slot has a non-empty path; false when the list is null or every path is
     * empty.
     */
    private boolean hasParcelImage() {
        if (parcelImages != null) {
            for (ParcelImageListEntity list : parcelImages) {
                if (!list.getParcel_image().isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void updateImageRequired() {
        // Any photo already present clears the requirement. With no photo, the chosen type's
        // setting decides; for example, a type with require_image_mobile set and an empty slot 0
        // gives true.
        imageRequired = hasParcelImage() ? false : requiresImage(selectedIndex);
    }

    /**
     * Dispatches on the type code. The type, weight and vehicle codes come from the three
     * adapters, the camera and photo menu codes come from DialogChoosePhoto, and 1000 carries a
     * picked image path in obj.
     */
    @Override
    public void onSelectionChanged(Object obj, int type, Object data, int position, int extra) {
        if (type == AppConstants.parcelTypeCode) {
            parcelId = masterDataEntities.get(position).getParcel_id();
            parcelName = masterDataEntities.get(position).getParcel_name();
            parcelPhoto = masterDataEntities.get(position).getParcel_photo();
            // Ids are stored as strings; parcel_id is parsed back by getParcelIndex on a rebook.
            requestParams.put("parcel_id", Integer.toString(parcelId));
            requestParams.put("VALUE_PARCEL_NAME", parcelName);
            requestParams.put("VALUE_PARCEL_URL", parcelPhoto);

            // Keeps an earlier weight choice if there is one. Otherwise it stores "0" so that
            // later Integer.parseInt calls on weight_id always have a value.
            if (requestParams.get("weight_id") != null) {
                weightId = Integer.parseInt(requestParams.get("weight_id"));
                weightName = requestParams.get("VALUE_WEIGHT_NAME");
            } else {
                weightId = 0;
                requestParams.put("weight_id", Integer.toString(weightId));
            }

            weights = masterDataEntities.get(position).getParcel_weight();
            // getWeightIndex decides which weight of the new type is preselected, using the rebook
            // data, the saved step-1 data or index 0.
            weightAdapter.updateItems(weights, getWeightIndex());

            vehicles = masterDataEntities.get(position).getVehicle();
            // Runs before setVehicles so the adapter gets vehicles whose chosen flags are already
            // restored, and so vehiclesMissing fits the new type.
            restoreVehicleSelection();
            vehicleAdapter.setVehicles(vehicles);


            // The sections are rebuilt only when the type actually changes, so choosing the same
            // type again keeps the typed description and the gate flags.
            if (selectedIndex != position) {
                selectedIndex = position;
                // A new type passes the description check right away if its description is
                // optional or text is already typed; otherwise the user must type something.
                descriptionValid = hasOptionalDescription(selectedIndex) || !etHelping.getText().toString().trim().isEmpty();
                updateImageRequired();
                updateSections(selectedIndex);
                restoreDescription();
            }
            int maxDestination = masterDataEntities.get(position).getParcel_maximum_of_trip();
            requestParams.put("VALUE_MAX_DESTINATION", Integer.toString(maxDestination));
        } else if (type == AppConstants.parcelWeightCode) {
            weightId = weights.get(position).getWeight_id();
            weightName = weights.get(position).getWeight_name();
            requestParams.put("weight_id", Integer.toString(weightId));
            requestParams.put("VALUE_WEIGHT_NAME", weightName);
        } else if (type == AppConstants.vehicleCode) {
            // Rebuilds the selection from the adapter's chosen flags after each vehicle tap. With
            // no vehicles for the type, nothing changes.
            if (vehicles != null && vehicles.size() > 0) {
                selectedVehicles = new ArrayList<>();

                for (int i = 0; i < vehicles.size(); i++) {
                    if (vehicles.get(i).isChoosen()) {
                        Vehicles selectedVehicle = new Vehicles(vehicles.get(i).getVehicle_id());
                        selectedVehicles.add(selectedVehicle);
                    }
                }

                // For example, with vehicles 4 and 5 and only 5 chosen, vehicle_list becomes a
                // JSON array with one entry for id 5. If none are chosen, the key is removed and
                // the gate blocks the next step.
                if (!selectedVehicles.isEmpty()) {
                    vehiclesMissing = false;
                    requestParams.put("vehicle_list", new Gson().toJson(selectedVehicles));
                } else {
                    vehiclesMissing = true;
                    requestParams.remove("vehicle_list");
                }
            }
        } else if (type == AppConstants.cameraMenuCode) {
            // Position 1 asks for camera access with code 1100, and -1 asks for storage access
            // with code 1200. These codes come back as position in the 1000 branch.
            if (position == 1) {
                requestCameraAccess(this, 1100);
            } else if (position == -1) {
                requestStoragePermission(this, 1200);
            }
        } else if (type == AppConstants.photoMenuCode) {
            if (position == 1) {
                requestCameraAccess(this, 1100);
            } else if (position == -1) {
                requestStoragePermission(this, 1200);
            } else if (position == -2) {
                parcelImages.set(0, new ParcelImageListEntity(""));
                requestParams.remove("parcel_image_list");
                parcelImage.setImageBitmap(null);
                updateImageVisibility(false);
                updateImageRequired();
            } else if (position == AppConstants.removePhotoCode) {
                parcelImages.set(0, new ParcelImageListEntity(""));
                requestParams.remove("parcel_image_list");
                parcelImage.setImageBitmap(null);
                updateImageVisibility(false);
                updateImageRequired();
            }
        } else if (type == 1000) {
            String imagePath = (String) obj;
            // Paths that arrive with any request code other than 1100 or 1200 are ignored.
            if (imagePath == null || imagePath.isEmpty() || (position != 1100 && position != 1200))
                return;

            Glide.with(context)
                    .load(imagePath)
                    .signature(new ObjectKey(Long.toString(System.currentTimeMillis())))
                    .into(parcelImage);

            parcelImages.set(0, new ParcelImageListEntity(imagePath));
            // The whole one-slot list is stored as JSON, and setupClickListeners reads it back on
            // a rebook.
            requestParams.put("parcel_image_list", new Gson().toJson(parcelImages));

            updateImageVisibility(true);
            updateImageRequired();
        }
    }

    @Override
    public void onStatusChanged(String message, int type) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the JSON replies named by the request code. A null parse shows a generic error, and
     * a non-zero error code shows the server's message.
     */
    @Override
    public void onStatusChangedDetailed(String message, int type, int type2) {
        if (type == RequestCodes.GET_ACTIVE_BOOKINGS) {
            GetActiveBookings getActiveBookings = new GsonBuilder().create().fromJson(message, GetActiveBookings.class);
            if (getActiveBookings != null) {
                if (getActiveBookings.getErrorCode() == 0) {
                    if (!getActiveBookings.getBooking_list().toString().equals("[]")) {
                        getActiveBookings.getBooking_list().size();
                    }
                } else {
                    messageDialog = new DialogOK(context, "", getActiveBookings.getMessage(), AppConstants.messageDialogCode, this);
                    messageDialog.show();
                }
            } else {
                messageDialog = new DialogOK(context, "", getString(R.string.error_unExpected), AppConstants.messageDialogCode, this);
                messageDialog.show();
            }
        } else if (type == RequestCodes.CHECK_CALCULATION_COST) {
            CheckCalculationCost checkCalculationCost = new GsonBuilder().create().fromJson(message, CheckCalculationCost.class);
            // A reply that arrives after the fragment has detached is ignored, because getActivity
            // is null then.
            if (checkCalculationCost != null && getActivity() != null) {
                if (checkCalculationCost.getErrorCode() == 0) {
                    ((MainActivity) getActivity()).setCalculationCost(checkCalculationCost);
                    updateCost();
                } else {
                    // A failed cost check shows a range of zero to zero instead of leaving the
                    // previous price.
                    String price = AppUtils.formatPriceRange(context, 0.0, 0.0);
                    tvCost.setText(price);
                }
            }
        }
    }

    /**
     * While the left drawer is open, back closes it. Otherwise a quit confirmation opens, and its
     * answer goes to the hosting activity, which is cast to SelectionListener.
     */
    @Override
    public void goBack() {
        if (activity instanceof MainActivity) {
            if (!((MainActivity) activity).isDrawerOpen(Gravity.LEFT)) {
                Dialogokcanel dialog = new Dialogokcanel(context, getString(R.string.Quit), getString(R.string.sure), getString(R.string.dialog_button_No), getString(R.string.dialog_button_yes), AppConstants.quitDialogCode, (SelectionListener) context);
                dialog.show();
            } else {
                ((MainActivity) activity).closeDrawer(Gravity.LEFT);
            }
        }

    }

    /**
     * A missing key leaves isRebook as it was; a value that is present but not "true" sets it to
     * false.
     */
    public void loadRebookState() {
        if (requestParams.get("REBOOK_VALUE_BOOKING_INFO") != null) {
            isRebook = Boolean.parseBoolean(requestParams.get("REBOOK_VALUE_BOOKING_INFO"));
        }
    }

    /**
     * On a rebook, finds the position of the saved parcel_id in the master list; for example, id
     * "7" with type ids 3, 7, 9 gives 1. It returns 0 when there is no match, when it is not a
     * rebook, or before master data has loaded.
     */
    public int getParcelIndex() {
        if (masterDataEntities != null && isRebook) {
            int parcelID = Integer.parseInt(requestParams.get("parcel_id"));
            for (int i = 0; i < masterDataEntities.size(); i++) {
                if (parcelID == masterDataEntities.get(i).getParcel_id()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Matches saved vehicle ids against the current type's vehicles. With ids 4 and 5 and a saved
     * 5, only 5 is marked chosen and vehiclesMissing ends false; with a saved 8, none is chosen
     * and it ends true.
     */
    public void restoreVehicleSelection() {
        if (vehicles != null) {
            // vehicle_list holds JSON written from Vehicles objects, and it is read here as a list
            // of Vehicle so that only the ids are compared.
            List<Vehicle> savedVehicles = new Gson().fromJson(requestParams.get("vehicle_list"), new TypeToken<List<Vehicle>>() {
            }.getType());
            if (savedVehicles != null) {
                vehiclesMissing = true;
                for (Vehicle vehicle : vehicles) {
                    vehicle.setChoosen(false);
                    for (Vehicle selected : savedVehicles) {
                        if (vehicle.getVehicle_id() == selected.getVehicle_id()) {
                            vehicle.setChoosen(true);
                            // Vehicles are missing until a saved id matches one of this type's.
                            vehiclesMissing = false;
                        }
                    }
                }
                return;
            } else {
                // With no saved selection, the first vehicle is chosen by default and written to
                // the request, so a new booking passes the vehicle gate without a tap.
                if (vehicles.size() > 0) {
                    vehicles.get(0).setChoosen(true);

                    selectedVehicles = new ArrayList<>();
                    Vehicles selectedVehicle = new Vehicles(vehicles.get(0).getVehicle_id());
                    this.selectedVehicles.add(selectedVehicle);
                    requestParams.put("vehicle_list", new Gson().toJson(this.selectedVehicles));
                } else {
                    requestParams.remove("vehicle_list");
                    vehiclesMissing = true;
                    return;
                }
            }
        }
        // Reached when a default vehicle was chosen or when the vehicle list is null; in both
        // cases vehiclesMissing is cleared.
        vehiclesMissing = false;
    }

    /**
     * Picks the weight to preselect. On a rebook it uses the saved weight_id; otherwise, if the
     * booking is not fresh, it uses the weight from the saved step-1 data. It falls back to 0 when
     * nothing matches.
     */
    public int getWeightIndex() {

        if (weights != null) {
            if (isRebook) {
                // The parcel-type branch of onSelectionChanged always stores weight_id before this
                // runs, so the parse has a value.
                int savedWeightId = Integer.parseInt(requestParams.get("weight_id"));
                for (int i = 0; i < weights.size(); i++) {
                    if (savedWeightId == weights.get(i).getWeight_id()) {
                        return i;
                    }
                }
            } else {
                if (!sessionManager.isFreshBooking()) {
                    step1Data = sessionManager.getStep1Data();
                    if (step1Data != null) {
                        for (int i = 0; i < weights.size(); i++) {
                            if (step1Data.getWeight() == weights.get(i).getWeight_id()) {
                                return i;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Highlights the optional part of the more-info label in its own color.
     */
    private void setupMoreInfoLabel() {
        AppUtils.highlightText(tvLabelMoreInfo, getString(R.string.label_moreinfo), getString(R.string.label_optional), R.color.sainpote);
    }

    /**
     * Must run before setupClickListeners, because restoring rebook photos writes into the slots
     * of parcelImages.
     */
    private void initActionItems() {
        parcelImages = new ArrayList<>();
        parcelImages.add(new ParcelImageListEntity(""));

        cameraActions = new ArrayList<>();
        cameraActions.add(new ActionItem(1, "Take photo", R.drawable.ic_camera));
        cameraActions.add(new ActionItem(2, "Attach photo", R.drawable.ic_insert_photo));

        photoActions = new ArrayList<>();
        photoActions.add(new ActionItem(1, "Take photo", R.drawable.ic_camera));
        photoActions.add(new ActionItem(2, "Attach photo", R.drawable.ic_insert_photo));
        photoActions.add(new ActionItem(3, "Remove photo", R.drawable.btn_remove_destination));
    }

    protected void setupClickListeners() {
        RelTakePhoto.setOnClickListener(this);
        ibtn_camera.setOnClickListener(this);
        parcelImage.setOnClickListener(this);

        if (isRebook && requestParams.containsKey("parcel_image_list")) {
            showParcelImages(new Gson().fromJson(requestParams.get("parcel_image_list"), new TypeToken<ArrayList<ParcelImageListEntity>>() {
            }.getType()));
        }
    }

    /**
     * Keeps the fragile flag as "true" or "false" in the request map, which restoreDescription
     * parses back on a rebook.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showFragile = isChecked;
        requestParams.put("show_fragile", Boolean.toString(showFragile));
    }

    /**
     * Saves the step-1 choices to the session, marks the booking as no longer fresh, then checks
     * the three gates.
     */
    public void proceedToNextStep() {

        Timber.d("isRebook : " + isRebook);

        // Thread.run runs the lambda on the calling thread, so the save is done before the checks
        // below.
        new Thread(() -> {
            sessionManager.saveStep1Data(new Step1Data(1, parcelId, weightId, parcelImages, description, selectedVehicles, showFragile));
            sessionManager.setFreshBooking(false);
        }).run();

        // Each failed check gives its own feedback, so the user sees every problem from one tap:
        // an error on the field, a dialog and a shake of the camera button.
        if (!descriptionValid) {
            AppUtils.showEmptyError(context, etHelping, getString(R.string.isReqDescription));
        }

        if (vehiclesMissing) {
            messageDialog = new DialogOK(context, "", "Vehicles are required.", AppConstants.messageDialogCode, this);
            messageDialog.show();
        }

        if (imageRequired)
            YoYo.with(Techniques.Shake).duration(AppConstants.shortAnimationDurationMs).playOn((ibtn_camera));

        // The rebook flag is copied to the next fragment before it is shown.
        if (descriptionValid && !vehiclesMissing && !imageRequired) {
            Step2AssignFragment assignLocationFragment = new Step2AssignFragment();
            assignLocationFragment.isRebook = isRebook;
            this.showFragment("Whereto", assignLocationFragment, "Whereto", 1, true, true);
        }
    }

    /**
     * Order matters: the request map is fetched before the rebook state is read from it, and the
     * lists and photo slots exist before master data arrives and fills them.
     */
    public void initViews() {
        activity = getActivity();

        Handler handler = new Handler();

        selectionListener = this;
        getBookingParams();
        loadRebookState();
        checkContactsPermission(context);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTypeList();
        initWeightList();
        initVehicleList();

        setupMoreInfoLabel();

        initActionItems();
        setupClickListeners();
        bindCheckBox();

        loadMasterData();

        ibtn_dot.setOnClickListener(this);

        LinNext.setOnClickListener(this);
    }


    /**
     * The dot button scrolls the weight list to the third item, offset 20 pixels from the start.
     */
    @Override
    public void onClick(View v) {
        if (v == LinNext) {
            proceedToNextStep();
        } else if (v == ibtn_camera) {
            photoDialog = new DialogChoosePhoto(context, AppConstants.cameraMenuCode, this, cameraActions);
            photoDialog.show();
        } else if (v == parcelImage) {
            photoDialog = new DialogChoosePhoto(context, AppConstants.photoMenuCode, this, photoActions);
            photoDialog.show();
        }else {
            if (v == ibtn_dot) {
                weightLayoutManager.scrollToPositionWithOffset(2, 20);
            }
        }
    }

    /**
     * Bound during initViews, before any rebook restore calls setCircleChecked, so restored values
     * also reach the request map.
     */
    private void bindCheckBox() {
        circle_check_box.setOnCheckedChangeListener(this);
    }

    /**
     * On success, this swaps in the server's parcel types and preselects the saved one. It passes
     * the response to MainActivity, stores the emergency flag, and slides in the layout that was
     * hidden until data arrived.
     */
    private void loadMasterData() {
        MasterDataLoader masterDataLoader = new MasterDataLoader();
        masterDataLoader.getMasterData(context, response -> {
            if (response != null) {
                // From here on, every index lookup in this class reads this list.
                masterDataEntities = response.getMaster_data();
                typeAdapter.updateItems(masterDataEntities, getParcelIndex());

                ((MainActivity) activity).masterData = response;
                // MainActivity opens the emergency screen at its next start while this is on.
                new SessionManager(context).setEmergencyMode(response.getEmergency().isEmergency_mode());
                layoutRoot.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(AppConstants.animationDurationMs).playOn(layoutRoot);

                // The app version is checked only on a normal booking, not on a rebook.
                if (!isRebook && activity instanceof MainActivity) {
                    ((MainActivity) activity).applyAppVersion(response.getApp_version().getAndroid());
                }
            } else {
                messageDialog = new DialogOK(context, "", getString(R.string.error_unExpected), AppConstants.messageDialogCode, this);
                messageDialog.show();
            }
        });
    }

    /**
     * Fetches the map from MainActivity only once; later calls return the same instance.
     */
    private Map<String, String> getBookingParams() {
        if (requestParams == null)
            requestParams = ((MainActivity) getActivity()).getRequestParams();
        return requestParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // context and activity both point to the hosting activity, which later casts to
        // MainActivity rely on.
        context = getActivity();
        setActivity(getActivity());
        // A cached root view is reused when the fragment's view is created again, so bindings and
        // list setup are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_placeorder_place_order, null);
            ButterKnife.bind(this, rootView);
            showMessage("Bookadelievery");

            initViews();
        }
        // Focus and the key listener are set again on every create, so back presses reach goBack
        // even with the cached view.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Handle back button press here
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.setupActionBar(activity, getString(R.string.label_book_delivery), true, false, true, false, null, 0);
        // Calls getBookingParams in case onResume runs before initViews has set requestParams.
        getBookingParams();

        sessionManager = new SessionManager(context);

        // The customer token is put into the request on every resume when a customer is signed in.
        if (sessionManager.getCustomerInfo() != null) {
            requestParams.put("customer_token", sessionManager.getCustomerInfo().getCustomer_token());
        }
        if (!sessionManager.isFreshBooking()) {
            step1Data = sessionManager.getStep1Data();
        } else {
            if (db == null) {
                db = FastFastCustomerDatabase.getDatabase(context);
            }
            String customerToken = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : getString(R.string.label_Guest);
            AppExecutors.getInstance().getDiskIO().execute(() -> db.getFavouriteDestinationDao().deleteByToken(customerToken));
        }
        ((MainActivity) getActivity()).showStepOne();
        AppUtils.applyTransparentStatusBar(getActivity());

        // The mode is set through a static method on the adapter class, then all three lists
        // redraw.
        SendingTypeAdapter.setMode(1);
        typeAdapter.notifyDataSetChanged();

        vehicleAdapter.notifyDataSetChanged();
        weightAdapter.notifyDataSetChanged();

        AppConstants.pendingMessage = getString(R.string.label_book_delivery);
    }
}
