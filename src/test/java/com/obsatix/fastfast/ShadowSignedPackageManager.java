package com.obsatix.fastfast;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Stands in for the signing certificate that a device always has for an installed package:
 * Robolectric installs the app's package without one, and MyApplication.printKeyHash reads it at
 * start. Asked for signatures, a package that has none gets one made-up certificate.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class ShadowSignedPackageManager extends ShadowApplicationPackageManager {

    private static final Signature TEST_CERTIFICATE = new Signature("3082017a30820120a003020102");

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // An unknown package's NameNotFoundException from super passes through unchanged.
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // A signature is added only when signatures were asked for and none came back. A package
        // with its own keeps them, and other flag queries are left as they are.
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            info.signatures = new Signature[] {TEST_CERTIFICATE};
        }
        return info;
    }
}
