/*
 * One callback that carries two objects together with request, result and extra integer codes.
 */
package com.obsatix.fastfast.callbacks;

public interface SelectionListener {

    void onSelectionChanged(Object element1, int requestCode,
                            Object element2, int resultCode, int extra);
}
