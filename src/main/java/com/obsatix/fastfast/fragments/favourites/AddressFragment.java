/*
 * Shows the user's favourite address bookmarks in a vertical list. It loads the full list through
 * BookmarkLoader on every resume and whenever the search box is cleared, and runs a text search
 * through ApiClient.searchBookmark when the user presses Done or Enter. Search results come back
 * later in onStatusChangedDetailed under the bookmarkSearch request code. Both paths rewrite the
 * one bookmarks list that the adapter shares, in place, and then notify the adapter. Selecting the
 * edit code from a row opens an edit dialog for that bookmark, while any other selection code
 * triggers a reload. setupRecycler must have run, through onCreateView, before any load, because
 * the list and the adapter are created there.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.AddressFavoritesAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.BookmarkListEntity;
import com.obsatix.fastfast.entitties.APIentities.GetBookMarkList;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomEditView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import timber.log.Timber;

public class AddressFragment extends BaseFragment {

    /**
     * A new loader is created on each loadBookmarks call and stored here.
     */
    private BookmarkLoader bookmarkLoader;
    /**
     * Holds the latest response from the full-list load. It is kept apart from bookmarkResult,
     * which holds the search response.
     */
    private GetBookMarkList bookmarkResponse;
    /**
     * The inflated view is cached, so each later onCreateView reuses it instead of inflating and
     * binding again.
     */
    private View rootView;
    /*
     * AddressView Components
     * */
    protected CustomEditView etSearch;
    protected RecyclerView RecyclerAddress;
    private Context context;
    /**
     * The adapter holds this same list instance. Updates must therefore clear and refill it,
     * followed by notifyDataSetChanged; replacing the reference would leave the adapter showing
     * the old list.
     */
    private ArrayList<BookmarkListEntity> bookmarks;
    private SessionManager session;
    private AddressFavoritesAdapter adapter;
    /**
     * Holds whichever error dialog was built last; each failure path creates a new one before
     * showing it.
     */
    private DialogOK dialog;
    /**
     * Set to this in onCreateView before setupSearch runs, so the adapter built in setupRecycler
     * reports row selections back to this fragment.
     */
    private SelectionListener callback;
    private GetBookMarkList bookmarkResult;

    /**
     * Creates a new empty bookmarks list and an adapter over it. The adapter is given
     * editAddressCode, the code that onSelectionChanged treats as an edit request.
     */
    private void setupRecycler() {
        bookmarks = new ArrayList<>();
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.item_offset3);
        RecyclerAddress.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerAddress.setLayoutManager(linearLayoutManager);
        adapter = new AddressFavoritesAdapter(context, bookmarks, callback, AppConstants.editAddressCode);
        RecyclerAddress.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * If code is editAddressCode, the bookmark at the given position is passed to a new
     * AddressNewOrEditDialogFragment in edit mode, so position must be a valid index into
     * bookmarks. The dialog's listener is this fragment, so its own reports also arrive here, and
     * any code other than editAddressCode reloads the full list.
     */
    @Override
    public void onSelectionChanged(Object object, int code, Object data, int position, int type) {
        Timber.d("CallbackPopUp : " + code);
        if (code == AppConstants.editAddressCode) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            AddressNewOrEditDialogFragment dialog = AddressNewOrEditDialogFragment.newInstance();
            dialog.setListener(this);
            dialog.onAttach(getActivity());
            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.fromValueKey, AppConstants.editModeValue);
            bundle.putParcelable(AppConstants.addressEntityKey, this.bookmarks.get(position));
            // The bookmark id is passed again as a string, alongside the parcelable entity that
            // already carries it.
            bundle.putString("VALUE_BOOKMARK_ID", String.valueOf(this.bookmarks.get(position).getBookmark_id()));
            dialog.setArguments(bundle);
            dialog.show(fm, "PICK_UP_LOCATION");
        } else {
            loadBookmarks();
        }
    }

    @Override
    public void onStatusChanged(String status, int code) {

    }

    /**
     * Only bookmarkSearch responses are handled here. The message is JSON and is parsed with Gson;
     * a null message makes fromJson return null, which leads to the unexpected-error dialog. For
     * example, errorCode 0 with three matches replaces the list with those three and returns
     * without a dialog. errorCode 0 with an empty list clears the list and shows the server
     * message. A non-zero errorCode leaves the list as it was and shows the message.
     */
    @Override
    public void onStatusChangedDetailed(String message, int code, int reserved) {
        if (code == RequestCodes.bookmarkSearch) {
            Gson gson = new GsonBuilder().create();
            if (message != null) {
                Timber.d(message);
            }
            bookmarkResult = gson.fromJson(message, GetBookMarkList.class);
            if (bookmarkResult != null) {
                if (bookmarkResult.getErrorCode() == 0) {
                    // The list is cleared and the adapter notified before the result is checked,
                    // so earlier rows disappear even when the search finds nothing.
                    bookmarks.clear();
                    adapter.notifyDataSetChanged();
                    if (bookmarkResult.getBookmark_list() != null && !bookmarkResult.getBookmark_list().isEmpty()) {
                        bookmarks.addAll(bookmarkResult.getBookmark_list());
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        dialog = new DialogOK(context, "", bookmarkResult.getMessage(), AppConstants.dialogOkCode, this);
                    }
                } else {
                    dialog = new DialogOK(context, "", bookmarkResult.getMessage(), AppConstants.dialogOkCode, this);
                }
            } else {
                dialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
            }
            // Every path that reaches this line has just assigned dialog; only the successful
            // non-empty case returns early.
            dialog.show();
        }
    }

    public void readArguments() {
        this.getArguments();
    }

    /**
     * Unlike the search path, a successful response with a null list still clears the rows and
     * shows an empty list without a dialog. A failed or null response leaves the current rows in
     * place and shows an error.
     */
    public void loadBookmarks() {
        Timber.d("GetAllBookMark");
        bookmarkLoader = new BookmarkLoader();
        bookmarkLoader.getBookmarks(context, bookmarkResponse -> {
            if (bookmarkResponse != null) {
                this.bookmarkResponse = bookmarkResponse;
                if (this.bookmarkResponse.getErrorCode() == 0) {
                    Timber.d("Success : " + bookmarkResponse.toString());
                    bookmarks.clear();
                    if (this.bookmarkResponse.getBookmark_list() != null) {
                        bookmarks.addAll(this.bookmarkResponse.getBookmark_list());
                    }
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    dialog = new DialogOK(context, "", this.bookmarkResponse.getMessage(), AppConstants.dialogOkCode, this);
                }
            } else {
                dialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
            }
            dialog.show();
        });
    }

    /**
     * Must run after the views are bound and context is set. It builds the session, the recycler
     * and the adapter that later loads depend on, then attaches the search listeners.
     */
    public void setupSearch() {
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        AppUtils.setupActionBar(context, getString(R.string.Favourite), true, false, true, false, null, 0);
        session = new SessionManager(context);
        setupRecycler();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            Timber.d(etSearch.getText().toString());
            // A search fires either on an Enter key event or on the IME Done action. The text is
            // URL-encoded as UTF-8 first, and empty text sends no request. Returning false leaves
            // the editor's default handling in place.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    String searchValue = URLEncoder.encode(etSearch.getText().toString(), "utf-8");
                    if (!searchValue.isEmpty()) {
                        ApiClient.searchBookmark(context, RequestCodes.bookmarkSearch, this, session.getCustomerInfo().getCustomer_token(), searchValue, true);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    dialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
                    dialog.show();
                }
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing alone never searches. Only emptying the field does something, and it restores
            // the full list.
            @Override
            public void afterTextChanged(Editable search) {
                if (search == null || search.toString().isEmpty()) {
                    loadBookmarks();
                }
            }
        });
    }

    /**
     * context and callback are refreshed on every call, but inflation, binding and setupSearch
     * happen only the first time. On later calls the cached view is removed from its old parent,
     * because Android throws if a view that already has a parent is added to another one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        this.setActivity(getActivity());
        this.callback = this;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favourite_address, null);
            ButterKnife.bind(this, rootView);
            readArguments();
            setupSearch();
            showMessage("FRAGMENT_FAVOURITE_OTHER");
        } else {
            if (rootView != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) parent.removeView(rootView);
            }
        }
        // The root view must be focusable and hold focus to receive key events. The back key is
        // handled on ACTION_UP only, so one press calls goBack once.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }

    /**
     * Each resume fetches the full list again, which replaces any search results showing at the
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBookmarks();

    }
}
