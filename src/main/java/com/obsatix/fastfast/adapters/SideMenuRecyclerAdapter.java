/*
 * Builds the navigation drawer list from SideMenuItem entries of three kinds: a header with the
 * customer name and a login button, menu rows, and a footer with the version label.
 * getItemViewType maps each item's type to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the item and the SessionManager. Taps on rows go to
 * ItemClickListener and taps on the login button go to LoginClickListener. When the session is
 * logged in, position 5 shows the customer photo instead of an icon and position 2 shows a
 * notification count.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.SideMenuItem;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SideMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SideMenuItem> items;
    private Context context;
    private ItemClickListener itemClickListener;
    private LoginClickListener loginClickListener;
    private SessionManager session;
    /**
     * Loaded once in the constructor and null-checked before use, so a null font leaves the row's
     * current typeface in place.
     */
    private Typeface selectedTypeface;
    private Typeface normalTypeface;

    public SideMenuRecyclerAdapter(Context context, ArrayList<SideMenuItem> items, ItemClickListener itemClickListener, LoginClickListener loginClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.loginClickListener = loginClickListener;
        // One SessionManager per adapter, read on every item-row bind for the login state, the
        // photo and its update time.
        this.session = new SessionManager(context);
        selectedTypeface = AppUtils.loadHeavyFont(context);
        normalTypeface  = AppUtils.loadLightFont(context);

        notifyDataSetChanged();
    }

    public interface LoginClickListener{
        void onLoginClick();
    }

    public interface ItemClickListener{
        void onItemClick(SideMenuItem sideMenuItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to the header and 2 to the footer; every other value, such as 1 or 7,
        // becomes a menu row, so onCreateViewHolder only ever gets 0, 1 or 2.
        switch (items.get(position).getType()){
            case 0:
                return 0;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    public class VHHeader extends RecyclerView.ViewHolder{
        @BindView(R.id.tvHello)
        protected CustomTextView tvHello;

        @BindView(R.id.tvGuest)
        protected CustomTextView tvGuest;

        @BindView(R.id.tvGuestDescription)
        protected CustomTextView tvGuestDescription;

        @BindView(R.id.btnLogin)
        protected CustomButton btnLogin;

        private VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class VHSideMenuItem extends RecyclerView.ViewHolder{

        @BindView(R.id.tvDescription)
        protected CustomTextView tvDescription;

        @BindView(R.id.ic_navi)
        protected ImageView ic_navi;

        @BindView(R.id.ic_profile_picture)
        protected CircleImageView profileImageView;

        @BindView(R.id.tvActive)
        protected CustomTextView tvActive;

        public VHSideMenuItem(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class VHFooter extends RecyclerView.ViewHolder{
        @BindView(R.id.tvVersion)
        protected CustomTextView tvVersion;

        public VHFooter(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scans the whole list and keeps the last match, so with two items of id 4 the later one is
     * returned; returns null when no id matches.
     */
    public SideMenuItem findItemById(int id){
        SideMenuItem sideMenuItemFound = null;
        for(SideMenuItem sideMenuItem : items){
            if(sideMenuItem.getId() == id){
                sideMenuItemFound = sideMenuItem;
            }
        }

        return sideMenuItemFound;
    }
    public SideMenuItem getItem(int position) { return items.get(position); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the item, decides which block runs, and only one of the three
        // instanceof checks can match.
        final SideMenuItem item = items.get(position);

        if(holder instanceof VHHeader) {
            VHHeader holderHeader = (VHHeader) holder;
            holderHeader.tvGuest.setText(item.getHeaderItem().getCustomerName());
            holderHeader.tvGuestDescription.setText(item.getHeaderItem().getGuestDescription());
            holderHeader.tvGuestDescription.setVisibility(item.getHeaderItem().getGuestDescriptionVisibility());
            holderHeader.btnLogin.setVisibility(item.getHeaderItem().getLoginBtnVisibility());

            // A new listener is set on each bind, replacing the one a recycled holder had.
            holderHeader.btnLogin.setOnClickListener(view ->{
                loginClickListener.onLoginClick();

            });

        }
        if(holder instanceof VHSideMenuItem){
            VHSideMenuItem holderSideMenuItem = (VHSideMenuItem) holder;


            if(session.isLoggedIn() && position==5){
                long pictureUpdateTime= session.getProfilePictureUpdateTime();
                String updatedImage =session.getCustomerInfo().getCustomer_photo();

                // The signature ties Glide's cache entry to the stored update time, so a new time
                // makes Glide load the photo again instead of serving the cached one; dontAnimate
                // skips the fade-in.
                Glide.with(context)
                            .load(updatedImage)
                            .signature(new ObjectKey(String.valueOf(pictureUpdateTime)))
                            .dontAnimate()
                            .into(holderSideMenuItem.profileImageView);
                holderSideMenuItem.profileImageView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hidden view's space, so switching between icon and photo
                // does not shift the row.
                holderSideMenuItem.ic_navi.setVisibility(View.INVISIBLE);

            }else{


                // Both views are reset in this branch too, as a recycled holder may last have
                // shown the profile photo.
                holderSideMenuItem.ic_navi.setImageResource(item.getIconRes());
                holderSideMenuItem.profileImageView.setVisibility(View.INVISIBLE);
                holderSideMenuItem.ic_navi.setVisibility(View.VISIBLE);
            }
            holderSideMenuItem.tvDescription.setText(item.getLabel());

            // The typeface is set in both branches so that a recycled row does not keep the heavy
            // font of a previously selected item.
            if(items.get(position).isSelected()){
                if(selectedTypeface != null){
                    holderSideMenuItem.tvDescription.setTypeface(selectedTypeface);
                }
            }else {

                if(normalTypeface != null){

                    holderSideMenuItem.tvDescription.setTypeface(normalTypeface);
                }
            }

            // Position 2 is hard-wired as the notification count row; other rows show no count.
            if(session.isLoggedIn()&&position==2){
                holderSideMenuItem.tvActive.setText(String.valueOf(items.get(position).getNotificationNo()));

            }else{
                holderSideMenuItem.tvActive.setText("");
            }
            // item is the final local captured at the start of this bind, so the listener reports
            // the item bound here.
            holderSideMenuItem.itemView.setOnClickListener(view ->{
                itemClickListener.onItemClick(item);

            });
        }
        if(holder instanceof VHFooter){
            VHFooter holderFooter = (VHFooter) holder;
            // The footer item's label is formatted into the label_version string resource.
            holderFooter.tvVersion.setText(context.getString(R.string.label_version, item.getLabel()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three view types match what getItemViewType returns; the throw is reached only for a
        // value it never gives.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_navi_header_guest_drawer, parent, false);
            return new VHHeader(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_navi_drawer, parent, false);
            return new VHSideMenuItem(v);
        }else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_navi_footer_drawer, parent, false);
            return new VHFooter(v);
        }
        throw new RuntimeException("Unknown View");
    }
}
