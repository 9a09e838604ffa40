// Stand-in for RxPermissions 0.9 (RxJava 1; not served on Maven): a request is granted (true) when every permission
// asked for is declared in the app's manifest, else false.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            try {
                String[] declared = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                List<String> d = Arrays.asList(declared == null ? new String[0] : declared);
                // Manifest check only; RxPermissions itself asks the user.
                return Observable.just(d.containsAll(Arrays.asList(permissions)));
            } catch (PackageManager.NameNotFoundException e) {
                return Observable.just(false);
            }
        });
    }
}
