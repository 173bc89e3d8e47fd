/*
 * Holds the card list view that PaymentFragment_ViewBinding fills from the inflated layout.
 */
package com.obsatix.fastfast.fragments.payment;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.base.BaseFragment;

public class PaymentFragment extends BaseFragment {
    protected RecyclerView RecyclerCard;

}
