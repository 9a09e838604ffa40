/*
 * Prepares transfer searches between two stations. The goto methods open the station input screen
 * and pass both current ends, the change type and the order flag as extras. When a station comes
 * back, matchStartChange merges it into the pair. startChange then checks both ends before it
 * opens the solutions screen. isFor travels unchanged through both paths.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

/**
 * Starting a transfer search. changeType 33 picks the origin and 34 the destination; the input
 * screen returns its station with changeType as the result code. isFor / defaultOrder is false
 * when the two ends are shown swapped, so the search then runs from "to" to "from".
 */
public class StartChangeUntil {

    public static void startChange(Context context, ChangeStation from, ChangeStation to, boolean defaultOrder) {
        // With defaultOrder false the ends swap: from A and to B give a search from B to A.
        ChangeStation origin = defaultOrder ? from : to;
        ChangeStation destination = defaultOrder ? to : from;
        // The origin is checked first, so when both ends are missing only the input_from toast
        // appears.
        if (origin == null) {
            ToastUtil.showToast(context, R.string.input_from);
        } else if (destination == null) {
            ToastUtil.showToast(context, R.string.input_to);
        } else {
            ChangeSolution solution = new ChangeSolution();
            solution.from = origin;
            solution.to = destination;
            BusChangeSolutionsActivity.startAty(context, solution);
        }
    }

    /** A station was chosen for changeType: searches when the other end is already set. */
    public static void matchStartChange(Context context, int changeType, ChangeStation station, ChangeStation from,
                                        ChangeStation to, boolean isFor) {
        // Any changeType other than 33 replaces the destination, e.g. 34 with station S and origin
        // F gives F to S.
        ChangeStation newFrom = changeType == 33 ? station : from;
        ChangeStation newTo = changeType == 33 ? to : station;
        // If one end is still missing, nothing happens at all, with no toast, unlike startChange.
        if (newFrom != null && newTo != null) {
            // The stations go in their shown order, and startChange swaps them again when isFor is
            // false.
            startChange(context, newFrom, newTo, isFor);
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; the result comes back to
     * that activity's onActivityResult.
     */
    public static void gotoChangeSearchForResult(Context context, int requestCode, int changeType, ChangeStation from,
                                                 ChangeStation to, boolean isFor) {
        ((Activity) context).startActivityForResult(inputIntent(context, changeType, from, to, isFor), requestCode);
    }

    public static void gotoChangeSearchForResultWithFragment(Fragment fragment, Context context, int requestCode, int changeType,
                                                             ChangeStation from, ChangeStation to, boolean isFor) {
        // The result goes to the fragment's onActivityResult; context only serves to build the
        // intent.
        fragment.startActivityForResult(inputIntent(context, changeType, from, to, isFor), requestCode);
    }

    public static void gotoStationSearchForResult(Context context, int requestCode, int changeType, boolean isFor) {
        // Both ends are sent as null extras, so the input screen starts with no stations.
        gotoChangeSearchForResult(context, requestCode, changeType, null, null, isFor);
    }

    private static Intent inputIntent(Context context, int changeType, ChangeStation from, ChangeStation to, boolean isFor) {
        Intent intent = new Intent(context, BusChangInputActivity.class);
        // These keys must match the ones the input screen reads; putExtra accepts ChangeStation
        // only because it is Serializable or Parcelable.
        intent.putExtra("intent_change_type", changeType);
        intent.putExtra("intent_change_from", from);
        intent.putExtra("intent_change_to", to);
        intent.putExtra("intent_IS_FOR", isFor);
        return intent;
    }
}
